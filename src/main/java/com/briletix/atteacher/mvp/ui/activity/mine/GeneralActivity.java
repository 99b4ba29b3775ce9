/*
 * A general settings screen. initData sets the title and status bar, reads the current user, and
 * shows the app's version name. Clicks on the version row start a manual update check. The other
 * bound items take no action, and every click is refused with a toast when no user is logged in.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.update.UpdateManager;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

public class GeneralActivity extends XswBaseActivity {
    @BindView(R.id.tvVersion)   TextView tvVersion;
    @BindView(R.id.rlVersion)   RelativeLayout rlVersion;

    /**
     * Read once in initData, so a login that happens while this screen is open is not seen.
     */
    AppUser user=null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_general;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("通用");
        changeStatusBarColorToWhite();
        user=XswApplication.APP.user;
        // The second argument is an empty string, so the text is just the prefix followed by the
        // version name.
        tvVersion.setText(String.format("版本信息 V%s%s", AppUtils.getAppVersionName(),""));
    }

    @OnClick({R.id.rlVersion,R.id.tvCache,R.id.tvWyh,R.id.tvQq})
    public void onViewClicked(View view) {
        // Every bound click, including the version check, is blocked until a user is logged in.
        if (user==null) {
            ToastUtils.showShortText("请先登录");return;
        }
        switch (view.getId()) {
            case R.id.tvCache:{
                break;
            }
            case R.id.rlVersion:
                // Starts a manual version check through UpdateManager, using this activity's
                // context.
                UpdateManager.checkVersionManu(context,context,"mobile");
                break;
            case R.id.tvWyh:
                break;
            case R.id.tvQq:
                break;
        }
    }

}
