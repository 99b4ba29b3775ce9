/*
 * Loads an English paper for the current user and shows its items as swipeable read-aloud pages
 * with a current/total counter. The presenter's answer arrives in cbGetPapger, which calls
 * showPages. ChineseRepeatActivity calls the same static method with its own views, so the page
 * and counter logic lives only here.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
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
import com.briletix.atteacher.mvp.ui.activity.voice.di.component.DaggerEnglishRepeatComponent;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishRepeatContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.EnglishRepeatPresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.other.LoopTransformer;
import com.briletix.atteacher.mvp.ui.fragment.voice.EnglishRepeatFragment;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 英语跟读：取英语试卷，每题一页，左右滑动逐题跟读
 */
public class EnglishRepeatActivity extends XswBaseActivity<EnglishRepeatPresenter> implements EnglishRepeatContract.View {

    @BindView(R.id.vp_loop)
    ViewPager vpLoop;
    @BindView(R.id.tv_cur_num)
    TextView tvCurNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects the presenter that initData calls.
        DaggerEnglishRepeatComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_english_repeat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("英语跟读");
        changeStatusBarColorToWhite();

        AppUser user = XswApplication.APP.user;
        // A missing user sends id 0. The second argument is 1 here, where the Mandarin screen
        // passes 2.
        mPresenter.getPaper(new ReqGetPaper(user != null ? user.getId() : 0, 1));
    }

    @Override
    public void cbGetPapger(List<ItemVoice> itemVoices, int taskType) {
        // The taskType from the response becomes the paper argument handed to every page.
        showPages(this, vpLoop, tvCurNum, tvAllNum, itemVoices, taskType);
    }

    /**
     * One read-aloud page per item of the paper; the counter shows the page in view. The Mandarin
     * screen pages its paper the same way.
     */
    static void showPages(XswBaseActivity activity, ViewPager vpLoop, TextView tvCurNum, TextView tvAllNum,
                          List<ItemVoice> itemVoices, int paperId) {
        // A null or empty paper only shows a toast. The pager then gets no adapter and the
        // counters keep whatever text the layout gives them.
        if (itemVoices == null || itemVoices.isEmpty()) {
            ToastUtils.showShortText("暂无跟读内容");
            return;
        }
        // For example, 5 items show "1" and "/5". Swiping to position 2 shows "3", because
        // onPageSelected reports zero-based positions.
        tvCurNum.setText("1");
        tvAllNum.setText("/" + itemVoices.size());
        // The false argument keeps the pages' normal drawing order while LoopTransformer animates
        // them.
        vpLoop.setPageTransformer(false, new LoopTransformer());
        // The state adapter destroys off-screen page fragments but keeps their saved state. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view reaches the resumed state.
        vpLoop.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page fragment gets its index, its item and the paper argument. The list is
                // captured by reference, so this method and getCount read it live.
                return EnglishRepeatFragment.newInstance(position, itemVoices.get(position), paperId);
            }

            @Override
            public int getCount() {
                return itemVoices.size();
            }
        });
        // The listener only updates the current-page number; the total was fixed above from the
        // list size.
        vpLoop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCurNum.setText("" + (position + 1));
            }
        });
    }

    /**
     * Both loading overrides are empty, so nothing shows while the paper loads.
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
        // The intent is checked for null first and then started through ArmsUtils.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes this activity, closing the screen.
        finish();
    }
}
