/*
 * Shows a Mandarin assessment menu of four image buttons and routes taps on them. A user who is
 * not signed in is sent to registration, the follow button opens ChineseRepeatActivity, and the
 * other three only show a "not open yet" toast. The binding class wires both allClick and onTouch
 * to all four images, so a tap first reaches onTouch for the pressed tint and then, because
 * onTouch does not consume it, reaches allClick.
 */
package com.briletix.atteacher.mvp.ui.activity.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.ChineseRepeatActivity;
import com.briletix.faqs.student.R;

/**
 * 普通话测评
 */
public class DTSEvaActivity extends XswBaseActivity {


    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_tang)
    ImageView ivTang;
    @BindView(R.id.iv_exam)
    ImageView ivExam;

    int postion;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dts_eva;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("普通话测评");

    }

    @OnClick({R.id.iv_exam, R.id.iv_follow, R.id.iv_school, R.id.iv_tang})
    public void allClick (View v) {
        // The login check runs before the fast-click check, so a missing user or a user id of 0 is
        // redirected to registration on every tap, even rapid ones.
        AppUser user = XswApplication.APP.user;
        if(user == null || user.getId() == 0){
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_exam:
            case R.id.iv_school:
            case R.id.iv_tang:
                // These three buttons open no screen; returning ends the handler right after the
                // toast.
                ToastUtils.showShortText("时间未到，暂未开放");
                return;

            case R.id.iv_follow:
                ArmsUtils.startActivity(ChineseRepeatActivity.class);
                break;

                default:
        }
    }


    @OnTouch({R.id.iv_exam, R.id.iv_follow, R.id.iv_school, R.id.iv_tang})
    public boolean onTouch (View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ((ImageView) v).setColorFilter(Color.parseColor("#77000000"));
                break;
            // Any movement clears the tint, so the pressed look goes away while the finger is
            // still down.
            case MotionEvent.ACTION_MOVE:
                ((ImageView) v).clearColorFilter();
                break;
            case MotionEvent.ACTION_UP:
                ((ImageView) v).clearColorFilter();
                break;
                default:
        }

        // Returning false leaves the event unconsumed, so the view still runs its own click
        // handling and allClick fires.
        return false;
    }
}
