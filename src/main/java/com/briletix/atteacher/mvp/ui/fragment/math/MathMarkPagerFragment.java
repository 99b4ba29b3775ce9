/*
 * A page fragment in a pager with two tappable areas: the math image darkens while pressed, and a
 * tap on it or on the record area opens another activity. Both handlers are bound to view ids by
 * annotation. The image therefore gets both callbacks: the touch callback only changes how it
 * looks, and the click callback does the navigation.
 */
package com.briletix.atteacher.mvp.ui.fragment.math;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.RecordLogActivity;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

public class MathMarkPagerFragment extends AllenBaseFragment {
    /**
     * Set by newInstance from its argument.
     */
    int postion;

    /**
     * 创建带参数的fragment。常用这种简洁写法
     */
    public static MathMarkPagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        MathMarkPagerFragment fragment = new MathMarkPagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }
    @Override
    public void initInjector() {
        // Asks the fragment component, which comes from the base class, to fill this fragment's
        // injected members.
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_math_mark_home;
    }

    @OnTouch({R.id.iv_math})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下
                ((ImageView) view).setColorFilter(Color.parseColor("#77000000"));
                break;
            case MotionEvent.ACTION_UP:
                //抬起
                ((ImageView) view).clearColorFilter();
                break;
            // Any move clears the tint, so even a slight drag inside the image ends the pressed
            // look before the finger lifts.
            case MotionEvent.ACTION_MOVE:
                ((ImageView) view).clearColorFilter();
                break;
        }
        return false;//需要return false，由按钮的点击事件响应跳转；
    }

    @OnClick({R.id.iv_math, R.id.ll_record})
    public void allClick(View view) {
        // Drops the tap when FastClickUtil.isFastClick() returns true, so neither activity opens
        // for it.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_math:
                Intent intent = new Intent(getContext(), TakePhotoActivity.class);
                // Both targets get the same "from" extra of 2.
                intent.putExtra("from", 2);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ll_record:
                ArmsUtils.startActivity(new Intent(getContext(), RecordLogActivity.class).putExtra("from", 2));
                break;
        }
    }

}
