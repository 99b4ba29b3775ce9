package com.briletix.atteacher.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 协议页：id 为同步字典中的配置（6000隐私政策，6001用户协议，6008税务说明），标题取其名称，内容为其html
 */
public class WebProtocolsActivity extends XswBaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    public static void goWebview(Context context, int id) {
        Intent intent = new Intent(context, WebProtocolsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_protocols;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppSyncData data = DBAllUtil.getInstance().getVideoConfig("" + getIntent().getIntExtra("id", 0));
        if (data != null) {
            initHeadTitle(data.getName());
            webView.loadDataWithBaseURL(null, data.getDes(), "text/html", "UTF-8", null);
        }
    }
}
