/*
 * Lets a logged-in user pick one of two verification modes by tapping one of two icons, and shows
 * the choice by swapping the two icons' images. The current user is read once from the application
 * object in initData. Every tap checks that user first, so someone not logged in only sees a
 * prompt.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 登录锁
 */
public class LoginLockActivity extends XswBaseActivity {
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.ivNote)
    ImageView ivNote;
     AppUser user =null;
    boolean isCodeLogin=true;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_lock;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("登录锁");
        changeStatusBarColorToWhite();
        // The user is read only once, so a login made elsewhere while this screen stays open is
        // not seen here.
        user= XswApplication.APP.user;
    }
    @OnClick({R.id.ivCode, R.id.ivNote})
    public void onViewClicked(View view) {
        if(user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.ivCode:
                changeState(true);
                break;
            case R.id.ivNote:
                //短信验证
                changeState(false);
                break;
        }
    }
    /**
     * 切换登录验证方式
     * @param state true=ivCode 选中 false=ivNote 选中
     */
    private void changeState(boolean state){
        // isCodeLogin keeps the latest choice, and the two icons always get opposite images, so
        // exactly one of them shows address_kq.
        isCodeLogin=state;
        if(state){
            ivCode.setImageResource(R.drawable.address_kq);
            ivNote.setImageResource(R.drawable.address_wkq);
        }else{
            ivCode.setImageResource(R.drawable.address_wkq);
            ivNote.setImageResource(R.drawable.address_kq);
        }
    }

}
