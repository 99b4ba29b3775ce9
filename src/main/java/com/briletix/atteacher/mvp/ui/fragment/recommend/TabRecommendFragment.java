/*
 * Shows a paged recommendation feed with a filter panel and a scrolling notice strip, and serves
 * as the view for TabRecommendContract. Filter choices are staged first: checkbox flags live in
 * tabs and the linkage picker's code in domainTemp. Only submit copies them into moduleIds and
 * domain, which every list request, refresh and load-more reads along with stuId. The presenter
 * answers through the cb* callbacks: cbReqListRecommend replaces or appends feed data and drives
 * the refresh footer and status view, and cbReqNoticeList fills the marquee. A tap on a feed item
 * routes by its item type to a player or a detail screen, while child clicks need a non-zero
 * stuId.
 */
package com.briletix.atteacher.mvp.ui.fragment.recommend;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.di.component.DaggerTabRecommendComponent;
import com.briletix.atteacher.mvp.contract.TabRecommendContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCommuniqueList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeRecommendList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.atteacher.mvp.model.event.EventSync;
import com.briletix.atteacher.mvp.presenter.TabRecommendPresenter;
import com.briletix.atteacher.mvp.ui.activity.complain.ComplainDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextAudioActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.RecommendMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.FollowMoreDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabRecommendFragment extends BaseFragment<TabRecommendPresenter> implements TabRecommendContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerViewContent)
    RecyclerView recyclerViewContent;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.mvNotice)
    MarqueeView mvNotice;
    @BindView(R.id.recyclerViewSelect)
    RecyclerView recyclerViewSelect;
    @BindView(R.id.linkage)
    ThreeRowLinkageView linkage;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    RecommendMultiAdapter recommendMultiAdapter;
    BaseQuickAdapter selectAdapter;
    /**
     * Checkbox rows for the type filter, filled by initSelectRecyclerview; their isSelected flags
     * are read by submit and cleared by resetData, and a tap only changes the flag.
     */
    List<TabItem> tabs = new ArrayList<>();
    /**
     * Applied type filter: the checked tab ids joined with commas, or null for no type filter;
     * every list request sends it.
     */
    String moduleIds = null;
    /**
     * Applied area code sent with list requests; submit sets it from domainTemp, so a picker
     * choice has no effect until the panel is submitted.
     */
    String domain = null;
    /**
     * Code from the linkage picker's latest pick, held here until submit applies it.
     */
    String domainTemp = null;
    /**
     * Id of the current user, or 0 when initData finds no user; 0 also blocks the feed's child
     * clicks.
     */
    int stuId = 0;

    int postion;

    /**
     * Holds the popup built by openItemMoreDialog so the collect and feedback callbacks can
     * dismiss it.
     */
    BasePopupView morePopup;

    /**
     * The arguments bundle stays empty; postion is assigned directly on the new instance.
     */
    public static TabRecommendFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TabRecommendFragment fragment = new TabRecommendFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    /**
     * tvSelect opens the filter panel and the picker, viewSpace hides the panel without applying
     * anything, tvSubmit applies the filters and reloads, and tvReset clears them without
     * reloading.
     */
    @OnClick({R.id.tvReset, R.id.tvSelect, R.id.tvSubmit, R.id.viewSpace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                resetData();
                break;
            case R.id.tvSelect:
                linkage.show();
                llDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.viewSpace:
                llDialog.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears both the applied filters and the staged ones, then redraws the checkboxes; the feed
     * keeps its old results until the next request.
     */
    public void resetData() {
        moduleIds = null;
        domain = null;
        domainTemp = null;
        linkage.resetData();
        for (TabItem item : tabs) {
            if (item.isSelected) {
                item.isSelected = false;
            }
        }
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the checked tab ids, applies the staged area code, hides the panel and asks for a
     * fresh first page.
     */
    private void submit() {
        StringBuffer sb = new StringBuffer();
        for (TabItem item : tabs) {
            if (item.isSelected) {
                sb.append(item.id + ",");
            }
        }
        // With no tab checked moduleIds becomes null, so unticking everything lists every type.
        if (sb.length() > 0) {
            // Cuts the trailing comma; with tabs 84 and 86 checked the buffer holds "84,86," and
            // moduleIds becomes "84,86".
            moduleIds = sb.subSequence(0, sb.length() - 1).toString();
        } else {
            moduleIds = null;
        }
        domain = domainTemp;
        llDialog.setVisibility(View.GONE);
        msvStatus.showLoading();
        // The true flag marks a refresh, so cbReqListRecommend replaces the feed instead of
        // appending to it.
        mPresenter.reqListRecommend(true, new ReqHomeRecommendList(moduleIds, domain, stuId));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which
        // initData and the listeners below use.
        DaggerTabRecommendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper_recommend_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With a user, the notice strip waits for cbReqNoticeList; with none, stuId stays 0 and
        // the fixed welcome line shows at once.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
            ReqCommuniqueList req = new ReqCommuniqueList(stuId, 94);
            mPresenter.reqNoticeList(req);
        } else {
            initNotice();
        }
        // The first load starts with no type or area filter.
        moduleIds = null;
        domain = null;
        setView();
    }

    /**
     * The adapters, picker and refresh listeners are set up before the first request, so the
     * callback already finds recommendMultiAdapter.
     */
    private void setView() {
        initRecRecyclerview();
        initSelectRecyclerview();
        initLinkage();
        initRefreshLayout();
        msvStatus.showLoading();
        mPresenter.reqListRecommend(true, new ReqHomeRecommendList(moduleIds, domain, stuId));
    }

    /**
     * Each pull builds a new request from the filters applied at that moment; refresh passes true
     * to replace the feed, and load-more passes false to append.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> {
            mPresenter.reqListRecommend(true, new ReqHomeRecommendList(moduleIds, domain, stuId));
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            mPresenter.reqListRecommend(false, new ReqHomeRecommendList(moduleIds, domain, stuId));
        });
    }

    /**
     * The pick listener only stages the chosen code in domainTemp. This is called again after a
     * successful data sync event.
     */
    private void initLinkage() {
        linkage.setInterfaces((appSyncData, content) -> {
            domainTemp = appSyncData.getCode();
        }).show();
    }

    private void initSelectRecyclerview() {
        // The layout must already give recyclerViewSelect a GridLayoutManager, or this cast
        // throws.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerViewSelect.getLayoutManager();
        layoutManager.setSpanCount(4);

        // Clearing first keeps repeated calls from duplicating the three rows.
        tabs.clear();
        // These ids are what submit joins into moduleIds; the feed's item types use the same
        // numbers.
        tabs.add(new TabItem("文章", false, 84));
        tabs.add(new TabItem("短视频", false, 85));
        tabs.add(new TabItem("视频", false, 86));
        selectAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_checkbox, tabs) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tv = helper.getView(R.id.tv_subject);
                tv.setText(item.name);
                Drawable left;
                if (item.isSelected) {
                    left = getResources().getDrawable(R.drawable.duox_a);
                } else {
                    left = getResources().getDrawable(R.drawable.duox);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to 40 by 40 pixels.
                left.setBounds(0, 0, 40, 40);
                tv.setCompoundDrawables(left, null, null, null);
            }
        };
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabItem tab = (TabItem) adapter.getItem(position);
                // Only toggles the flag and redraws that row; nothing is applied until submit.
                tab.isSelected = !tab.isSelected;
                selectAdapter.notifyItemChanged(position);
            }
        });
        recyclerViewSelect.setLayoutManager(layoutManager);
        recyclerViewSelect.setAdapter(selectAdapter);
        recyclerViewSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With four spans, position % 4 gives the column: the first column gets a 15dp
                // left inset and the others 20dp; position 5, for example, gets 20dp.
                switch (parent.getChildLayoutPosition(view) % 4) {
                    case 0:
                        outRect.left = ArmsUtils.dip2px(mContext, 15f);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        outRect.left = ArmsUtils.dip2px(mContext, 20f);
                        break;
                }
            }
        });
    }

    /**
     * Fallback strip with a single welcome message, used when there is no user or no notices
     * arrive.
     */
    public void initNotice() {
        List<String> messages = new ArrayList<>();
        messages.add("欢迎使用@老师APP！");
        mvNotice.startWithList(messages);
    }


    private void initRecRecyclerview() {
        // The adapter starts with no data; the first cbReqListRecommend fills it.
        recommendMultiAdapter = new RecommendMultiAdapter(null);
        ArmsUtils.configRecyclerView(recyclerViewContent, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewContent.setAdapter(recommendMultiAdapter);
        recommendMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one, so a double tap cannot
                // open two dialogs or screens.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // A stuId of 0 means no user, so the more menu and the author page are refused
                // with a prompt.
                if (stuId == 0) {
                    showMessage("请先注册登录");
                    return;
                }
                switch (view.getId()) {
                    case R.id.ivMore:
                        openItemMoreDialog((ItemHomeRecommendList) adapter.getItem(position));
                        break;
                    case R.id.rivHead:
                        ItemHomeRecommendList rivHead = (ItemHomeRecommendList) adapter.getItem(position);
                        new AllRoleHomePageActivity.Builder(rivHead.getStuId()).startActivity(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
        recommendMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoRecommendAction(adapter, position);
            }
        });
    }

    /**
     * Routes by item type: 85 starts the video player over all loaded type-85 items, 86 opens the
     * video detail screen, 84 the article screen, 90 the audio screen, and any other type does
     * nothing.
     */
    private void gotoRecommendAction(BaseQuickAdapter adapter, int position) {
        ItemHomeRecommendList data = (ItemHomeRecommendList) adapter.getItem(position);
        switch (data.getItemType()) {
            case 85:
                List<ItemHomeRecommendList> recommendList = adapter.getData();
                // Example: loaded types are [84, 85, 86, 85] and the second 85 is tapped; the
                // first 85 goes in at index 0, and the tapped one sees size 1 before it is added,
                // so playback starts at 1. With no id match it stays 0.
                int currentPosition = 0;
                ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                for (int i = 0; i < recommendList.size(); i++) {
                    ItemHomeRecommendList videoItem = recommendList.get(i);
                    if (videoItem.getItemType() == 85) {
                        if (videoItem.getId() == data.getId()) {
                            currentPosition = videoItems.size();
                        }
                        videoItems.add(new VideoSourceData()
                                .setId(videoItem.getRelateId())
                                .setVideoId(videoItem.getVideoId()).setTitle(videoItem.getTitle())
                                .setCover(videoItem.getCover()).setFirstFrame(videoItem.getFirstFrame())
                                .setDescription(videoItem.getSummary()).setCreateTime(videoItem.getCreateTime())
                                .setStuId(videoItem.getStuId()).setPhoto(videoItem.getPhoto())
                                .setNickName(videoItem.getNickName()).setDomain(videoItem.getDomain())
                                .setFocus("1".equals(videoItem.getFan())).setLiked(videoItem.getLiked())
                                .setLikes(videoItem.getLikes()).setComments(videoItem.getComment())
                                .setCollected(videoItem.getCollected()).setCollect(videoItem.getCollect())
                                .setWatch(videoItem.getWatch()));
                    }
                }
                UIVideoAgent.getInstance().startPlayer(getContext(), 4, 11, currentPosition, videoItems);
                break;
            case 86:
                // Unlike the article and audio cases, this one also passes the item id and its
                // summary as content.
                new RichTextNestedActivity.Builder()
                        .setId(String.valueOf(data.getId()))
                        .setModuleId(String.valueOf(data.getModuleId()))
                        .setRelateId(String.valueOf(data.getRelateId()))
                        .setAuthorId(String.valueOf(data.getStuId()))
                        .setAuthorName(data.getNickName())
                        .setAuthorAvatar(data.getPhoto())
                        .setTitle(data.getTitle())
                        .setContent(data.getSummary())//描述语
                        .setUpdateTime(data.getCreateTime()).startActivity(getActivity(), RichTextVideoActivity.class);
                break;
            case 84:
                // The article screen also gets the item's last update time as an extra.
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(data.getModuleId()))
                        .setRelateId(String.valueOf(data.getRelateId()))//文章的数据id
                        .setAuthorId(String.valueOf(data.getStuId()))
                        .setAuthorName(data.getNickName())
                        .setAuthorAvatar(data.getPhoto())
                        .setTitle(data.getTitle())
                        .setUpdateTime(data.getCreateTime())
                        .putExtra("LAST_UPDATE_TIME", data.getLastUpdateTime())
                        .startActivity(getActivity(), RichTextArticleActivity.class);
                break;
            case 90:
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(data.getModuleId()))
                        .setRelateId(String.valueOf(data.getRelateId()))//音频的数据id
                        .setAuthorId(String.valueOf(data.getStuId()))
                        .setAuthorName(data.getNickName())
                        .setAuthorAvatar(data.getPhoto())
                        .setTitle(data.getTitle())
                        .setUpdateTime(data.getCreateTime()).startActivity(getActivity(), RichTextAudioActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a popup menu for one feed item; the popup cannot be dismissed by touching outside it.
     */
    private void openItemMoreDialog(ItemHomeRecommendList item) {
        FollowMoreDialog dialog = new FollowMoreDialog(mContext, new FollowMoreDialog.FollowMoreInterface() {
            @Override
            public void addToFavorites() {
                //请求数据
                ReqSubmitCollect req = new ReqSubmitCollect();
                req.setId(item.getRelateId());
                req.setModule(item.getModuleId() + "");
                req.setAuthorId(item.getStuId() + "");
                req.setStuId(stuId);
                req.setLike(1);
                mPresenter.reqSubmitCollect(req);
            }

            @Override
            public void cancelFollow() {

            }

            @Override
            public void submitFeedback() {
                // Opens the complaint screen with the whole feed item as its reply data.
                new ComplainDetailActivity.Builder().replyData(item).startActivity(mContext);
            }
        });
        dialog.setType(1);
        morePopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(dialog);
        morePopup.show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void cbReqListRecommend(boolean success, boolean isRefresh, List<ItemHomeRecommendList> list) {
        // The ten-item threshold treats any shorter page, or a null list, from a successful
        // request as the last page and turns load-more off; a failed request leaves it on.
        if (isRefresh) {
            // finishRefresh runs for any refresh, whether it succeeded or not.
            refreshLayout.finishRefresh();
        }
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if ((list == null) || (list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // After a success, a refresh replaces the data and a load-more appends; an empty adapter
        // after that shows the empty view.
        if (success) {
            if (isRefresh) {
                recommendMultiAdapter.setNewData(list);
            } else {
                recommendMultiAdapter.addData(list);
            }
            if (recommendMultiAdapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
            }
        } else {
            // On failure the items already loaded stay visible; the error view appears only when
            // nothing is loaded.
            if (recommendMultiAdapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }
    }

    @Override
    public void cbReqSubmitCollect() {
        // Dismisses the more popup once the collect request reports back, if it is still showing.
        if (morePopup.isShow()) {
            morePopup.dismiss();
        }
    }

    @Override
    public void cbReqSubmitFeedback() {
        // Closes the more popup when the presenter reports the feedback result, if it is still
        // showing.
        if (morePopup.isShow()) {
            morePopup.dismiss();
        }
    }

    @Override
    public void cbReqNoticeList(boolean success, List<ItemNoticeList> list) {
        // A success with at least one notice shows their titles; a failure, null or empty list
        // falls back to the welcome text.
        if (success && (list != null && list.size() > 0)) {
            List<String> messages = new ArrayList<>();
            for (ItemNoticeList item : list) {
                messages.add(item.getTitle());
            }
            mvNotice.startWithList(messages);
            mvNotice.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // The marquee position indexes the same list the titles came from, so each
                    // title opens its own notice as an article.
                    ItemNoticeList item = list.get(position);
                    new RichTextNestedActivity.Builder()
                            .setModuleId(String.valueOf(item.getModuleId()))
                            .setRelateId(String.valueOf(item.getRelateId()))//文章的数据id
                            .setAuthorId(String.valueOf(item.getStuId()))
                            .setAuthorName(item.getNickName())
                            .setAuthorAvatar(item.getPhoto())
                            .setTitle(item.getTitle())
                            .setUpdateTime(item.getCreateTime())
                            .setComeFromID(1)
                            .putExtra("LAST_UPDATE_TIME", 0L)
                            .startActivity(getActivity(), RichTextArticleActivity.class);
                }
            });
        } else {
            initNotice();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }

    /**
     * Runs on the main thread; after a successful data sync it re-registers the picker listener
     * and shows the picker again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSync event) {
        if (event.isDataSyncSuccessEvent()) {
            initLinkage();
        }
    }

    /**
     * One filter checkbox: the label shown, the selected flag flipped by taps, and the id joined
     * into moduleIds.
     */
    class TabItem {
        public String name;
        public boolean isSelected;
        public int id;

        public TabItem(String name, boolean isSelected, int id) {
            this.name = name;
            this.isSelected = isSelected;
            this.id = id;
        }
    }
}
