package com.company.business.video.base.mvp;

import android.content.Context;

/**
 * 视频模块的 View，Presenter 通过它拿到 Context
 */
public interface BaseView {
    Context getContext();
}
