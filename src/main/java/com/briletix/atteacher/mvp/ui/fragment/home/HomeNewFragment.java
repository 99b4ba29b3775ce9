/*
 * Drives the home screen: a tab strip over a four-page pager, a header showing the signed-in user,
 * and buttons for sign-in, scanning, notes, search, login and city. initData builds the pager
 * first, then reads the user from the application object, setting the user field and the global
 * Constants.ONLINE_STATE flag. allClick sends any click to registration while user is null. Scan
 * results come back through onActivityResult, which routes them by prefix to a code-login page, a
 * live room or a toast. EventHome events re-read the user or toggle the mark view.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.company.business.room.api.RoomManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerHomeNewComponent;
import com.briletix.atteacher.mvp.contract.HomeNewContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventHome;
import com.briletix.atteacher.mvp.presenter.HomeNewPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.ContentActivity;
import com.briletix.atteacher.mvp.ui.activity.exchange.ExchangeManageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeSearchActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.other.EasyCaptureActivity;
import com.briletix.atteacher.mvp.ui.dialog.SignDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;
import com.briletix.atteacher.mvp.ui.fragment.demo.DemoFragment;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.info.TabInfoFragment;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLiveFragment;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Create a new instance of this fragment using the factory method {@link HomeNewFragment#newInstance}.
 */
public class HomeNewFragment extends XswBaseFragment<HomeNewPresenter> implements HomeNewContract.View {

    /**
     * Tab titles. Their count sets the page count, and their order must match the cases in
     * MyPagerAdapter.getItem, where indexes 0 to 3 pick the page fragment.
     */
    private static final String[] CHANNELS = new String[]{"关注", "推荐", "资讯", "直播"};
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    /**
     * Signed-in user, or null when there is none. It is set only by initMyInfo and checked by
     * allClick and by the scan branches that need a login.
     */
    AppUser user;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_head)
    RoundedImageView iv_head;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivPriMark)
    ImageView ivPriMark;
    /**
     * Id of the signed-in user, 0 until initMyInfo sees a positive id; dealLogin hands it to the
     * personal home page builder.
     */
    int stuId = 0;

    @OnClick({R.id.ivNote, R.id.tvCity, R.id.llSearch, R.id.rl_login_info, R.id.iv_scan, R.id.iv_add})
    public void allClick(View view) {
        // Drops rapid repeat taps before any navigation happens.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Logged-out guard: any of the six bound views opens registration instead of its own
        // action.
        if (user == null) {
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add://加号签到
                SignDialog signDialog = new SignDialog(mContext, "恭喜您，签到成功！", "再签7天即可获7个学分");
                // The dialog cannot be closed by tapping outside, and it is shown over a blurred
                // background.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .hasBlurBg(true)
                        .asCustom(signDialog)
                        .show();
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(mContext, EasyCaptureActivity.class);
                // The request code lets onActivityResult recognise the scanner's reply.
                startActivityForResult(intent, Constants.REQUEST_CODE_SCAN);
                break;
            case R.id.ivNote:
                // Hides the mark view before the exchange screen opens; onEvent can show it again
                // later.
                if (ivPriMark.getVisibility() == View.VISIBLE) {
                    ivPriMark.setVisibility(View.GONE);
                }
                ArmsUtils.startActivity(ExchangeManageActivity.class);
                break;
            case R.id.llSearch:
                ArmsUtils.startActivity(HomeSearchActivity.class);
                break;
            case R.id.rl_login_info://登录或查看我的首页
                dealLogin();
                break;
            case R.id.tvCity:
                pickCity();
                break;
            default:
                break;
        }
    }

    private void pickCity() {
    }

    private void dealLogin() {
        // Chooses by the global online flag set in initMyInfo, not by the user field. When online
        // it opens the home page for stuId, otherwise it opens registration.
        if (Constants.ONLINE_STATE) {
            new AllRoleHomePageActivity.Builder(stuId).startActivity(mContext);
        } else {
            ArmsUtils.startActivity(RegistActivity.class);
        }
    }

    public static HomeNewFragment newInstance() {
        return new HomeNewFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide graph and this view, then injects this fragment's
        // members, including its presenter.
        DaggerHomeNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The pager is set up before the header is filled from the current user. Both the tab
        // strip and the pager then get overscroll bounce.
        initIndicatorAndViewPager();
        initMyInfo();
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }

    private void initMyInfo() {
        // Reads the shared user from the application object on each call, so an update event picks
        // up a changed login.
        user = XswApplication.APP.user;
        // An id of 0 or less counts as logged out: user is nulled so the click guards treat it the
        // same as no user at all.
        if (user != null && user.getId() > 0) {
            stuId = user.getId();
            int logo = MyUtils.getUserIdentity(user);
            // getUserIdentity yields a drawable resource; a non-positive value clears the logo
            // instead, so an earlier badge does not stay on screen.
            if (logo > 0) {
                ivLogo.setImageResource(logo);
            } else {
                ivLogo.setImageResource(0);
            }
            // Static flag shared across the app. It is written on both paths so it always matches
            // the user read here.
            Constants.ONLINE_STATE = true;
            tvLogin.setText(user.getNickName());
            MyUtils.loadImg(mContext, user.getPhoto(), R.drawable.record_tx, iv_head);
        } else {
            user = null;
            Constants.ONLINE_STATE = false;
        }
    }

    private void initIndicatorAndViewPager() {
        // Uses the child fragment manager because the pages live inside this fragment and must
        // follow its lifecycle.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), CHANNELS);
        vpTabContent.setAdapter(adapter);
        stlTab.setViewPager(vpTabContent, CHANNELS);
        // Opens on the second channel, index 1 of CHANNELS.
        stlTab.setCurrentTab(1);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful returns that carry an intent with the scan request code;
        // cancelled scans and other request codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == Constants.REQUEST_CODE_SCAN) {
                    // Raw decoded text of the code. The branches below test its prefix in order,
                    // and the first match wins.
                    String result = data.getStringExtra("SCAN_RESULT");
                    // Plain code-login text: the whole string is passed as the slug to the
                    // code-login page hosted by ContentActivity.
                    if (result.startsWith("CodeLogin")) {
                        if (user == null) {
                            ToastUtils.showShortText("请先登录！");
                            return;
                        }
                        startActivity(new Intent(getContext(), ContentActivity.class)
                                .putExtra("key_fragment", Constants.FRAGMENT_SACN_CODE_LOGIN)
                                .putExtra(Constants.INTENT_KEY_SLUG, result));
                    } else if (result.startsWith("CoursePlay")) {
                        if (user == null) {
                            ToastUtils.showShortText("请先登录！");
                            return;
                        }
                        // Expects '$'-separated fields, and the second field is passed to
                        // gotoLiveRoom. Example: CoursePlay$42$x splits into CoursePlay, 42 and x,
                        // so 42 is passed. With fewer than three fields nothing happens.
                        String[] fields = result.split("\\$");
                        if (fields.length >= 3) {
                            String imgUrl = user.getPhoto();
                            // A relative avatar path is made absolute with addPrexUrl. Values that
                            // already start with http are passed unchanged, and an empty value is
                            // left empty.
                            if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http") && !imgUrl.startsWith("https")) {
                                imgUrl = Constants.addPrexUrl(imgUrl);
                            }
                            RoomManager.getInstance().gotoLiveRoom(mContext, fields[1], user.getId() + "", user.getNickName(), imgUrl, true, null);
                        }
                    } else if (result.startsWith("http") && result.contains("CodeLogin")) {
                        // Web-link form of code login: the token is pulled out of the link's query
                        // string.
                        if (user == null) {
                            ToastUtils.showShortText("请先登录！");
                            return;
                        }
                        String scanText = result + "";
                        String[] queryParams = result.substring(result.lastIndexOf("?") + 1).split("&");
                        for (String s : queryParams) {
                            if (s.contains("CodeLogin")) {
                                result = s;
                                break;
                            }
                        }
                        // Splits on "=" and takes the parameter's value, the token: "abc" for
                        // "?CodeLogin=abc".
                        String[] serResult = result.split("=");
                        for (String s : serResult) {
                            if (s.contains("CodeLogin")) {
                                result = serResult[serResult.length - 1];
                                // Clearing scanText stops the fallback toast once a login page has
                                // been opened.
                                scanText = "";
                                startActivity(new Intent(getContext(), ContentActivity.class)
                                        .putExtra("key_fragment", Constants.FRAGMENT_SACN_CODE_LOGIN)
                                        .putExtra(Constants.INTENT_KEY_SLUG, result));
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(scanText)) {
                            ToastUtils.showLongText("扫码结果：" + scanText);
                        }
                    } else {
                        // Any other scanned text is shown to the user as it is.
                        ToastUtils.showLongText("扫码结果：" + result);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHome event) {
        // Re-reads the user and refreshes the header after the login details change.
        if (event.isUpdateStuInfoEvent()) {
            initMyInfo();
        } else if (event.isShowPrivateMarkEvent()) {
            // The null check covers events that arrive after unbind has cleared the view fields.
            if (ivPriMark != null && ivPriMark.getVisibility() == View.GONE) {
                ivPriMark.setVisibility(View.VISIBLE);
            }
        } else if (event.isHidePrivateMarkEvent()) {
            if (ivPriMark != null && ivPriMark.getVisibility() == View.VISIBLE) {
                ivPriMark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Supplies the channel pages and records which fragment instance sits at each position.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;
        /**
         * Maps each position to its attached page. Entries are added by instantiateItem, so a
         * position has no entry until its page has been created.
         */
        Map<Integer, Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, String[] title) {
            super(fm);
            this.titles = title;
            fragments = new HashMap<>();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        //配置fragments
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class may return a fragment the FragmentManager already holds instead of
            // calling getItem, so recording it here captures the instance actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        public Fragment getFragment(int index) {
            // Returns null for a position that has not been instantiated yet.
            return fragments.get(index);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Each page receives its own index. Positions past 3 fall back to a demo page, which
            // cannot happen while there are four titles.
            switch (position) {
                case 0:
                    fragment = TabFollowFragment.newInstance(position);
                    break;
                case 1:
                    fragment = TabRecommendFragment.newInstance(position);
                    break;
                case 2:
                    fragment = TabInfoFragment.newInstance(position);
                    break;
                case 3:
                    fragment = TabLiveFragment.newInstance(position);
                    break;
                default:
                    fragment = DemoFragment.newInstance();
                    break;
            }
            return fragment;
        }
    }
}
