/*
 * Opened through goWebview with an int id, it looks up that entry in the locally synced dictionary
 * and shows the entry's name as the title and its des text as HTML. When the local store has no
 * such entry, it requests up to 500 rows from the sync API on an IO thread, receives the results
 * on the main thread tied to this activity's lifecycle, and shows any row with a matching id.
 */
package com.briletix.atteacher.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqDataSync;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import timber.log.Timber;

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
        // The id is compared as text; for example, extra 6000 becomes "6000", and a missing extra
        // gives "0".
        String id = "" + getIntent().getIntExtra("id", 0);
        AppSyncData data = DBAllUtil.getInstance().getVideoConfig(id);
        if (data != null) {
            show(data);
        } else {// 首次启动同意协议前字典尚未同步：向服务器取一页字典，只显示本条，不存库
            ReqDataSync req = new ReqDataSync();
            req.setRows(500);
            RetrofitManager.getInstance().mApis.sync(req.getMaps())
                    .compose(RxScheduler.Obs_io_main())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(res -> {
                        if (res.getSuccess() && res.getResult().list != null) {
                            for (AppSyncData row : res.getResult().list) {
                                // show runs for every matching row, so with duplicate ids the last
                                // one wins. With no match, nothing is loaded.
                                if (id.equals("" + row.getId())) show(row);
                            }
                        }
                    }, err -> Timber.d(err.getMessage()));
        }
    }

    private void show(AppSyncData data) {
        initHeadTitle(data.getName());
        // Loads the des string as an HTML document in UTF-8, with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, data.getDes(), "text/html", "UTF-8", null);
    }
}
