/*
 * Loads a Mandarin paper for the current user. Once the presenter returns it through cbGetPapger,
 * the items go to EnglishRepeatActivity.showPages, which builds the swipeable pages and the
 * counter. The English read-aloud layout is reused, so this screen has the same pager and counter
 * views.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetPaper;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemVoice;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.di.component.DaggerChineseRepeatComponent;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.ChineseRepeatContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.ChineseRepeatPresenter;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 普通话跟读：取普通话试卷，每题一页，左右滑动逐题跟读（与英语跟读同样的页）
 */
public class ChineseRepeatActivity extends XswBaseActivity<ChineseRepeatPresenter> implements ChineseRepeatContract.View {

    @BindView(R.id.vp_loop)
    ViewPager vpLoop;
    @BindView(R.id.tv_cur_num)
    TextView tvCurNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects the
        // presenter that initData calls.
        DaggerChineseRepeatComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The English layout is reused, which is why the bound ids match EnglishRepeatActivity's.
        return R.layout.activity_english_repeat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("普通话跟读");
        changeStatusBarColorToWhite();

        AppUser user = XswApplication.APP.user;
        // A missing user sends id 0. The second argument is 2 here, where the English screen
        // passes 1.
        mPresenter.getPaper(new ReqGetPaper(user != null ? user.getId() : 0, 2));
    }

    @Override
    public void cbGetPapger(List<ItemVoice> itemVoices, int taskType) {
        // The taskType from the response becomes the paper argument of every page.
        EnglishRepeatActivity.showPages(this, vpLoop, tvCurNum, tvAllNum, itemVoices, taskType);
    }

    /**
     * Both loading overrides draw nothing and skip the base versions, so no indicator appears
     * while the paper loads.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null intent is rejected by the check above before anything is started.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
