/*
 * Runs a two-tab home screen where a bottom tab strip and a ViewPager are kept in step, and the
 * back key goes first to the web page shown in the current tab. initData reads the stored user,
 * builds the tabs, gives the pager one page per tab and starts an update check. The tab listener
 * records the selected index, which onKeyDown later uses to pick the static AgentWeb held by
 * HomeTempFragment or MyCourseFragment. Selecting the second tab with no stored user opens
 * registration and closes this screen, and a flag on AndroidJsInterface can trigger a reload of
 * the shared web view.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.briletix.atteacher.app.AndroidJsInterface;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.widget.SpecialTab;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.adapter.HomeOldViewPagerAdapter;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeTempFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.MyCourseFragment;
import com.briletix.faqs.student.R;

import ezy.boost.update.UpdateManager;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class HomeOldActivity extends BaseActivity {


    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Built in initData; its item count sizes the pager adapter, so tabs and pages stay the same
     * length.
     */
    NavigationController navigationController;
    private HomeOldViewPagerAdapter adapter;
    /**
     * Index of the last selected tab, 0 until the listener fires; onKeyDown uses it to choose
     * whose web view handles the key.
     */
    int currentIndex;
    /**
     * Assigned only in initData, so it holds the user as stored when the screen was set up.
     */
    AppUser user;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_old;

    }

    /**
     * Wraps a SpecialTab initialised with two drawables and a label as one item for the tab strip.
     */
    private BaseTabItem newItem(@DrawableRes int drawable1, @DrawableRes int drawable2, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable1, drawable2, text);
        return mainTab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this.getWindow(), Color.WHITE, true);
        // readUser runs before the field is read so APP.user holds the stored value.
        XswApplication.readUser();
        user = XswApplication.APP.user;
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.sy, R.drawable.sy_a, "首页"))
                .addItem(newItem(R.drawable.czjl, R.drawable.czjl_a, "我的课程"))
                .build();
        // One page per tab item, which is 2 here.
        adapter = new HomeOldViewPagerAdapter(getSupportFragmentManager(), navigationController.getItemCount());

        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate their web
        // views.
        viewPager.setOffscreenPageLimit(2);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                currentIndex = index;
                if (index == 2) {
                    navigationController.setSelect(old, false);
                } else {
                    // Passing false switches the page without the swipe animation.
                    viewPager.setCurrentItem(index, false);
                }

                if (index == 1) {
                    // With no user, registration opens and this activity finishes, but the rest of
                    // this method still runs in the same call.
                    if (user == null) {
                        ArmsUtils.startActivity(RegistActivity.class);
                        finish();
                    }
                    // The flag is cleared right after the reload, so each request causes one
                    // reload.
                    if (AndroidJsInterface.FRESH_MY_COURSE) {
                        AndroidJsInterface.agentWeb.getUrlLoader().reload();
                        AndroidJsInterface.FRESH_MY_COURSE = false;
                    }
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // The same check runs again from onActivityResult.
        UpdateManager.checkVersion(this, this, "mobile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 8080 repeats the update check.
        if (resultCode == RESULT_OK && requestCode == 8080) {
            UpdateManager.checkVersion(this, this, "mobile");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both fragment fields are static, so this reads whichever web view the fragment last
        // stored, which can be null.
        AgentWeb mAgentWeb = null;
        if (currentIndex == 0) {
            mAgentWeb = HomeTempFragment.mAgentWeb;
        } else if (currentIndex == 1) {
            mAgentWeb = MyCourseFragment.mAgentWeb;
        }
        // While a web view exists, every key returns false here without reaching super.onKeyDown,
        // so the activity's default key handling does not run for these tabs.
        if (mAgentWeb != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                // back() steps the web view back through its history; only when it returns false
                // does the exit prompt appear, and the activity closes only on confirm.
                if (!mAgentWeb.back()) {
                    new XPopup.Builder(this).asConfirm("提示", "确定退出学习吗？", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }).show();
                }

            }
            return false;

        }
        // An index with no web view, or a null web view, falls through to normal key handling.
        return super.onKeyDown(keyCode, event);
    }

}
