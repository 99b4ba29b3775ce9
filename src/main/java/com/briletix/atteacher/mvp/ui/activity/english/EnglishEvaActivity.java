/*
 * Hosts EnglishMarkPagerFragment, created with argument 0, in the fl_content container under a
 * white header; setupActivityComponent injects nothing.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.voice.EnglishMarkPagerFragment;
import com.briletix.faqs.student.R;

/**
 * 英语测评入口：跟读、自定义文本等入口在 EnglishMarkPagerFragment 页上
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
        // Runs on every initData, and replace swaps out any fragment already in the container, so
        // recreation does not leave two pages stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, EnglishMarkPagerFragment.newInstance(0)).commit();
    }
}
