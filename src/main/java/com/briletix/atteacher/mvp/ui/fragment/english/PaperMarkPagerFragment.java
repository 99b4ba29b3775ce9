/*
 * A pager page with two entry points: tapping the English image opens TakePhotoActivity, and
 * tapping the record row opens RecordLogActivity, each with the extra from set to 1. During view
 * setup it asks for camera and fine-location permission through EasyPermissions. The result comes
 * back through onRequestPermissionsResult, and once access is granted EasyPermissions calls
 * checkPerm again. Touching the image dims it until the finger lifts or moves, or the gesture is
 * cancelled.
 */
package com.briletix.atteacher.mvp.ui.fragment.english;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.RecordLogActivity;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页
 */
public class PaperMarkPagerFragment extends AllenBaseFragment {
    @BindView(R.id.iv_english)
    ImageView ivEnglish;
    /**
     * Page index passed to newInstance; it is kept only in this field, not in the arguments
     * Bundle.
     */
    int postion;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    /**
     * Must equal the code in the AfterPermissionGranted annotation on checkPerm, or checkPerm is
     * not rerun after the user grants access.
     */
    int PERMISSION_STORAGE_CODE = 10006;
    String[] PERMS = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @OnClick({R.id.iv_english, R.id.ll_record})
    public void allClick(View view) {
        // A tap that FastClickUtil reports as coming too quickly after the last one is ignored, so
        // repeated taps do not start the activity twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_english:

                Intent intent = new Intent(getContext(), TakePhotoActivity.class);
                intent.putExtra("from", 1);
                ArmsUtils.startActivity(intent);

                break;
            case R.id.ll_record:
                Intent intent1 = new Intent(getContext(), RecordLogActivity.class);
                intent1.putExtra("from", 1);
                ArmsUtils.startActivity(intent1);
                break;
        }
    }

    @OnTouch({R.id.iv_english})
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ImageView) view).setColorFilter(Color.parseColor("#77000000"));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((ImageView) view).clearColorFilter();
                break;
            // Any move also clears the dim, so dragging off the image leaves no stuck highlight.
            case MotionEvent.ACTION_MOVE:
                ((ImageView) view).clearColorFilter();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and allClick is reached.
        return false;
    }

    public static PaperMarkPagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        PaperMarkPagerFragment fragment = new PaperMarkPagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View rootView) {
        checkPerm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paper_mark_home;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the request code and invokes the AfterPermissionGranted method
        // when every permission in the request was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(10006)
    public void checkPerm() {
        // Does nothing if both permissions are already held; otherwise it shows the rationale
        // message and requests both together.
        if (!EasyPermissions.hasPermissions(getContext(), PERMS)) {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }
}
