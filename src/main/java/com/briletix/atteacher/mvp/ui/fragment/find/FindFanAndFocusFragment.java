/*
 * Shows one user's fans and followed users as two swipeable pages under a tab strip, titled with
 * the user's nickname. newInstance puts the user and the start page in the arguments; initData
 * reads them back, installs the pager adapter, attaches the tabs and selects the page. Each page
 * is a FindFanAndFocusListFragment built from its position.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerFindFanAndFocusComponent;
import com.briletix.atteacher.mvp.contract.FindContract;
import com.briletix.atteacher.mvp.model.entity.FindUserInfo;
import com.briletix.atteacher.mvp.presenter.FindPresenter;
import com.briletix.faqs.student.R;

/**
 * 粉丝/关注：两个标签页（0 粉丝，1 关注），标题为用户昵称
 */
public class FindFanAndFocusFragment extends BaseFragment<FindPresenter> implements FindContract.View {
    /**
     * Its length sets getCount, so adding a label adds a page.
     */
    private static final String[] TITLES = {"粉丝", "关注"};

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.tv_activity_title)
    TextView tvTitle;

    /**
     * info travels as a Serializable under INTENT_KEY_SLUG, and position picks the first page
     * shown; for example 1 opens the second tab.
     */
    public static FindFanAndFocusFragment newInstance(FindUserInfo info, int position) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.INTENT_KEY_SLUG, info);
        args.putInt(Constants.INTENT_KEY_EXTRA, position);
        FindFanAndFocusFragment fragment = new FindFanAndFocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFindFanAndFocusComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_fan_and_focus, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments or a missing user leave the title as laid out instead of failing.
        FindUserInfo info = args == null ? null : (FindUserInfo) args.getSerializable(Constants.INTENT_KEY_SLUG);
        if (info != null) {
            tvTitle.setText(info.getNickName());
        }
        // The child fragment manager keeps the pages owned by this fragment; the adapter is set
        // before the tab strip is attached so the pager already has its pages.
        vpTabContent.setAdapter(new PagerAdapter(getChildFragmentManager()));
        stlTab.setViewPager(vpTabContent);
        // ViewPager clamps the index to the page range, so 5 opens page 1 and -1 opens page 0;
        // missing arguments open page 0.
        vpTabContent.setCurrentItem(args == null ? 0 : args.getInt(Constants.INTENT_KEY_EXTRA, 0));
    }

    @Override
    public void setData(Object data) {

    }

    public void allClick(View view) {
        // getActivity is null once detached, so the finish call is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Static, so it holds no reference to the outer fragment.
     */
    static class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FindFanAndFocusListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
