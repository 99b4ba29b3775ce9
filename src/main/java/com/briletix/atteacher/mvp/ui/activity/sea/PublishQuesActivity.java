/*
 * Screen for posting a question. initView supplies activity_publish_ques. initData sets the header
 * title, shows the ivDoubt icon, copies the current user from the application object and calls
 * setView, which has no body. allClick's @OnClick lists no ids, so the binding attaches it to no
 * view.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

public class PublishQuesActivity extends XswBaseActivity {
    int userId = 0;
    AppUser user;
    @BindView(R.id.ivDoubt)
    ImageView ivDoubt;

    /**
     * When reached with no user it shows a login-prompt toast and returns. Otherwise the base
     * onClick runs, and the switch has only a default branch.
     */
    @OnClick({})
    public void allClick(View v) {
        if (user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_publish_ques;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("发表提问");
        ivDoubt.setVisibility(View.VISIBLE);
        user= XswApplication.APP.user;
        setView();
    }

    private void setView() {
    }
}
