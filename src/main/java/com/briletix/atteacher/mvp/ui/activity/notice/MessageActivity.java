/*
 * Shows a message screen with three swipeable tabs, each page being a MessagePagerFragment.
 * setupActivityComponent wires Dagger injection from the app component, and initView supplies the
 * layout. initData sets the header title and builds the pager and its tab strip. Loading calls go
 * straight to the base activity, and messages from the presenter appear as short toasts.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerMessageComponent;
import com.briletix.atteacher.mvp.contract.MessageContract;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.MessagePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.notice.MessagePagerFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.Arrays;

/**
 * 我的消息
 */
public class MessageActivity extends XswBaseActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity's Dagger component from the app component and this view, then
        // injects this activity, which supplies the MessagePresenter the base class is typed on.
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("我的消息");
        BasePagerAdapter<TabCommon, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        // The fragment gets the page position, 0 to 2, not the TabCommon id, 1 to
                        // 3. The third tab, 点赞消息, therefore creates newInstance(2).
                        return MessagePagerFragment.newInstance(position);
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        vpTabContent.setAdapter(adapter);
        adapter.setData(Arrays.asList(new TabCommon(1, "回复我的"), new TabCommon(2, "提到我的"), new TabCommon(3, "点赞消息")));
        // Linked last, after the adapter holds its three entries, so the tab strip is attached to
        // an already filled pager.
        stlTab.setViewPager(vpTabContent);
    }

    @Override
    public void showLoading() {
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
