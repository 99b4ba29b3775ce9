/*
 * Callbacks the presenter uses to push detail data, detail failures and follow results to the
 * screen.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

import com.company.business.room.api.mvp.BaseView;

public interface LiveDetailView extends BaseView {

    void showLiveDetail(int code, LiveDetailData data);

    void showLiveDetailFail(int errCode, String errMsg);

    void onSubmitFocus(boolean isFocus);
}
