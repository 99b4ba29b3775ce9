/*
 * Lists live previews in four status tabs and lets the author add a new one. initData takes the
 * authorId extra, falling back to the logged-in user's id, and shows the add button only when the
 * two ids match. Adding opens AddLivePreviewDialog, whose callback may first upload a local cover
 * and store the resulting URL in coverUrl. dialogSubmit then posts the request, and on success
 * broadcasts a refresh event and dismisses the dialog. Each tab page is a TabLivePreviewFragment
 * built from a TabCommon that holds a status id and a title.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.company.component.article.api.RichUploadData;
import com.company.component.article.api.UploadMaterialClient;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAdd;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventLive;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.AddLivePreviewDialog;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLivePreviewFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播预告
 */
public class LivePreviewActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    AppUser user;
    int userId = 0;
    /**
     * Defaults to userId when the extra is missing; with no logged-in user both ids stay 0, and
     * they then match.
     */
    int authorId = 0; //作者Id

    /**
     * Holds the uploaded cover URL for the currently open dialog, and dialogSubmit copies it into
     * each request.
     */
    String coverUrl = null;

    /**
     * Starts this screen with the given author id stored as the "authorId" extra.
     */
    public static void goLivePreviewActivity(Context context, int authorId) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        intent.putExtra("authorId", authorId);
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.ivAdd})
    public void allClick(View view) {
        // As in the other screens, the login check comes before the fast-click check.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(view);
        if (view.getId() == R.id.ivAdd) {
            openAddDialog();
        }
    }

    private void openAddDialog() {
        AddLivePreviewDialog dialog = new AddLivePreviewDialog(context);
        // Resetting here means a cover uploaded in an earlier dialog is never reused by a new one.
        coverUrl = null;
        dialog.initListener((localCoverUrl, req) -> {
            // The cover is uploaded only when a local file was picked and no remote URL exists
            // yet; later submits from the same dialog reuse the stored coverUrl.
            if (!TextUtils.isEmpty(localCoverUrl) && TextUtils.isEmpty(coverUrl)) {
                UploadMaterialClient uploadMaterialClient = new UploadMaterialClient();
                uploadMaterialClient.upload(localCoverUrl, new UploadMaterialClient.UploadCallback() {
                    @Override
                    public void onProgress(Progress progress) {
                    }

                    @Override
                    public void onResult(boolean isSuccess, RichUploadData uploadData) {
                        // On a failed upload nothing is submitted and a message is shown; the
                        // dialog stays open.
                        if (isSuccess) {
                            coverUrl = uploadData.getRealUrl();
                            dialogSubmit(req);
                        } else {
                            ToastUtils.showShortText("封面上传失败，请重试");
                        }
                    }
                });
            } else {
                dialogSubmit(req);
            }
        });
        // dismissOnTouchOutside(false) keeps a stray touch from closing the dialog mid-entry. The
        // reference is kept so a successful submit can dismiss it.
        previewDialog = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog);
        previewDialog.show();
    }

    BasePopupView previewDialog = null;

    final void dialogSubmit(ReqSubmitAdd req) {
        // The cover is null when no local file was picked and nothing was uploaded before.
        req.setCover(coverUrl);
        // The loading indicator is hidden in both the success and the error branch.
        showLoading();
        RetrofitManager.getInstance().mApis.submitAdd(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        // Posts a refresh event on the default EventBus after a successful add.
                        EventBus.getDefault().post(EventLive.newRefreshEvent());
                        ToastUtils.showShortText("开播设置成功");
                        // The dialog is dismissed only if it is still showing. On failure it stays
                        // open so the user can retry.
                        if (previewDialog != null && previewDialog.isShow()) {
                            previewDialog.dismiss();
                        }
                    } else ToastUtils.showShortText(res.getMessage());
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                });
    }


    private List<TabCommon> dataList = new ArrayList<>();
    private BasePagerAdapter<TabCommon, Fragment> adapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_live_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("开播预告");
        user = XswApplication.APP.user;
        if (user != null) userId = user.getId();
        Intent intent = getIntent();
        // For example, with user 12 logged in and no extra, authorId becomes 12 and the add button
        // is shown.
        if (intent != null) authorId = intent.getIntExtra("authorId", userId);
        if (authorId == userId) ivAdd.setVisibility(View.VISIBLE);
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        dataList.add(new TabCommon(-1, "全部"));
        dataList.add(new TabCommon(1, "进行中"));
        dataList.add(new TabCommon(0, "未开播"));
        dataList.add(new TabCommon(2, "已结束"));

        // With four tabs the limit is 3, so once created no tab page is dropped when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        // Each fragment receives its TabCommon, with id -1, 1, 0 or 2, and its
                        // position in the tab order.
                        return TabLivePreviewFragment.create(data, position);
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        // The tab strip takes its titles from the adapter, so the adapter's data must be set
        // before this call.
        stlTab.setViewPager(viewPager);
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
     * Returns the author id chosen in initData, which is 0 before initData runs.
     */
    public int getAuthorId() {
        return authorId;
    }


}
