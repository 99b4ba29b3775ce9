/*
 * Collects student changes through setters and builds the map in getMaps(), sending the id always
 * and every other field only when set.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

/**
 * 修改学生信息：id 必传，其余只传已设置的项。
 */
public class ReqSubmitUpdStu extends BaseParams {
    private int id;
    private String nickName;
    private String studentName;
    private String memo;
    private String photo;
    private String sex;
    private String birthDay;
    private String province;
    private String city;
    private String area;
    private int gradeId;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // id goes even if setId was never called, in which case it is sent as 0.
        temp.put("id", id + "");
        // Each string goes through put(), so null or empty values are left out; setting nickName
        // to "" sends no nickName key.
        put(temp, "nickName", nickName);
        put(temp, "studentName", studentName);
        put(temp, "memo", memo);
        put(temp, "photo", photo);
        put(temp, "sex", sex);
        put(temp, "birthDay", birthDay);
        put(temp, "province", province);
        put(temp, "city", city);
        put(temp, "area", area);
        // gradeId goes only when positive; 0 or below leaves the key out.
        if (gradeId > 0) temp.put("gradeId", gradeId + "");
        return temp;
    }

    /**
     * Adds the pair only when TextUtils.isEmpty is false, that is, for a value neither null nor of
     * length 0; whitespace-only strings still go.
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) map.put(key, value);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
