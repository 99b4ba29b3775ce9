/*
 * Shows the confirmation after a complaint has been sent. It displays the complaint code passed in
 * the launch Intent and closes when its button is tapped.
 */
package com.briletix.atteacher.mvp.ui.activity.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

//投诉成功页
public class ComplainSuccessActivity extends XswBaseActivity {
    @BindView(R.id.tvCode)
    TextView tvCode;
    /**
     * Read from the "code" extra; it stays null when the Intent lacks one.
     */
    String code;
    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        // super.onClick runs before the fast-click filter; tvSubmit only closes this screen.
        super.onClick(v);
        if (FastClickUtil.isFastClick()) {
            return;//过滤快速点击
        }
        switch (v.getId()) {
            //提交
            case R.id.tvSubmit:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen with the code under "code", the key that initData reads.
     */
    public static void goComplainSuccessActivity(Context context,String code){
        Intent intent = new Intent(context, ComplainSuccessActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_complain_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent!=null){
            code = intent.getStringExtra("code");
        }
        // When no code was passed, the line keeps its layout text.
        if(!TextUtils.isEmpty(code))tvCode.setText("投诉编号："+code);
    }
}
