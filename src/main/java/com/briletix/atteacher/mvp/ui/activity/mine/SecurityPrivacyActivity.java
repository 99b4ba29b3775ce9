/*
 * Security and privacy menu. initData captures the application user once, and each row tap
 * requires that user before opening the security centre, blacklist or login lock screen.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

//安全隐私
public class SecurityPrivacyActivity extends XswBaseActivity {

    /**
     * Assigned only in initData, so logging in while this screen stays open leaves it null. Taps
     * keep showing the login prompt until the activity is recreated.
     */
    AppUser user = null;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initHeadTitle("安全隐私");
        changeStatusBarColorToWhite();

        user = XswApplication.APP.user;
    }

    /**
     * Any tapped id that no case matches does nothing.
     */
    @OnClick({R.id.rlCenter, R.id.rlPrivacy, R.id.rlLock, R.id.rlBlack})
    public void onViewClicked(View view) {

        // This check runs before the switch, so even rows with no case show the prompt when no
        // user is present.
        if( null == user) {
            ToastUtils.showShortText("请先登录");
            return;
        }

        switch (view.getId()) {
            case R.id.rlCenter:
                ArmsUtils.startActivity(SecurityCenterActivity.class);
                break;
            case R.id.rlBlack:
                ArmsUtils.startActivity(BlackListManageActivity.class);
                break;
            case R.id.rlLock:
                ArmsUtils.startActivity(LoginLockActivity.class);
                break;
        }
    }
}
