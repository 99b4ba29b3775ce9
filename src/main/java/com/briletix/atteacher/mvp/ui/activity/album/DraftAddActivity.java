/*
 * Lets the user pick items from two tabbed lists and add them to the album whose id arrived in the
 * launch intent. initData builds two TabCommon entries and hands them to a BasePagerAdapter that
 * creates one TabAddDraftFragment per entry, then links the tab strip to the pager. The count
 * shown in tvNum moves through addNums and subNums. On submit, the activity walks every page's
 * adapter, joins the ids of picked items and sends them with albumId and stuId in one request.
 * Success posts a refresh event on EventBus and closes the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventDraft;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAddDraftFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 向专辑添加稿件：按模块分页列出可加入的稿件，勾选后一次提交到专辑。
 */
public class DraftAddActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Created in initData; submit asks it for each page's fragment by position, so it must exist
     * before a submit tap.
     */
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    /**
     * Tab definitions; their order is the page order, and submit loops over this list's size.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    /**
     * Stays 0 when the launch intent has no albumId extra.
     */
    int albumId = 0;
    /**
     * Stays 0 when no user is logged in, and is then sent as "0".
     */
    int stuId = 0;
    /** 已勾选的稿件数 */
    int pickNums = 0;

    /**
     * Stores albumId under the same key that initData reads back with getIntExtra.
     */
    public static void gotoDraftAdd(Context context, int albumId) {
        Intent intent = new Intent(context, DraftAddActivity.class);
        intent.putExtra("albumId", albumId);
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.tvSubmit})
    public void allClick(View view) {
        // Returns early on rapid repeated taps, an extra guard on top of the binding's debounced
        // listener.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tvSubmit) {
            submit();
        }
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_draft_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("添加稿件");
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        Intent intent = getIntent();
        if (intent != null) {
            albumId = intent.getIntExtra("albumId", 0);
        }
        // Shows the zero count before any page loads.
        refreshNums();
        // Each TabCommon carries a number and a title; createTitle below uses the title as the tab
        // label.
        dataList.add(new TabCommon(84, "文章"));
        dataList.add(new TabCommon(86, "视频"));
        // With two tabs the limit is 1, which keeps the other page alive next to the current one,
        // so picks made there stay readable by submit.
        vpTabContent.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabAddDraftFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        vpTabContent.setAdapter(adapter);
        adapter.setData(dataList);
        // Linked after setData so the tab strip finds the pages and their titles.
        stlTab.setViewPager(vpTabContent);
    }

    public int getAlbumId() {
        return albumId;
    }

    public void addNums() {
        pickNums++;
        refreshNums();
    }

    public void subNums() {
        pickNums--;
        refreshNums();
    }

    private void refreshNums() {
        // After three addNums calls, for example, the text reads 已选3个.
        tvNum.setText("已选" + pickNums + "个");
    }

    /**
     * 收集各页勾选的稿件，以逗号分隔的 id 提交到专辑；成功后通知专辑列表刷新并关闭。
     */
    private void submit() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            Fragment fragment = adapter.getFragment(i);
            // The instanceof test also rejects null, so a page with no fragment or no adapter is
            // skipped rather than failing.
            if (fragment instanceof TabAddDraftFragment && ((TabAddDraftFragment) fragment).getDraftAddAdapter() != null) {
                for (ItemScript item : ((TabAddDraftFragment) fragment).getDraftAddAdapter().getData()) {
                    if (item.isPick()) {
                        // A comma goes before every id but the first: picks with ids 12 and 30
                        // give "12,30".
                        ids.append(ids.length() > 0 ? "," : "").append(item.getId());
                    }
                }
            }
        }
        // When nothing is picked on any page, only a toast is shown and no request is sent.
        if (ids.length() == 0) {
            ToastUtils.showShortText("请先选择稿件");
            return;
        }
        Map<String, String> map = BaseParams.createParams();
        map.put("albumId", "" + albumId);
        map.put("stuId", "" + stuId);
        map.put("ids", ids.toString());
        // Both result callbacks hide the loading view.
        showLoading();
        // bindToLifecycle ties the request to this activity's lifecycle.
        RetrofitManager.getInstance().mApis.submitAddItem(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("添加成功");
                        // The refresh event is posted before finish, so listeners can update the
                        // album list while this screen closes.
                        EventBus.getDefault().post(EventDraft.newRefreshEvent());
                        finish();
                    } else {
                        // On a failed response the screen stays open with the picks intact, so the
                        // user can try again.
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    // Network or parse errors use the exception message as the toast text.
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
