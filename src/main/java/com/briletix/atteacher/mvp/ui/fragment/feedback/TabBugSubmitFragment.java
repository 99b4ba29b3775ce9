/*
 * Shows a paged, pull-to-refresh list of bug feedback posts for one tab. initData takes the user
 * id from the application and the tab id from the arguments that create stores, then builds the
 * list adapter. lazyLoadData, pull-to-refresh, load-more and a matching EventFeedback all call
 * reqFeedbackList, which sends the shared page counter and passes every outcome to
 * cbReqMyFocusList. That callback settles the refresh layout, replaces or appends adapter rows,
 * and switches the status view between content, empty and error. Tapping a row opens a rich-text
 * detail screen, and tapping a cover opens an image viewer.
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
 * Bug 反馈
 */
public class TabBugSubmitFragment extends BaseLazyLoadFragment {
    /**
     * Stays -1 until initData reads a tab from the arguments, and is sent with every request.
     */
    private int tabId = -1;
    /**
     * Stays 0 when no user is logged in, because initData only overwrites it when the application
     * user is non-null.
     */
    int stuId = 0;// 登录用户 id

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;

    /**
     * Null until initRecyclerView runs, so cbReqMyFocusList and onEvent check it before touching
     * rows.
     */
    BaseQuickAdapter adapter;
    /**
     * Next page to request: a refresh resets it to 1, and only a successful response increments
     * it. For example, a refresh sends page 1, success makes it 2, and the next load-more sends 2.
     */
    int page = 1;

    /**
     * 返回不带参数的实例
     *
     * @return
     */
    public static TabBugSubmitFragment newInstance() {
        // Has no arguments, so initData returns before setView and no adapter or refresh listeners
        // are created.
        return new TabBugSubmitFragment();
    }

    /**
     * 给外层 tabtop 返回此 fragment 的实例
     *
     * @param data
     * @param position
     * @return
     */
    public static Fragment create(TabCommon data, int position) {
        // These keys must match the ones initData reads, or the fragment stays unconfigured.
        TabBugSubmitFragment fragment = new TabBugSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_bug_submit, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user id is read before the argument checks, so it is set even when initData returns
        // early.
        AppUser au = XswApplication.APP.user;
        if (au != null) stuId = au.getId();
        Bundle bundle = getArguments();
        if (null == bundle) return;
        TabCommon data = bundle.getParcelable("KEY_TAB_DATA");
        int position = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        // A missing tab or the -1 default position stops setup here, leaving the adapter null.
        if (data == null || position == -1) return;

        tabId = data.getId();// tabId

        setView();
    }

    private void setView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<ItemNoticeList, BaseViewHolder>(R.layout.item_func_bug) {
            @Override
            protected void convert(BaseViewHolder helper, ItemNoticeList item) {
                helper.setText(R.id.tvTip, "BUG");
                helper.setText(R.id.tvIntro, item.getDevice());// 设备
                // The counts are joined with an empty string so they are shown as text; the int
                // overload of setText would treat them as resource ids.
                helper.setText(R.id.tvName, item.getNickName())
                        .setText(R.id.tvTitle, "          " + item.getTitle())
                        .setText(R.id.tvClickNum, item.getWatch() + "")
                        .setText(R.id.tvRemarkNum, item.getComment() + "")
                        .setText(R.id.tvLikeNum, item.getLikes() + "")
                        .setText(R.id.tvShareNum, item.getShare() + "");

                // The badge checks run in order and the first match wins. For example, an item
                // with orgId 5 and teaId 3 gets the organisation badge, not the teacher one.
                if (item.getUserType() == 260) {// 查看用户类型
                    helper.setImageResource(R.id.ivTip, R.drawable.guanfang);
                } else if (item.getOrgId() > 0) {
                    int res = MyUtils.getUserIdentity(item.getOrgType());
                    // When MyUtils.getUserIdentity returns 0 or less, the badge is cleared.
                    helper.setImageResource(R.id.ivTip, res > 0 ? res : 0);
                } else if (item.getTeaId() > 0) {
                    helper.setImageResource(R.id.ivTip, R.drawable.laoshi);
                } else if (item.getMakId() > 0) {
                    helper.setImageResource(R.id.ivTip, R.drawable.shiming);
                } else {
                    // A resource id of 0 clears any badge left from a recycled row.
                    helper.setImageResource(R.id.ivTip, 0);
                }

                String createTime = item.getCreateTime();
                // With an empty create time the time text is cleared.
                if (!TextUtils.isEmpty(createTime)) {
                    String time = DateHelper.getFormatTime(createTime);
                    helper.setText(R.id.tvTime, time);
                } else {
                    helper.setText(R.id.tvTime, "");
                }
                MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));

                dealDynamicPics(helper, item.getCover());
            }
        };
        // Child clicks only fire for views registered with addOnClickListener, which
        // dealDynamicPics does only for single-cover rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;// 防止快速点击

                ItemNoticeList data = (ItemNoticeList) adapter.getItem(position);
                if (view.getId() == R.id.rivCover) {
                    String cover = data.getCover();
                    // The single-picture viewer opens only when the row has a cover string.
                    if (!TextUtils.isEmpty(cover))
                        MyUtils.showOnePic(mContext, (ImageView) view, cover);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;// 防止快速点击

                ItemNoticeList data = (ItemNoticeList) adapter.getItem(position);
                // Ids are turned into strings for the builder, and a null cover is sent as an
                // empty string under photo_multi.
                new RichTextNestedActivity.Builder()
                        .setModuleId(data.getModuleId() + "")// 功能ID
                        .setRelateId(data.getRelateId() + "")// 功能子项ID
                        .setAuthorId(data.getStuId() + "")// 发布者ID
                        .setAuthorName(data.getNickName())// 发布者名称
                        .setAuthorAvatar(data.getPhoto())// 头像
                        .setTitle(data.getTitle()) // 标题
                        .setUpdateTime(data.getCreateTime()) // 发布时间
                        .setComeFromID(2)
                        .putExtra("photo_multi", data.getCover() == null ? "" : data.getCover())// 封面
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Load-more then starts by itself when the list reaches its end, without a separate pull
        // gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        // Each gesture builds a fresh request, and reqFeedbackList sets its page.
        refreshLayout.setOnRefreshListener(refresh -> {
            reqFeedbackList(true, new ReqFeedbackList(stuId, tabId));
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            reqFeedbackList(false, new ReqFeedbackList(stuId, tabId));
        });
    }

    /**
     * 查看动态封面组
     *
     * @param helper
     * @param covers
     */
    private void dealDynamicPics(BaseViewHolder helper, String covers) {
        // The cover is a comma-separated list. "a.jpg,b.jpg" splits into 2 and takes the grid
        // branch, while "a.jpg" splits into 1 and takes the single-image branch.
        if (!TextUtils.isEmpty(covers)) {
            String[] pics = covers.split(",");
            if (pics.length > 1) {// 多张图，宫格显示
                // In this holder, setGone with true makes the view visible, so the grid container
                // is shown and the single cover is hidden.
                helper.setGone(R.id.llNine, true);
                helper.setGone(R.id.rivCover, false);

                // This is the nested grid inside the row, found through the row's holder rather
                // than the fragment's list.
                RecyclerView rv = helper.getView(R.id.recyclerView);
                // Nested scrolling is turned off so drags inside the grid scroll the outer
                // feedback list.
                rv.setNestedScrollingEnabled(false);

                List<String> picList = Arrays.asList(pics);
                // A new grid adapter is built on each bind, so a recycled row gets only its own
                // pictures.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_home_follow_pic, picList) {
                    @Override
                    protected void convert(BaseViewHolder holer, String pic) {
                        MyUtils.loadImg(mContext, pic, R.drawable.defaultcoverrec, holer.getView(R.id.rivCover));
                    }
                };
                // 多张图片浏览
                List<Object> temps = new ArrayList<>();
                // The viewer gets the URLs passed through MyUtils.getImg, while the grid cells
                // load the raw URLs.
                for (String url : picList) temps.add(MyUtils.getImg(url));

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (FastClickUtil.isFastClick()) return;// 防止快速点击

                        // The viewer opens at the tapped cell's position within the list of all
                        // pictures.
                        new XPopup.Builder(mContext)
                                .asImageViewer((ImageView) view, position, temps, new OnSrcViewUpdateListener() {
                                            @Override
                                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                                // When the viewer pages, its source view becomes the
                                                // grid child at the same index, so the closing
                                                // animation returns to that cell.
                                                popupView.updateSrcView((ImageView) rv.getChildAt(position));
                                            }
                                        },
                                        new ImageLoader()
                                ).show();
                    }
                });
                // Three columns, so 4 pictures lay out as a row of 3 and a row of 1.
                ArmsUtils.configRecyclerView(rv, new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                rv.setAdapter(adapter);
            } else {// 一张图
                helper.setGone(R.id.llNine, false);
                helper.setGone(R.id.rivCover, true);
                MyUtils.loadImg(mContext, covers, R.drawable.defaultdongtai, helper.getView(R.id.rivCover));
                // Registering the cover here is what routes its taps to the item-child listener in
                // initRecyclerView.
                helper.addOnClickListener(R.id.rivCover);
            }
        } else {
            // With no cover at all, both the grid and the single cover are hidden.
            helper.setGone(R.id.llNine, false);
            helper.setGone(R.id.rivCover, false);
        }
    }

    private void reqFeedbackList(boolean isRefresh, ReqFeedbackList req) {
        // Only a refresh resets the counter; a load-more keeps the page left by the last success.
        if (isRefresh) page = 1;
        req.setPage(page);
        // The request bean is turned into a parameter map for the listFeedback call.
        RetrofitManager.getInstance().mApis.listFeedback(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main()) // 线程调度
                .compose(RxLifecycleUtils.bindToLifecycle(this))// 让 Rxjava 感知 绑定 Activity 或 Fragment 的生命周期
                .subscribe(
                        res -> {
                            if (res.getSuccess()) {// 接口返回成功
                                cbReqMyFocusList(true, isRefresh, res.getResult().list);// 请求成功，有数据
                                // The page advances after the rows are handled. After a failure
                                // the page stays put, so the next load-more asks for the same page
                                // again.
                                page++;
                            } else {
                                cbReqMyFocusList(false, isRefresh, null);// 请求成功，接口返回失败
                            }
                        }, err -> {
                            cbReqMyFocusList(false, isRefresh, null);// 请求失败
                        });
    }

    /**
     * 请求接口回调的 方法
     *
     * @param success   是否成功来自 方法HTTP请求 的执行状态
     * @param isRefresh 是否是下拉刷新
     * @param list      反馈列表数据
     */
    public void cbReqMyFocusList(boolean success, boolean isRefresh, List list) {
        // Only a refresh has a running refresh animation to stop.
        if (isRefresh) refreshLayout.finishRefresh();
        // A page of 10 or more items is taken to mean more may follow; a shorter page or a null
        // list ends load-more with no more data, while an error or an unsuccessful response leaves
        // it on for a retry.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {// 可能还有下一页
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Reached when initData stopped early; the refresh layout is settled, but there are no
        // rows to update.
        if (adapter == null) return;
        if (success) {
            if (isRefresh) {
                // On refresh the list replaces the current data, so a refresh that returns
                // nothing leaves the list empty and shows the empty view.
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
            // The status view follows the adapter's total count, so an empty load-more page still
            // shows the rows already loaded.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
                adapter.notifyDataSetChanged();
            }
        } else {
            // After a failure, rows already on screen stay visible, and the error view appears
            // only when nothing is shown.
            if (adapter.getItemCount() == 0) {// 原先没数据
                msvStatus.showError();
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void lazyLoadData() {
        // The loading view stays until cbReqMyFocusList switches to content, empty or error.
        msvStatus.showLoading();
        reqFeedbackList(true, new ReqFeedbackList(stuId, tabId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFeedback event) {
        // Only refresh events of type 1 reload the list, and only once the adapter exists.
        if (event.isRefreshEvent() && event.getType() == 1) {
            if (adapter != null)
                reqFeedbackList(true, new ReqFeedbackList(stuId, tabId));
        }
    }

}
