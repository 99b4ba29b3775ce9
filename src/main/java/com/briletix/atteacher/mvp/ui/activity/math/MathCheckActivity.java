/*
 * Shows the math-correction entry screen, with a photo image and a record row. Touching the image
 * darkens it while pressed. Tapping the image opens TakePhotoActivity, and tapping the row opens
 * RecordLogActivity. Both launches pass the extra "from" = 2, and a fast-click guard drops
 * repeated taps. Permission results are passed to EasyPermissions, which can run checkPerm again
 * once code 10006 is granted.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.RecordLogActivity;
import com.briletix.faqs.student.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MathCheckActivity extends XswBaseActivity {

    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    int PERMISSION_STORAGE_CODE = 10006;
    String[] PERMS = {CAMERA, ACCESS_FINE_LOCATION};


    @OnTouch({R.id.iv_math})
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN tints the image with translucent black. Both UP and MOVE clear the tint, so
        // even a small drag during a press restores the image.
        switch (event.getAction()) {
            //按下变暗
            case MotionEvent.ACTION_DOWN:
                ((ImageView)v).setColorFilter(Color.parseColor("#77000000"));
                break;
            //弹起恢复
            case MotionEvent.ACTION_UP:
                ((ImageView)v).clearColorFilter();
                break;
            //滑动恢复
            case MotionEvent.ACTION_MOVE:
                ((ImageView)v).clearColorFilter();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view's own handling, so the tap still reaches
        // allClick.
        return false;
    }

    @OnClick({R.id.iv_math, R.id.ll_record})
    public void allClick(View view) {
        // Taps that FastClickUtil treats as too quick are ignored, so one double tap cannot start
        // two screens.
        if (FastClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_math:
                Intent intent=new Intent(context, TakePhotoActivity.class);
                // Both branches send the same "from" value, 2.
                intent.putExtra("from", 2);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ll_record:
                Intent intent1=new Intent(context, RecordLogActivity.class);
                intent1.putExtra("from", 2);
                ArmsUtils.startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id instead of inflating a view.
        return R.layout.activity_math_check;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("数学批改");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match code 10006 and, when every permission is granted,
        // call the @AfterPermissionGranted method checkPerm.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(10006)
    public void checkPerm() {
        // Asks only when camera or fine location is missing. If both are already held, nothing
        // happens.
        if (!EasyPermissions.hasPermissions(context, PERMS)) {
            EasyPermissions.requestPermissions(
                    this,
                    PERMISSION_STORAGE_MSG,
                    PERMISSION_STORAGE_CODE,
                    PERMS);
        }
    }


}
