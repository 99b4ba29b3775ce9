/*
 * Hosts PaperMarkPagerFragment, created with argument 0, in the fl_content container under a white
 * header; no dependencies are injected.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.english.PaperMarkPagerFragment;
import com.briletix.faqs.student.R;

/**
 * 英语批改入口：拍照批改与批改记录在 PaperMarkPagerFragment 页上（from=1，数学批改为 2）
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
        // replace rather than add, so a fragment already in fl_content, such as one restored after
        // recreation, is swapped out instead of stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, PaperMarkPagerFragment.newInstance(0)).commit();
    }
}
