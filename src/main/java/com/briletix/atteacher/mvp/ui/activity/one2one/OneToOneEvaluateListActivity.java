/*
 * Shows one-to-one evaluations in one of three layouts, chosen once in setView. When an author
 * name is passed, a single fragment with action 1 lists what that person received. A user whose
 * certification has a teacher or expert id above zero gets a two-tab pager (action 0 and action
 * 1). Anyone else gets a single fragment with action 0, titled 我评价的. Every fragment receives the
 * authorId extra, and without a logged-in user only a toast is shown and no list is built.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TabOneToOneEvaluateFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 一对一评价列表
 * 如果是老师则展示两个标签页 （我评价的 和 评价我的）
 * 传入评价人名字时展示该人获得的评价, 其它用户只展示自己评价的
 */
public class OneToOneEvaluateListActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;

    AppUser user;
    int authorId = 0;//发评价人id
    String authorName;//发评价人 名字

    /**
     * With no name extra, setView picks the layout from the current user's role.
     */
    public static void gotoOneToOneEvaluateListActivity(Context context, int authorId) {
        Intent in = new Intent(context, OneToOneEvaluateListActivity.class);
        in.putExtra("authorId", authorId);
        ArmsUtils.startActivity(in);
    }

    public static void gotoOneToOneEvaluateListActivity(Context context, int authorId, String authorName) {
        Intent in = new Intent(context, OneToOneEvaluateListActivity.class);
        in.putExtra("authorId", authorId);
        in.putExtra("authorName", authorName);
        ArmsUtils.startActivity(in);
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        // Without a logged-in user the base click handling is skipped.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_one_to_one_evaluate_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();
    }

    private void setView() {
        initWhiteHeadTitle("一对一评价");
        user = XswApplication.APP.user;
        Intent in = getIntent();
        // A missing authorId extra gives 0, and that is what every fragment receives.
        authorId = in.getIntExtra("authorId", 0);
        authorName = getIntent().getStringExtra("authorName");
        // The extras are read before this check, but without a user the method returns and neither
        // the pager nor the container is filled.
        if (user == null) {
            ToastUtil.showMessage("请先登录");
            return;
        }
        // A non-empty name takes priority over the role check, so a teacher who opens this screen
        // with a name also sees the single list.
        if (!TextUtils.isEmpty(authorName)){
            initWhiteHeadTitle(authorName+"获得的评价");
            setupCommentPager(1);

        } else if ( user.getCertify()!=null &&
                (user.getCertify().getTeaId()>0 || user.getCertify().getExpId()>0)){
            //老师角色
            setupTeachPager();

        } else {
            initWhiteHeadTitle("我评价的");
            setupCommentPager(0);
        }


    }

    private void setupCommentPager(int action) {
        // action becomes the TabCommon id that the fragment receives, while the label stays 我评价的
        // for both actions.
        TabCommon tabCommon = new TabCommon(action, "我评价的");
        TabOneToOneEvaluateFragment fragment = TabOneToOneEvaluateFragment.create(tabCommon, authorId);
        // The fragment goes straight into fl_teach_comment_container with no pager to set its
        // visibility, so it is marked visible here.
        fragment.setVisibleToUser(true);
        // commitAllowingStateLoss commits even after the activity's state has been saved, so the
        // transaction is not rejected.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_teach_comment_container, fragment).commitAllowingStateLoss();
    }

    private void setupTeachPager() {
        BasePagerAdapter<TabCommon, Fragment> adapter;
        List<TabCommon> dataList = new ArrayList<>();
        dataList.add(new TabCommon(0, "我评价的"));
        dataList.add(new TabCommon(1, "评价我的"));
        // A limit of 1 keeps both tabs' fragments alive together.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                // Both tabs get the same authorId, and only their TabCommon entries differ.
                return TabOneToOneEvaluateFragment.create(data, authorId);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }
}
