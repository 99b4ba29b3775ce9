/*
 * Shows the signed-in user's questions and answers as two swipeable tabs, with a search icon in
 * the header. The base activity takes the layout id from initView and then calls initData.
 * initData sets the title, reveals the search icon, copies the current user from the application
 * object and builds the pager. initViewPager fills a two-entry tab list, gives BasePagerAdapter a
 * factory that turns each entry into a fragment and a title, attaches the adapter to the ViewPager
 * and links the tab strip to that pager. A click on the search icon goes through allClick, which
 * needs a non-null user before it opens FaqSearchActivity.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.sea.TabMyAnswerfragment;
import com.briletix.atteacher.mvp.ui.fragment.sea.TabMyAskfragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyFaqActivity extends XswBaseActivity {
    /**
     * Tab descriptors, filled once in initViewPager: position 0 is the ask tab and position 1 is
     * the answer tab.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    private BasePagerAdapter<TabCommon , Fragment> adapter;
    int userId = 0;
    /**
     * Copy of XswApplication.APP.user taken in initData. allClick tests this copy and does not
     * re-read the application object, so a login that happens after initData is not seen here.
     */
    AppUser user;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;;

    /**
     * The generated binding attaches this handler to ivSearch. With no user it shows a
     * login-prompt toast and returns before the base onClick runs.
     */
    @OnClick({R.id.ivSearch})
    public void allClick(View v) {
        if (user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivSearch:
                ArmsUtils.startActivity(FaqSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_faq;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("我的问答");
        ivSearch.setVisibility(View.VISIBLE);
        user= XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        dataList.add(new TabCommon(0, "提问"));
        dataList.add(new TabCommon(1, "回答"));
        // With two tabs the limit is 1, so the pager keeps the other tab's fragment alive while
        // either tab is shown.
        viewPager.setOffscreenPageLimit(dataList.size()-1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int index) {
                // The fragment type is chosen by the position index, not by the TabCommon id.
                // Reordering dataList therefore changes which fragment sits under each title.
                if (index==0){
                    return TabMyAskfragment.create(data, index);
                }else {
                    return TabMyAnswerfragment.create(data, index);
                }

            }

            @Override
            public String createTitle(TabCommon data) {
                // Tab titles come from TabCommon.getName, e.g. index 1 gets the answer-tab label.
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        // The adapter gets its data after it is attached, and the tab strip is linked only after
        // both steps.
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }

    /**
     * This override and the two below only delegate to the base activity.
     */
    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
