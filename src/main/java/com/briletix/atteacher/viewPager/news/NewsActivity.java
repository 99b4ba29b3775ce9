/*
 * Builds the news screen. initViews sets the header, whitens the status bar and asks the injected
 * presenter for the channels. callBackChannels receives them and turns each channel into a
 * NewsListPagerFragment page. The fragment learns its channel id and content type only through its
 * argument Bundle. The presenter is attached and started in initViews and torn down in onDestroy,
 * before the base activity's own teardown.
 */
package com.briletix.atteacher.viewPager.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.briletix.atteacher.app.db.bean.ChannelTable;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.atteacher.viewPager.base.AllenBaseView;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.List;

import javax.inject.Inject;

/**
 * News screen: one tab page of notices per channel; the tab strip shows only for more than one.
 */
public class NewsActivity extends AllenBaseActivity implements AllenBaseView {

    /**
     * Set by mActivityComponent.inject in initInjector. initViews dereferences it at once, so
     * injection has to have happened before initViews runs.
     */
    @Inject
    NewPresenterImpl mNewsPresenter;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_ques;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initHeadTitle("消息");
        changeStatusBarColorToWhite();
        // The view is attached before the presenter's onCreate and before the channel request, the
        // same order NewsListPagerFragment uses with its presenter.
        mNewsPresenter.attachView(this);
        mNewsPresenter.onCreate();
        mNewsPresenter.requestChannels();
    }

    /**
     * channels must not be null, because size() is called on it. An empty list gives a pager with
     * no pages and a hidden tab strip. Each page gets a fresh fragment whose title is the channel
     * name.
     */
    public void callBackChannels(List<ChannelTable> channels) {
        BasePagerAdapter<ChannelTable, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<ChannelTable, Fragment>() {
                    @Override
                    public Fragment createFragment(ChannelTable data, int position) {
                        Bundle bundle = new Bundle();
                        // NewsListPagerFragment.onCreate runs this value through Integer.parseInt,
                        // so a channel id that is not a decimal number makes that fragment throw.
                        bundle.putString("channel_id", data.getChannelId());
                        bundle.putInt("channel_content_type", data.getChannelContentType());
                        Fragment fragment = new NewsListPagerFragment();
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public String createTitle(ChannelTable data) {
                        return data.getChannelName();
                    }
                });
        // The adapter is filled after it is set on the pager, and the tab strip is linked only
        // after that, so the strip is tied to a pager that already has its pages.
        vpTabContent.setAdapter(adapter);
        adapter.setData(channels);
        stlTab.setViewPager(vpTabContent);
        // For example, 1 channel hides the strip and 3 channels show it.
        stlTab.setVisibility(channels.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        mNewsPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Left empty: this screen draws no progress indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortText(msg);
    }
}
