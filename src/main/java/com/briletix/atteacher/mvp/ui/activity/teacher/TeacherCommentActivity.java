/*
 * Sets up the teacher review screen: it injects its presenter, sets a white header title, and
 * shows presenter messages as short toasts.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTeacherCommentComponent;
import com.briletix.atteacher.mvp.contract.TeacherCommentContract;
import com.briletix.atteacher.mvp.presenter.TeacherCommentPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 教师评价
 */
public class TeacherCommentActivity extends XswBaseActivity<TeacherCommentPresenter> implements TeacherCommentContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's fields, including the presenter.
        DaggerTeacherCommentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout id is where this screen's content comes from; nothing is inflated
        // here.
        return R.layout.activity_teacher_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The white header variant is used here, unlike the read-aloud screens, which use
        // initHeadTitle.
        initWhiteHeadTitle("教师评价");
    }

    @Override
    public void showLoading() {
        // Loading display is left entirely to the base activity.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }
}
