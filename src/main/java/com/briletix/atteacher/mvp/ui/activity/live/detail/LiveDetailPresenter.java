/*
 * Issues the two network calls behind the live detail screen and reports the results to the
 * attached LiveDetailView. getLiveDetail posts the student, preview and anchor ids, then hands a
 * non-null LiveDetailData to showLiveDetail or a failure to showLiveDetailFail. submitFocus
 * follows or unfollows the author and calls onSubmitFocus on success.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.video.api.UIVideoAgent;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

public class LiveDetailPresenter extends BasePresenter<LiveDetailView> {

    /**
     * 获取直播详情
     */
    public void getLiveDetail(String stuId, String previewId, String id) {
        // The third parameter, named id, carries the anchor id the activity passes; a null
        // response body never reaches the view.
        RxHttp.post("app3/live/getDetail")
                .addParams("stuId", stuId)
                .addParams("previewId", previewId)
                .addParams("id", id)
                .execute(LiveDetailData.class, new ResponseDataCallback<LiveDetailData>(){

                    @Override
                    public void onSuccess(LiveDetailData data) {
                        if (data != null) {
                            getView().showLiveDetail(data.getStatus(), data);
                        }
                    }

                    @Override
                    public boolean onFail(int code, String msg) {
                        getView().showLiveDetailFail(code, msg);
                        return false;
                    }
                });
    }

    public void submitFocus(String moduleId, String previewId, String focusIdId, boolean isFocus) {
        // Stops before any request when showCertification returns true.
        if (RouteClientAgent.getInstance().showCertification(getView().getAttachContext(), 0)) {
            return;
        }
        RxHttp.post("app3/article/submitFocus")
                .addParams("module", moduleId)
                .addParams("id", previewId)
                .addParams("focusedId", focusIdId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .addParams("like", isFocus ? "1" : "0")
                .setLoadingView(getContext(), isFocus ? "添加关注" : "取消关注")
                .execute(
                        String.class, new ResponseDataCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // The view may have detached while the request ran, so it is
                                // checked before the toast and the callback.
                                if (getView() != null) {
                                    showToast(isFocus ? "关注成功" : "取消关注");
                                    getView().onSubmitFocus(isFocus);
                                }
                            }
                        }
                );
    }
}
