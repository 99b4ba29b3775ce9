/*
 * A page of four image buttons whose listeners are attached by its ViewBinding. allClick sends a
 * user without an account to registration; otherwise it opens ChineseRepeatActivity for iv_follow
 * and shows a not-yet-open toast for the other three. onTouch darkens a button while it is
 * pressed, and returns false so the click still fires.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.ChineseRepeatActivity;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

/**
 * 普通话测评页：四个入口，跟读打开普通话跟读，其余尚未开放
 */
public class DtsMarkPagerFragment extends AllenBaseFragment {
    int postion;

    public static DtsMarkPagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        DtsMarkPagerFragment fragment = new DtsMarkPagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dts_mark_home;
    }

    @Override
    public void initViews(View view) {

    }

    @OnClick({R.id.iv_school, R.id.iv_follow, R.id.iv_tang, R.id.iv_exam})
    public void allClick(View v) {
        AppUser user = XswApplication.APP.user;
        // A missing user, or one whose id is 0, counts as not logged in. This check comes before
        // the fast-click guard, so such taps go to registration even when made in quick
        // succession.
        if (user == null || user.getId() == 0) {
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }
        // Runs after the login check: a tap that isFastClick reports as too soon after the last
        // one is dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_follow) {
            ArmsUtils.startActivity(ChineseRepeatActivity.class);
        } else {
            ToastUtils.showShortText("时间未到，暂未开放");
        }
    }

    @OnTouch({R.id.iv_school, R.id.iv_follow, R.id.iv_tang, R.id.iv_exam})
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ImageView) v).setColorFilter(Color.parseColor("#77000000"));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // ACTION_MOVE clears the tint too, so the darkening lasts only until the finger first
            // moves.
            case MotionEvent.ACTION_MOVE:
                ((ImageView) v).clearColorFilter();
                break;
        }
        return false;
    }
}
