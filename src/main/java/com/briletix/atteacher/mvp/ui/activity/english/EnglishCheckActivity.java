package com.briletix.atteacher.mvp.ui.activity.english;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.RecordLogActivity;
import com.briletix.faqs.student.R;

/**
 * 英语批改入口：拍照批改与批改记录，两者都带 from=1（数学批改为 2）
 */
public class EnglishCheckActivity extends XswBaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_english_check;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("英语批改");
        findViewById(R.id.iv_english).setOnClickListener(v -> start(TakePhotoActivity.class));
        findViewById(R.id.ll_record).setOnClickListener(v -> start(RecordLogActivity.class));
    }

    private void start(Class<?> activity) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra("from", 1);
        ArmsUtils.startActivity(intent);
    }
}
