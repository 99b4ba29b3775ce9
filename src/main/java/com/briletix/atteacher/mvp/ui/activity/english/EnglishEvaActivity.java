package com.briletix.atteacher.mvp.ui.activity.english;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishRepeatActivity;
import com.briletix.faqs.student.R;

/**
 * 英语测评入口：跟读测评
 */
public class EnglishEvaActivity extends XswBaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_english_eva;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("英语测评");
        findViewById(R.id.iv_follow).setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick()) {
                ArmsUtils.startActivity(EnglishRepeatActivity.class);
            }
        });
    }
}
