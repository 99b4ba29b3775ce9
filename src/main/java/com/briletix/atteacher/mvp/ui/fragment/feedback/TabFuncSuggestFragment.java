/*
 * Shows a paged list of feedback posts for one tab. The posts come from the listFeedback API and
 * fill a RecyclerView inside a SmartRefreshLayout, with a MultipleStatusView switching between
 * loading, empty, error and content. initData reads the current user id and the tab from the
 * arguments, then builds the adapter and the refresh listeners. lazyLoadData, pull-to-refresh,
 * load-more and a matching EventFeedback all call reqFeedbackList, which passes its result to
 * cbReqMyFocusList. These paths share the page field: a refresh resets it to 1, and each
 * successful response advances it. Tapping a row opens a rich-text detail screen, and tapping an
 * image opens an image viewer.
 */
package com.briletix.atteacher.mvp.ui.fragment.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFeedbackList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventFeedback;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能建议
 */
public class TabFuncSuggestFragment extends BaseLazyLoadFragment {

    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * This id comes from the xpopupext R class, while the other bound views use the app's own R.
     */
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays -1 until initData finds a tab in the arguments; it is sent with stuId in every list
     * request.
     */
    private int tabId = -1;
    /**
     * Stays 0 when XswApplication.APP.user is null at initData time.
     */
    int stuId = 0;
    /**
     * 1-based number of the next page to request. Only a successful response increments it, so a
     * failed load-more asks for the same page again.
     */
    int page = 1;
    /**
     * Raw-typed adapter that stays null when initData returns early; lazyLoadData and onEvent
     * check it before any request, because cbReqMyFocusList uses it without a check.
     */
    BaseQuickAdapter adapter;

    /**
     * Sets no arguments, so initData returns before building the list and nothing is ever loaded.
     */
    public static TabFuncSuggestFragment newInstance() {
        return new TabFuncSuggestFragment();
    }

    /**
     * initData needs both values; a missing tab or a position of -1 counts as absent.
     */
    public static Fragment create(TabCommon data, int position) {
        TabFuncSuggestFragment fragment = new TabFuncSuggestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on first visibility. If initData returned early, adapter is still null and no request
     * is made.
     */
    @Override
    protected void lazyLoadData() {
        if (adapter == null) {
            return;
        }
        // reqFeedbackList's callback later swaps this loading view for content, empty or error.
        msvStatus.showLoading();
        reqFeedbackList(true, new ReqFeedbackList(stuId, tabId));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_func_suggest, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user id is read before the arguments are checked, so stuId is set even when the tab
        // is missing.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        TabCommon tab = bundle.getParcelable("KEY_TAB_DATA");
        int position = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        // Returning here skips setView, so adapter stays null and the fragment never requests
        // data.
        if (tab == null || position == -1) {
            return;
        }
        tabId = tab.getId();
        setView();
    }

    private void setView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<ItemNoticeList, BaseViewHolder>(R.layout.item_func_bug) {
            @Override
            protected void convert(BaseViewHolder helper, ItemNoticeList item) {
                helper.setText(R.id.tvTip, "功能")
                        .setText(R.id.tvIntro, item.getModule());
                helper.setText(R.id.tvName, item.getNickName())
                        .setText(R.id.tvTitle, "          " + item.getTitle())
                        .setText(R.id.tvClickNum, "" + item.getWatch())
                        .setText(R.id.tvRemarkNum, "" + item.getComment())
                        .setText(R.id.tvLikeNum, "" + item.getLikes())
                        .setText(R.id.tvShareNum, "" + item.getShare());
                // The first matching rule sets the badge: userType 260 gives guanfang; a positive
                // orgId gives MyUtils.getUserIdentity(orgType), or no image when that returns 0 or
                // less; a positive teaId gives laoshi; a positive makId gives shiming; otherwise
                // resource 0 clears it. Every branch sets ivTip, so a recycled row never shows an
                // earlier row's badge.
                if (item.getUserType() == 260) {
                    helper.setImageResource(R.id.ivTip, R.drawable.guanfang);
                } else if (item.getOrgId() > 0) {
                    int res = MyUtils.getUserIdentity(item.getOrgType());
                    if (res > 0) {
                        helper.setImageResource(R.id.ivTip, res);
                    } else {
                        helper.setImageResource(R.id.ivTip, 0);
                    }
                } else if (item.getTeaId() > 0) {
                    helper.setImageResource(R.id.ivTip, R.drawable.laoshi);
                } else if (item.getMakId() > 0) {
                    helper.setImageResource(R.id.ivTip, R.drawable.shiming);
                } else {
                    helper.setImageResource(R.id.ivTip, 0);
                }

                String createTime = item.getCreateTime();
                // tvTime is cleared when no create time exists, so a recycled row does not keep a
                // stale time.
                if (!TextUtils.isEmpty(createTime)) {
                    String time = DateHelper.getFormatTime(createTime);
                    helper.setText(R.id.tvTime, time);
                } else {
                    helper.setText(R.id.tvTime, "");
                }

                // The avatar falls back to record_tx. dealDynamicPics then picks a single cover, a
                // grid, or no image for the row.
                MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));
                dealDynamicPics(helper, item.getCover());
            }
        };
        // Only rivCover is registered as a clickable child, and only for single-image rows in
        // dealDynamicPics, so this handler only ever sees that view.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemNoticeList item = (ItemNoticeList) adapter.getItem(position);
                if (view.getId() == R.id.rivCover) {
                    String cover = item.getCover();
                    if (!TextUtils.isEmpty(cover)) {
                        MyUtils.showOnePic(mContext, (ImageView) view, cover);
                    }
                }
            }
        });
        // Opens the detail screen with comeFromID 2. The photo_multi extra carries the raw
        // comma-separated cover string, or "" when it is null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemNoticeList item = (ItemNoticeList) adapter.getItem(position);
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getRelateId()))
                        .setAuthorId(String.valueOf(item.getStuId()))
                        .setAuthorName(item.getNickName())
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())
                        .setUpdateTime(item.getCreateTime())
                        .setComeFromID(2)
                        .putExtra("photo_multi", item.getCover() == null ? "" : item.getCover())
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
            }
        });

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Each listener builds a fresh ReqFeedbackList. Refresh passes true so page resets to 1;
        // load-more passes false and sends the current page.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> reqFeedbackList(true, new ReqFeedbackList(stuId, tabId)));
        refreshLayout.setOnLoadMoreListener(load -> reqFeedbackList(false, new ReqFeedbackList(stuId, tabId)));
    }

    /**
     * Splits the comma-separated cover string. For example, "a.jpg,b.jpg" gives 2 entries, so the
     * llNine grid is shown and rivCover is hidden; "a.jpg" gives 1 entry, so rivCover shows it and
     * llNine is hidden; an empty or null string hides both. The boolean passed to setGone means
     * visible.
     */
    private void dealDynamicPics(BaseViewHolder helper, String covers) {
        if (!TextUtils.isEmpty(covers)) {
            String[] pics = covers.split(",");
            if (pics.length > 1) {
                helper.setGone(R.id.llNine, true);
                helper.setGone(R.id.rivCover, false);

                // The row layout's nested grid. It uses the same xpopupext id as the outer list,
                // but it is looked up inside the row holder.
                RecyclerView rv = helper.getView(com.lxj.xpopupext.R.id.recyclerView);
                rv.setNestedScrollingEnabled(false);
                List<String> picList = Arrays.asList(pics);
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_home_follow_pic, picList) {
                    @Override
                    protected void convert(BaseViewHolder holer, String pic) {
                        MyUtils.loadImg(mContext, pic, R.drawable.defaultcoverrec, holer.getView(R.id.rivCover));
                    }
                };

                // temps keeps MyUtils.getImg of each URL in the same order as picList, so a grid
                // position indexes the matching viewer image.
                List<Object> temps = new ArrayList<>();
                for (String url : picList) {
                    temps.add(MyUtils.getImg(url));
                }

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        new XPopup.Builder(mContext)
                                .asImageViewer((ImageView) view, position, temps, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // As the viewer pages, its source view is set to the grid
                                        // child at that index, so the popup returns onto that
                                        // thumbnail.
                                        popupView.updateSrcView((ImageView) rv.getChildAt(position));
                                    }
                                }, new ImageLoader())
                                .show();
                    }
                });
                // A 3-column grid, so for example 5 pictures fill two rows of 3 and 2.
                ArmsUtils.configRecyclerView(rv, new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                rv.setAdapter(adapter);
            } else {
                helper.setGone(R.id.llNine, false);
                helper.setGone(R.id.rivCover, true);
                MyUtils.loadImg(mContext, covers, R.drawable.defaultdongtai, helper.getView(R.id.rivCover));

                // Registering rivCover makes a tap on it reach the outer onItemChildClick instead
                // of the row click.
                helper.addOnClickListener(R.id.rivCover);
            }
        } else {
            helper.setGone(R.id.llNine, false);
            helper.setGone(R.id.rivCover, false);
        }
    }

    /**
     * Sends the request with the page on the io scheduler and delivers the result on the main
     * thread, tied to this fragment's lifecycle through RxLifecycleUtils. Example: a refresh sends
     * page 1, and success sets page to 2, so the next load-more asks for page 2.
     */
    private void reqFeedbackList(boolean isRefresh, ReqFeedbackList req) {
        if (isRefresh) {
            page = 1;
        }

        req.setPage(page);
        RetrofitManager.getInstance().mApis
                .listFeedback(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // A server-side failure or a network error shows the error view only when the
                    // list holds nothing.
                    if (res.getSuccess()) {
                        cbReqMyFocusList(true, isRefresh, res.getResult().list);
                        // The page advances only after the rows are handed over, so a retry after
                        // a failure asks for the same page.
                        page++;
                    } else {
                        cbReqMyFocusList(false, isRefresh, null);
                    }
                }, err -> {
                    cbReqMyFocusList(false, isRefresh, null);
                });
    }

    /**
     * Closes the refresh indicator only for refreshes. For load-more, a failure calls
     * finishLoadMore(false); a null list or fewer than 10 rows (for example 7) marks no more data;
     * otherwise load-more stays on. A successful refresh replaces the rows and a load-more appends
     * them. The empty view then shows when no rows remain at all.
     */
    @SuppressWarnings("unchecked")
    public void cbReqMyFocusList(boolean success, boolean isRefresh, List list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }

        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (success) {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
                adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Runs on the main thread. It reloads from page 1 only for refresh events of type 2, and only
     * after the adapter exists, because the callback uses the adapter without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFeedback event) {
        if (!event.isRefreshEvent()) {
            return;
        }
        if (event.getType() == 2 && adapter != null) {
            reqFeedbackList(true, new ReqFeedbackList(stuId, tabId));
        }
    }
}
