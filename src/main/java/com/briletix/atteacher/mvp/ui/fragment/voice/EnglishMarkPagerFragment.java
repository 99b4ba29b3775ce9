/*
 * Shows four image tiles on an English-practice home page and routes taps on them. Butter Knife
 * binds the tiles, sends every click to allClick and sends every touch to onTouch. allClick sends
 * signed-out users to registration and drops rapid repeat taps. It then opens the repeat or custom
 * activity, or shows a not-yet-open toast. onTouch tints a tile while it is pressed, and
 * newInstance builds the fragment and stores the position on it.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishCustomActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishRepeatActivity;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

public class EnglishMarkPagerFragment extends AllenBaseFragment{

    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_exam)
    ImageView ivExam;
    int postion;
    @Override
    public void initInjector() {
        // Hands this fragment to the component held by AllenBaseFragment for dependency injection.
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_english_mark_home;
    }

    @OnClick({
            R.id.iv_school,
            R.id.iv_follow,
            R.id.iv_custom,
            R.id.iv_exam,
    })
    public void allClick(View v){
        // A missing user, or a user whose id is 0, counts as signed out, so every tile then opens
        // RegistActivity instead of its own target.
        AppUser user = XswApplication.APP.user;
        if(user == null||user.getId()==0){
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }
        // This runs after the sign-in test, so taps that go to registration never reach this
        // guard.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()){
            // The school and exam tiles share one branch that only shows a toast saying the
            // feature is not open yet; nothing is started for them.
            case R.id.iv_school:
            case R.id.iv_exam:
                ToastUtils.showShortText("时间未到，暂未开放");
                break;
            case R.id.iv_follow:
                ArmsUtils.startActivity(EnglishRepeatActivity.class);
                break;
            case R.id.iv_custom:
                ArmsUtils.startActivity(EnglishCustomActivity.class);
                break;
        }
    }

    @OnTouch({
             R.id.iv_school,
                R.id.iv_follow,
                R.id.iv_custom,
                R.id.iv_exam,
    })
    public boolean onTouch(View v, MotionEvent event) {
        // Darken the image while it is pressed
        switch (event.getAction()) {
            // Lays semi-transparent black (alpha 0x77) over the pressed tile.
            case MotionEvent.ACTION_DOWN:
                ((ImageView)v).setColorFilter(Color.parseColor("#77000000"));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Any move, even one that stays inside the tile, clears the tint before the finger
            // lifts.
            case MotionEvent.ACTION_MOVE:
                ((ImageView)v).clearColorFilter();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and allClick is reached.
        return false;
    }

    @Override
    public void initViews(View view) {


    }

    public static EnglishMarkPagerFragment newInstance(int postion){
        Bundle args = new Bundle();
        EnglishMarkPagerFragment fragment = new EnglishMarkPagerFragment();
        fragment.setArguments(args);
        // The arguments Bundle is attached empty; postion is assigned straight to the field.
        fragment.postion = postion;
        return fragment;
    }
}
