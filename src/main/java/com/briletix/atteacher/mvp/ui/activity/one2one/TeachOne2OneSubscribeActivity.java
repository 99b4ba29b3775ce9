/*
 * Lists the user's one-to-one appointments in a ViewPager with six status tabs, and offers a
 * search box. It also has a mine/other channel switch, which is shown only to users certified as
 * teacher or expert. The chosen channel and search key live in this activity. Each tab fragment
 * receives them when it is created and again whenever refreshTabPage pushes them with a refresh
 * Message. A search, a channel tap or a refresh event from EventBus all go through refreshTabPage.
 * When opened with from equal to 2, Back goes to HomeActivity instead of the previous screen.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TabMyOneToOneFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachOne2OneSubscribeActivity extends XswBaseActivity implements TextView.OnEditorActionListener {

    /**
     * Read from the "from" extra, with 0 when it is absent. Only the value 2 changes how Back
     * behaves.
     */
    int from = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_teach_one_2_one_subscribe;
    }

    AppUser user;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("预约列表");
        user = XswApplication.APP.user;
        Intent intent = getIntent();
        if (intent != null)
            from = intent.getIntExtra("from", 0);

        // The channel row and manager button become visible only with a certification whose teaId
        // or expId is above zero. Otherwise they stay as the layout sets them.
        if (user != null && user.getCertify() != null && (user.getCertify().getTeaId() > 0 || user.getCertify().getExpId() > 0)) {
            findViewById(R.id.ll_teach_tab_channel).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_teach_manager).setVisibility(View.VISIBLE);
        }
        setPageView();
    }

    private void setPageView() {
        tvTeachMine.setOnClickListener(v -> {
            setCurrentTab(0, true);
        });
        tvTeachOther.setOnClickListener(v -> {
            setCurrentTab(1, true);
        });
        findViewById(R.id.iv_teach_manager).setOnClickListener(v -> ArmsUtils.startActivity(OneToOneSetManagerActivity.class));
        etTeachSearch.setOnEditorActionListener(this);
        // Passes false because mPageAdapter is only created further down, so refreshTabPage could
        // not run yet.
        setCurrentTab(0, false);
        mTabs.add(new TabCommon(-1, "全部"));
        mTabs.add(new TabCommon(0, "预约成功"));
        mTabs.add(new TabCommon(1, "正在进行"));
        mTabs.add(new TabCommon(1, "可支付"));
        mTabs.add(new TabCommon(2, "待评价"));
        mTabs.add(new TabCommon(3, "可回放"));
        // A limit of size - 1 (5 for six tabs) keeps every tab's fragment alive, so refreshTabPage
        // can reach each of them.
        mViewPager.setOffscreenPageLimit(mTabs.size() - 1);
        mPageAdapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon pData, int index) {
                // A new fragment gets the channel and key current at its creation, so tabs built
                // after a search still start filtered.
                return TabMyOneToOneFragment.create(pData, index, searchChannel, searchKey);
            }

            @Override
            public String createTitle(TabCommon pData) {
                return pData.getName();
            }
        });
        mViewPager.setAdapter(mPageAdapter);
        mPageAdapter.setData(mTabs);
        stlTab.setViewPager(mViewPager);

        OverScrollDecoratorHelper.setUpOverScroll(mViewPager);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);
    }

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager mViewPager;
    @BindView(R.id.tv_teach_mine)
    TextView tvTeachMine;
    @BindView(R.id.tv_teach_other)
    TextView tvTeachOther;
    @BindView(R.id.et_teach_search)
    TextView etTeachSearch;

    /**
     * 0 selects the mine channel and 1 the other channel. This matches the index setCurrentTab
     * receives.
     */
    private int searchChannel = 0;

    private void setCurrentTab(int index, boolean isRefresh) {
        searchChannel = index;
        // The two labels swap between the same pair of colors. For index 0 mine gets the first
        // color, and for index 1 other does.
        tvTeachMine.setTextColor(index == 0 ? -11421001 : -13421773);
        tvTeachOther.setTextColor(index != 1 ? -13421773 : -11421001);
        if (isRefresh)
            refreshTabPage();
    }

    private BasePagerAdapter<TabCommon, Fragment> mPageAdapter;
    private List<TabCommon> mTabs = new ArrayList<>();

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

    @Override
    public void onBackPressed() {
        if (from == 2) {
            ArmsUtils.startActivity(HomeActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread. The null check skips the refresh once the view fields have been
     * cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOneToOne event) {
        if (event.isRefreshEvent() && mViewPager != null) {
            refreshTabPage();
        }
    }

    /**
     * Copies the current channel and key into each existing fragment, then sends it an
     * EVENT_REF_ONE_TO_ONE_TAB message to reload. Fragments the adapter has not created yet return
     * null and are skipped.
     */
    private void refreshTabPage() {
        for (int i = 0; i < mPageAdapter.getCount(); i++) {
            TabMyOneToOneFragment fragment = (TabMyOneToOneFragment) mPageAdapter.getFragment(i);
            if (fragment != null) {
                fragment.searchChannel = searchChannel;
                fragment.searchKey = searchKey;
                Message data = new Message();
                data.what = Events.EVENT_REF_ONE_TO_ONE_TAB;
                fragment.setData(data);
            }
        }
    }

    /**
     * Stays null until the first search, so fragments created before then receive null as their
     * key.
     */
    private String searchKey;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action is ignored. A blank query trims to an empty string and still
        // triggers a refresh.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
            searchKey = etTeachSearch.getText().toString().trim();
            hideSoftInputFromFragment();
            refreshTabPage();
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false;
    }

    private void hideSoftInputFromFragment() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            // An unattached View supplies the token when nothing has focus.
            if (view == null) view = new View(this);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
