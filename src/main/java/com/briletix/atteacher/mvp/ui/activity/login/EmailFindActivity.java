/*
 * Shows the activity_email_find layout and nothing more. setupActivityComponent injects nothing
 * and initData is empty, so this screen has no presenter and loads no data.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 邮箱找回密码
 */
public class EmailFindActivity extends XswBaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_email_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
