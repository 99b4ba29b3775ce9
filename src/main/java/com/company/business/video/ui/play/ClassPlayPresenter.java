/*
 * Posts the class id to the record endpoint and passes a non-null result to the attached view. If
 * the page has been destroyed or the body is null, the result is dropped. No failure callback is
 * overridden here.
 */
package com.company.business.video.ui.play;

import com.company.business.video.api.data.VideoRecordData;
import com.company.business.video.base.mvp.BasePresenter;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.api.ApiConstant;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

/**
 * 课程回放：按课程 id 获取录制文件与白板房间
 */
public class ClassPlayPresenter extends BasePresenter<ClassPlayView> {

    public void getVideoRecordData(String questId) {
        RxHttp.post(ApiConstant.ONE_ROOM_RECORD)
                .addParams("id", questId)
                .execute(VideoRecordData.class, new ResponseDataCallback<VideoRecordData>() {
                    @Override
                    public void onSuccess(VideoRecordData data) {
                        // The view may already be detached when the response arrives, so getView()
                        // is checked first.
                        if (getView() != null && data != null) {
                            getView().onGetRecordData(data);
                        }
                    }
                });
    }
}
