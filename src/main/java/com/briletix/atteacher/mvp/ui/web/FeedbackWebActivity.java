/*
 * Sets the title bar to 意见反馈 and loads the given page into the bound WebView. AllenBaseActivity
 * calls initViews after binding, so webView is already set when loadUrl runs.
 */
package com.briletix.atteacher.mvp.ui.web;

import android.webkit.WebView;

import butterknife.BindView;

import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 反馈网页：打开 intent 中 "url" 的页面
 */
public class FeedbackWebActivity extends AllenBaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_protocols;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initHeadTitle("意见反馈");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
