/*
 * Lists two agreement entries and opens the chosen one through WebProtocolsActivity.goWebview. The
 * global user is read once in initData, and both entries show a login prompt instead when it is
 * null. The check therefore uses the user as it was when the screen opened, not a login made later
 * while the screen stays open.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.web.WebProtocolsActivity;
import com.briletix.faqs.student.R;

/**
 * 协议列表
 */
public class ProListActivity extends XswBaseActivity {

    AppUser user = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pro_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("协议列表");
        changeStatusBarColorToWhite();

        user = XswApplication.APP.user;
    }


    @OnClick({R.id.rlPolicy, R.id.rlProtocol})
    public void onViewClicked(View view) {
        if(user == null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.rlPolicy:
                //隐私政策
                WebProtocolsActivity.goWebview(this, 6000);
                break;
            case R.id.rlProtocol:
                //用户协议
                WebProtocolsActivity.goWebview(this, 6001);
                break;
        }
    }
}
