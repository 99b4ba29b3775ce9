/*
 * Shows an author's follow list and fan list as two tabs of a ViewPager, taking the author id, the
 * title name and the starting tab from the launching Intent. The tab titles live in the tabs
 * array, which is handed to the pager adapter; setTabAllNum rewrites one entry and makes the tab
 * strip redraw. changeTabNum moves a stored total by one and then goes through setTabAllNum. The
 * fan-data link is shown only when the author is the signed-in user.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.FocusAndFansPagerAdapter;
import com.briletix.faqs.student.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 关注/粉丝列表页面
 */
public class MyFocusActivity extends XswBaseActivity {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;

    @BindView(R.id.vpTabContent)
    ViewPager viewPager;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvFansData)
    TextView tvFansData;//粉丝数据

    @OnClick({R.id.tvFansData})
    public void onAllClick(final View v) {
        switch (v.getId()) {
            case R.id.tvFansData://粉丝数据 进入管理粉丝页面
                ArmsUtils.startActivity(FansManageActivity.class);
                break;
        }
    }

    FocusAndFansPagerAdapter focusAndFansPagerAdapter;
    AppUser user;
    /**
     * Titles shared with the pager adapter; entries are replaced in place with the count appended,
     * e.g. setTabAllNum(2, 5) rewrites entry 1 to the fans label followed by 5.
     */
    String[] tabs = {"关注 0", "粉丝 0"};
    int focusNum = 0;//我的关注总数
    int fanNum = 0;//粉丝总数
    int authorId = 0;//作者id或主播id或老师id
    String authorName = null;//主播上的名字
    int goPos = 0;//0进入是关注focus，1进入默认显示fans

    /**
     * Puts the three values under the keys initData reads; goPos 1 opens on the fans tab, and any
     * other value opens on the follow tab.
     */
    public static void gotoMyFocusActivity(Context context, int authorId, String authorName, int goPos) {
        Intent intent = new Intent(context, MyFocusActivity.class);
        intent.putExtra("authorId", authorId);
        intent.putExtra("authorName", authorName);
        intent.putExtra("goPos", goPos);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_focus;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to 0, which gives author id 0 and the follow tab, while a
        // missing name stays null.
        Intent intent = getIntent();
        if (intent != null) {
            authorId = intent.getIntExtra("authorId", 0);
            authorName = intent.getStringExtra("authorName");
            goPos = intent.getIntExtra("goPos", 0);
        }
        initWhiteHeadTitle(authorName);
        AppUser user = XswApplication.APP.user;
        if (user != null && authorId == user.getId()) {//进入自己的粉丝就显示“粉丝数据”
            tvFansData.setVisibility(View.VISIBLE);
        }
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        // Keeps one page on each side, so with two tabs both pages stay built.
        viewPager.setOffscreenPageLimit(1);
        focusAndFansPagerAdapter = new FocusAndFansPagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(focusAndFansPagerAdapter);
        stlTab.setViewPager(viewPager);
        if (goPos == 1) {
            stlTab.setCurrentTab(1);//进入粉丝列表
        }
        // Adds an overscroll bounce at the pager's edges.
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }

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

    /**
     * 设置关注/粉丝的总数
     *
     * @param tabType 1:关注列表 其他：粉丝列表
     */
    public void setTabAllNum(int tabType, int num) {
        // Any tabType other than 1 updates the fans tab; the stored total is replaced, not added
        // to.
        if (tabType == 1) {
            tabs[0] = "关注 " + num;//更改
            focusNum = num;
        } else {
            tabs[1] = "粉丝 " + num;
            fanNum = num;
        }
        // The strip must be told to redraw because only the shared array changed.
        stlTab.notifyDataSetChanged();
    }

    /**
     * 添加或取消关注 后，关注、粉丝数量改变
     *
     * @param tabType 1:关注数量 其他：粉丝数量
     * @param isAdd   true 数量+1， false 数量-1
     */
    public void changeTabNum(int tabType, boolean isAdd) {
        // The total moves by one from its stored value, which is 0 until setTabAllNum sets it;
        // e.g. focusNum 3 with isAdd false becomes 2, and the follow tab then shows 2.
        if (tabType == 1) {//改变关注数量
            if (isAdd) {//添加关注+1
                focusNum++;
            } else {
                focusNum--;
            }
            setTabAllNum(tabType, focusNum);
        } else {//改变粉丝数量
            if (isAdd) {//粉丝+1
                fanNum++;
            } else {
                fanNum--;
            }
            setTabAllNum(tabType, fanNum);
        }
    }

    /**
     * 被关注的author的id
     */
    public int getAuthorId() {
        return authorId;
    }
}
