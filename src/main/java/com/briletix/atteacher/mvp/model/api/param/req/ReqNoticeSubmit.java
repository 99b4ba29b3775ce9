/*
 * Builds the map that registers a student's device: the student id, an optional device id and a
 * device type.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

public class ReqNoticeSubmit extends BaseParams {

    /**
     * stuId : 1
     * deviceId : as234as3d14a56sd
     */

    private int stuId;
    private String deviceId;
    private String deviceType;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("stuId", stuId + "");
        // deviceId is left out when null or empty, so a registration without one still sends stuId
        // and deviceType.
        if (!TextUtils.isEmpty(deviceId))
            temp.put("deviceId", deviceId);
        // deviceType is sent as the constant "ANDROID" on every call.
        temp.put("deviceType", "ANDROID");
        return temp;
    }

    public ReqNoticeSubmit(int stuId, String deviceId) {
        this.stuId = stuId;
        this.deviceId = deviceId;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
