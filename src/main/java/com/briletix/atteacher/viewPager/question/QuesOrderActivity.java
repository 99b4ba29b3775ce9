/*
 * Builds a tabbed order screen. onCreate reads the signed-in user from the application and picks
 * one or two channel rows, depending on whether that user has a positive teacher id. It hands the
 * rows to initViewPager, which turns each row into a list fragment plus a tab title. The fragments
 * and titles go to a pager adapter that is wired to the tab strip. The activity remembers the
 * title of the selected page, so a rebuilt pager can reopen the same tab by name.
 */
package com.briletix.atteacher.viewPager.question;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.db.bean.ChannelTable;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class QuesOrderActivity extends AllenBaseActivity {

    /**
     * Fragments in pager order, index-aligned with the title list filled in setNewsList; refilled
     * from empty on each build.
     */
    private List<Fragment> mOrdersFragmentList = new ArrayList<>();
    private List<ChannelTable> ordersChannels = new ArrayList<>();
    /**
     * Tab titles of the current build, read by the page listener and by
     * getCurrentViewPagerPosition.
     */
    private List<String> mChannelNames;
    /**
     * Title of the last selected page; null until the user selects a page, which makes the pager
     * open on index 0.
     */
    private String mCurrentViewPagerName;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    AppUser user;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_ques;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before localStaticDataInit because the channel choice depends on it; a null user
        // takes the single-tab branch.
        user = XswApplication.APP.user;
        // localStaticDataInit touches stlTab and, through initViewPager, vpTabContent, so it has
        // to run after super.onCreate has the views bound.
        localStaticDataInit();

    }

    private void localStaticDataInit() {

        // A user with a positive teacher id gets a second, teacher-order tab. Anyone else,
        // including a null user or teacher id 0, gets only the student-order tab, and the strip is
        // hidden because one tab needs no strip.
        if (user != null && user.getTeacherId() > 0) {

            ordersChannels.add(new ChannelTable("学生订单", "0", 5, 100, true, 1, true));
            ordersChannels.add(new ChannelTable("老师订单", "-1", 5, 102, true, 2, true));

            stlTab.setVisibility(View.VISIBLE);
        } else {
            ordersChannels.add(new ChannelTable("学生订单", "0", 5, 100, true, 1, true));

            stlTab.setVisibility(View.GONE);
        }

        initViewPager(ordersChannels);
    }

    public void initViewPager(List<ChannelTable> channelTableList) {
        List<String> channelNames = new ArrayList<>();

        // A null list builds nothing and leaves the pager without an adapter.
        if (null != channelTableList) {
            setNewsList(channelTableList, channelNames);
            setViewPager(channelNames);
        }
    }

    private void setViewPager(List<String> channelNames) {
        QuesOrdersFragmentPagerAdapter pagerAdapter = new QuesOrdersFragmentPagerAdapter(getSupportFragmentManager(), channelNames, mOrdersFragmentList);
        vpTabContent.setAdapter(pagerAdapter);
        stlTab.setViewPager(vpTabContent);
        setPageChangeListener();
        // Must be assigned before setCurrentItem below, because a page change fired from that call
        // makes the listener read mChannelNames.
        mChannelNames = channelNames;
        int currentPosition = getCurrentViewPagerPosition();
        // Passing false jumps straight to the page without a scroll animation.
        vpTabContent.setCurrentItem(currentPosition, false);
    }

    private int getCurrentViewPagerPosition() {
        int currentPosition = 0;
        if (mCurrentViewPagerName != null) {
            // With duplicate titles the last match wins; with no match the position stays 0.
            // Example: titles [student, teacher] with the teacher title remembered gives 1.
            for (int i = 0; i < mChannelNames.size(); i++) {
                String channel = mChannelNames.get(i);
                if (mCurrentViewPagerName.equals(channel)) {
                    currentPosition = i;
                }
            }
        }
        return currentPosition;
    }

    private void setPageChangeListener() {
        vpTabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直被调用。
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            //当页面被选中时使用
            @Override
            public void onPageSelected(int position) {
                // Storing the title rather than the index lets a rebuild with a different channel
                // set still find the same tab, or fall back to 0.
                mCurrentViewPagerName = mChannelNames.get(position);
            }

            //当页面的滑动状态发生改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setNewsList(List<ChannelTable> channels, List<String> channelNames) {
        // Cleared so a repeated build does not append after the old fragments and break the index
        // alignment with channelNames, which is a fresh list on each call.
        mOrdersFragmentList.clear();
        for (ChannelTable newsChannel : channels) {
            Fragment fragment = createListFragments(newsChannel);
            mOrdersFragmentList.add(fragment);
            channelNames.add(newsChannel.getChannelName());
        }
    }

    private Fragment createListFragments(ChannelTable newsChannel) {
        int channelContentType = newsChannel.getChannelContentType();
        Bundle bundle = new Bundle();
        // The fragments parse this id with Integer.parseInt, so a null or non-numeric channel id
        // throws when the fragment is created.
        bundle.putString("channel_id", newsChannel.getChannelId());
        bundle.putInt("channel_content_type", channelContentType);

        Fragment fragment;
        // 100: student orders, anything else: teacher orders
        if (channelContentType == 100) {
            fragment = new StuQuesOrderListPagerFragment();
        } else {
            fragment = new TeaQuesOrderListPagerFragment();
        }
        // Arguments are set before the fragment is returned, so they are in place when its
        // onCreate reads them.
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void initViews() {
        initHeadTitle("我的订单");
        changeStatusBarColorToWhite();
    }
}
