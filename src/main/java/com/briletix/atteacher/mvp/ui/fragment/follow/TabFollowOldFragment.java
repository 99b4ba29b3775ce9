/*
 * Shows the logged-in user's feed of followed posts as a paged vertical list, filtered by a grid
 * of post-type checkboxes and a domain picker inside a drop-down panel. The applied filter lives
 * in moduleIds, domain and stuId, and every list request builds a ReqHomeFocusList from them.
 * Refresh, load-more, submit and the follow or unfollow callbacks therefore all reuse the last
 * submitted filter. With no logged-in user, initData only shows the login prompt, so no adapter,
 * picker or request is set up. Presenter results come back through the cb methods, which end the
 * refresh or load-more state, update the adapter and switch the status view.
 */
package com.briletix.atteacher.mvp.ui.fragment.follow;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.linkageLocal.MultiRowLinkageView;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeFocusList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeListLiving;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeListLiving;
import com.briletix.atteacher.mvp.presenter.TabFollowPresenter;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.adapter.FollowAndLiveAdapter;
import com.briletix.atteacher.mvp.ui.adapter.HomeFollowItemAdapter;
import com.briletix.atteacher.mvp.ui.dialog.FollowMoreDialog;
import com.briletix.atteacher.mvp.ui.dialog.ReportDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class TabFollowOldFragment extends BaseFragment<TabFollowPresenter> implements TabFollowContract.View {

    /**
     * Set by the members injector, not created here; cbReqListLiving replaces its data with the
     * living list.
     */
    @Inject
    FollowAndLiveAdapter followAndLiveAdapter;
    /**
     * Created only in initFollowItem, so it stays null when no user is logged in; submit checks
     * for that before requesting.
     */
    HomeFollowItemAdapter homeFollowItemAdapter;
    /**
     * Kept so cbReqSubmitReport can close the report popup once the presenter reports success.
     */
    BasePopupView popupReportView;
    /**
     * Kept so the collect and unfollow callbacks can close the menu popup.
     */
    BasePopupView morePopup;


    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.hrecyclerView)
    RecyclerView hrecyclerView;


    @BindView(R.id.recyclerViewContent)
    RecyclerView recyclerViewContent;//内容

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tvReset)
    TextView tvReset;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;

    @BindView(R.id.llDialog)
    LinearLayout llDialog;

    @BindView(R.id.recyclerViewSelect)
    RecyclerView recyclerViewSelect;

    @BindView(R.id.linkage)
    MultiRowLinkageView linkage;

    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.llLogin)
    LinearLayout llLogin;

    @BindView(R.id.tvLogin)
    TextView tvLogin;


    int postion;
    /**
     * Null until initSelect runs, which is why resetData checks it.
     */
    BaseQuickAdapter selectAdapter;


    /**
     * The filter options shown in the checkbox grid; each item stores its own ticked state, and
     * submit reads that state.
     */
    List<TabItem> tabs = new ArrayList<>();


    /**
     * 关注查询参数
     */
    String moduleIds = null;     // 作品类型，逗号分隔多个类型
    /**
     * The applied domain code; it only changes when submit copies it from domainTemp.
     */
    String domain = null;           // 所属 子项目code
    /**
     * Holds the domain picked in the linkage view until submit, so a pick that is never submitted
     * does not change any query.
     */
    String domainTemp = null;
    /**
     * Stays -1 until initData finds a logged-in user.
     */
    int stuId = -1;       // 用户id


    /**
     * The position goes into a plain field, and the argument bundle is left empty.
     */
    public static TabFollowOldFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TabFollowOldFragment fragment = new TabFollowOldFragment();
        fragment.setArguments(args);
        fragment.postion = postion;

        return fragment;
    }

    @OnClick({R.id.tvReset, R.id.tvSelect, R.id.tvSubmit, R.id.viewSpace, R.id.tvLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin: //注册
                ArmsUtils.startActivity(RegistActivity.class);
                break;
            case R.id.tvReset:
                resetData();
                break;

            case R.id.tvSelect:
                showSearch();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            // Closes the panel without applying anything, so ticks and the picked domain stay
            // pending until submit.
            case R.id.viewSpace:
                llDialog.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Clears both the applied and the pending filter and unticks every type, but sends no request;
     * the list keeps its old results until the next submit or refresh.
     */
    public void resetData() {
        moduleIds = null;
        domain = null;
        domainTemp = null;
        linkage.resetData();
        for (TabItem tabItem : tabs) {
            if (tabItem.isSelected) {
                tabItem.isSelected = false;
            }
        }
        if (selectAdapter != null)
            selectAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a comma list of the ticked type ids in tab order. Ticking Article and Short video
     * gives "84,85" after the trailing comma is cut. If nothing is ticked, moduleIds becomes null.
     */
    private void submit() {
        StringBuffer sb = new StringBuffer();
        for (TabItem tabItem : tabs) {
            if (tabItem.isSelected) {
                sb.append(tabItem.id + ",");
            }
        }
        moduleIds = sb.length() > 0 ? sb.subSequence(0, sb.length() - 1).toString() : null;
        // Commits the pending domain at the same moment as the type list.
        domain = domainTemp;
        llDialog.setVisibility(View.GONE);
        // Without a logged-in user the panel still closes, but no request is sent.
        if (homeFollowItemAdapter == null)
            return;

        msvStatus.showLoading();
        // true asks for a fresh first page, which cbReqListFocus uses to replace the list instead
        // of appending.
        mPresenter.reqListFocus(true, new ReqHomeFocusList(moduleIds, domain, stuId));
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_paper_follow_home_old, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing user stops setup here, leaving the adapters and the picker uninitialised.
        AppUser user = XswApplication.APP.user;
        if (user == null) {
            llLogin.setVisibility(View.VISIBLE);
            return;
        }
        stuId = user.getId();
        // Starts with no type or domain filter, so the first load covers all types and domains.
        moduleIds = null;
        domain = null;

        setView();

    }

    /**
     * The adapter must exist before the first request, because cbReqListFocus writes into it; that
     * is why the request comes last.
     */
    private void setView() {
        initFollowItem();
        initSelect();
        initLinkage();
        initRefreshLayout();
        msvStatus.showLoading();
        mPresenter.reqListFocus(true, new ReqHomeFocusList(moduleIds, domain, stuId));

    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh reloads the first page with the current applied filter.
        refreshLayout.setOnRefreshListener(v -> mPresenter.reqListFocus(true, new ReqHomeFocusList(moduleIds, domain, stuId)));
        // false makes the callback append the next page rather than replace the list.
        refreshLayout.setOnLoadMoreListener(v -> mPresenter.reqListFocus(false, new ReqHomeFocusList(moduleIds, domain, stuId)));
    }

    private void initLinkage() {
        linkage.setInterfaces((appSyncData, content) -> {
            // Only the picked code is kept, and only in the pending field; the content argument is
            // ignored.
            domainTemp = appSyncData.getCode();
        }).show();
    }

    /**
     * Sets up the horizontal list of living users, a follow button on each, and a tap that opens
     * that user's home page.
     */
    private void initFollowAndLive() {

        ArmsUtils.configRecyclerView(hrecyclerView, new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        hrecyclerView.setAdapter(followAndLiveAdapter);

        followAndLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvFollow:
                        ItemHomeListLiving item = (ItemHomeListLiving) adapter.getItem(position);
                        // 1 is sent for the follow button; the position is passed through to
                        // cbReqFocusOrCancel, which reloads both lists.
                        mPresenter.reqFocusOrCancel(position, new ReqFocusOrCancel(item.getStuId(), 1, stuId));
                        break;
                }
            }
        });
        followAndLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap so the home page is not opened twice.
                if (FastClickUtil.isFastClick())
                    return;
                ItemHomeListLiving item = (ItemHomeListLiving) adapter.getItem(position);
                new AllRoleHomePageActivity.Builder(Integer.valueOf(item.getStuId()))
                        .startActivity(mContext);
            }
        });

        OverScrollDecoratorHelper.setUpOverScroll(hScrollView);

    }

    private void initFollowItem() {
        // Starts empty; cbReqListFocus supplies the data.
        homeFollowItemAdapter = new HomeFollowItemAdapter(null);
        ArmsUtils.configRecyclerView(recyclerViewContent, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerViewContent.setAdapter(homeFollowItemAdapter);

        homeFollowItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemHomeFocusList item = (ItemHomeFocusList) adapter.getItem(position);
                switch (view.getId()) {
                    // Tapping the avatar opens the author's home page.
                    case R.id.rivHead:
                        new AllRoleHomePageActivity.Builder(item.getStuId())
                                .startActivity(mContext);
                        break;
                    case R.id.ivMore:
                        openItemMoreDialog((ItemHomeFocusList) adapter.getItem(position));
                        break;

                    case R.id.rivCover://显示大图
                        String url = item.getCover();
                        // Posts without a cover do not open the image viewer.
                        if (!TextUtils.isEmpty(url)) {
                            MyUtils.showOnePic(mContext, (ImageView) view, url);
                        }
                        break;

                }
            }
        });
        homeFollowItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Opens the detail screen that matches the post type.
                gotoFocusAction(adapter, position);
            }
        });
    }

    /**
     * 打开文章或者动态
     */
    private void gotoFocusAction(BaseQuickAdapter adapter, int position) {
        // Chooses the screen from the item type; a type other than 85, 84, 91 or 86 does nothing.
        ItemHomeFocusList item = (ItemHomeFocusList) adapter.getItem(position);

        int itemType = item.getItemType();
        switch (itemType) {
            case 85: //短视频
                // Builds a playlist from only the short videos in the loaded list, so the player
                // can swipe between them. For example, with [article, video A, dynamic, video B]
                // loaded, tapping B gives [A, B] and a start index of 1.
                List<ItemHomeFocusList> focusList = adapter.getData();
                ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                int currentPosition = 0;
                for (int i = 0; i < focusList.size(); i++) {
                    ItemHomeFocusList videoItem = focusList.get(i);
                    if (videoItem.getItemType() == 85) {
                        // The start index is the tapped item's place among the short videos; if no
                        // id matches, it stays 0.
                        if (videoItem.getId() == item.getId()) {
                            currentPosition = videoItems.size();
                        }
                        videoItems.add(new VideoSourceData()
                                .setId(videoItem.getRelateId())
                                .setVideoId(videoItem.getVideoId())
                                .setTitle(videoItem.getTitle())
                                .setCover(videoItem.getCover())
                                .setFirstFrame(videoItem.getFirstFrame())
                                .setDescription(videoItem.getSummary())
                                .setCreateTime(videoItem.getCreateTime())
                                .setStuId(videoItem.getStuId())
                                .setPhoto(videoItem.getPhoto())
                                .setNickName(videoItem.getNickName())
                                .setDomain(videoItem.getDomain())
                                .setFocus("1".equals(videoItem.getFan()))
                                .setLiked(videoItem.getLiked())
                                .setLikes(videoItem.getLikes())
                                .setComments(videoItem.getComment())
                                .setCollected(videoItem.getCollected())
                                .setCollect(videoItem.getCollect())
                                .setWatch(videoItem.getWatch())
                        );
                    }
                }
                UIVideoAgent.getInstance().startPlayer(getContext(), 4, 10, currentPosition, videoItems);
                break;
            case 84: //文章
                // Articles open the article screen with the author's details; the last update time
                // is passed as 0.
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getRelateId()))
                        .setAuthorId(String.valueOf(item.getStuId()))//发布人的ID
                        .setAuthorName(item.getNickName())//发布人的名称
                        .setAuthorAvatar(item.getPhoto())//发布人头像
                        .setTitle(item.getTitle())//标题
                        .setUpdateTime(item.getCreateTime())//更新时间
                        .putExtra("LAST_UPDATE_TIME", 0L)//上一次更新时间
                        .startActivity(getActivity(), RichTextArticleActivity.class);
                break;

            case 91: //动态
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getRelateId()))
                        .setAuthorId(String.valueOf(item.getStuId()))//发布人的ID
                        .setAuthorName(item.getNickName())//发布人的名称
                        .setAuthorAvatar(item.getPhoto())//发布人头像
                        .setTitle(item.getTitle())//标题
                        .setUpdateTime(item.getCreateTime())//更新时间
                        .putExtra("photo_multi", item.getCover()==null?"":item.getCover())
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
                break;

            case 86: //视频
                // Only the video branch sends the item's own id and its summary as content.
                new RichTextNestedActivity.Builder()
                        .setId(String.valueOf(item.getId()))
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getRelateId()))
                        .setAuthorId(String.valueOf(item.getStuId()))//发布人的ID
                        .setAuthorName(item.getNickName())//发布人的名称
                        .setAuthorAvatar(item.getPhoto())//发布人头像
                        .setTitle(item.getTitle())//标题
                        .setContent(item.getSummary())//描述
                        .setUpdateTime(item.getCreateTime())//更新时间
                        .startActivity(getActivity(), RichTextVideoActivity.class);
                break;

        }
    }

    /**
     * 动态菜单
     */
    private void openItemMoreDialog(ItemHomeFocusList item) {
        // Each menu action captures this item, so its request always refers to the post the menu
        // was opened on.
        FollowMoreDialog followMoreDialog = new FollowMoreDialog(mContext, new FollowMoreDialog.FollowMoreInterface() {
            @Override
            public void addToFavorites() { // 收藏
                ReqSubmitCollect req = new ReqSubmitCollect();
                req.setId(item.getRelateId());
                req.setModule(item.getModuleId() + "");
                req.setAuthorId(item.getStuId() + "");
                req.setStuId(stuId);
                // The like field is set to 1, which this request treats as collect.
                req.setLike(1);//1收藏
                mPresenter.reqSubmitCollect(req);
            }

            @Override
            public void cancelFollow() {//取消关注
                // 0 marks this request as an unfollow; the post's relate id goes along as the id.
                ReqFocusOrCancel req = new ReqFocusOrCancel(item.getStuId() + "", 0/*取消*/, stuId);
                req.setId(item.getRelateId());
                mPresenter.reqCancelFocusMore(req);
            }

            @Override
            public void submitFeedback() { //举报
                openReprtDialog(item.getModuleId(), item.getRelateId(), item.getStuId(), item.getPhoto(), item.getNickName());
            }
        });
        // Touching outside does not close this menu; only the dialog itself or a collect or
        // unfollow callback does.
        morePopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(followMoreDialog);
        morePopup.show();
    }

    /**
     * 举报
     */
    private void openReprtDialog(int moduleId, int id, int authorId, String headUrl, String uname) {
        ReportDialog reportDialog = new ReportDialog(mContext, headUrl, uname);
        reportDialog.initListener(context -> {
            // Every id is sent as a string, with the current user as reporter and the text entered
            // in the dialog as the content.
            ReqSubmitReport req = new ReqSubmitReport(moduleId + "", id + "", authorId + "", stuId + "", context);
            mPresenter.reqSubmitReport(req);
        });

        // Unlike the menu, the report popup closes when the user touches outside it.
        popupReportView = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .asCustom(reportDialog)
                .show();
    }

    private void showSearch() {
        llDialog.setVisibility(View.VISIBLE);
    }

    private void initSelect() {
        // The cast requires the layout to give this RecyclerView a GridLayoutManager; any other
        // manager throws ClassCastException. Four spans put the four type options on one row.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerViewSelect.getLayoutManager();
        layoutManager.setSpanCount(4);

        // Clearing first keeps the options from being added twice if setup runs again.
        tabs.clear();
        tabs.add(new TabItem("动态", false, 91));
        tabs.add(new TabItem("文章", false, 84));
        tabs.add(new TabItem("短视频", false, 85));
        tabs.add(new TabItem("视频", false, 86));


        // The adapter shares the tabs list, so a tick saved on a TabItem is what submit later
        // reads.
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
                // setCompoundDrawables uses the drawable's bounds as they stand, so a 40×40 pixel
                // box must be set first or the icon has no size.
                left.setBounds(0, 0, 40, 40);
                tv.setCompoundDrawables(left, null, null, null);
            }
        };
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick())
                    return;
                TabItem ti = (TabItem) adapter.getItem(position);
                // A toggle only changes the item and redraws that cell; the query changes only
                // when submit is pressed.
                ti.isSelected = !ti.isSelected;
                selectAdapter.notifyItemChanged(position);
            }
        });
        recyclerViewSelect.setLayoutManager(layoutManager);
        recyclerViewSelect.setAdapter(selectAdapter);
        recyclerViewSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives the first column a 15dp left gap and the other columns 20dp. For example,
                // position 5 gives 5 % 4 = 1, so it gets 20dp.
                int pos = parent.getChildLayoutPosition(view) % 4;
                switch (pos) {
                    case 0:
                        outRect.left = ArmsUtils.dip2px(mContext, 15);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        outRect.left = ArmsUtils.dip2px(mContext, 20);
                        break;
                }
            }
        });
    }


    @Override
    public void cbReqListFocus(boolean success, boolean isRefresh, List<ItemHomeFocusList> list) {
        // Only a refresh ends the pull-to-refresh state; a load-more leaves it as it is.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }

        // A failure or a page of 10 or more items keeps load-more open. A successful page with
        // fewer items, including an empty or null one, marks the end; for example, 7 items means
        // there is no more data.
        if (!success || (list != null && list.size() >= 10)) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (success ) {
            if (isRefresh) {
                homeFollowItemAdapter.setNewData(list);
            } else {
                homeFollowItemAdapter.addData(list);
            }
            // Emptiness is checked after merging, so an empty extra page does not hide items
            // already shown.
            if (homeFollowItemAdapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
                homeFollowItemAdapter.notifyDataSetChanged();
            }
        }else{

            // A failed request keeps whatever is already shown and shows the error view only when
            // the list is empty.
            if (homeFollowItemAdapter.getItemCount() == 0) {
                msvStatus.showError();
            }

        }
    }

    @Override
    public void cbReqListLiving(boolean success, List<ItemHomeListLiving> list) {
        if (list != null) {
            for (ItemHomeListLiving item : list) {
                // The tip changes to "正在直播" as soon as one item has focus 1; this method never
                // changes the text back.
                if (item.getFocus() == 1) {
                    tvTips.setText("正在直播");
                    break;
                }
            }
            followAndLiveAdapter.setNewData(list);
        }

    }

    @Override
    public void cbReqFocusOrCancel(int pos) {
        ToastUtils.showShortText("关注成功");
        mPresenter.reqListFocus(true, new ReqHomeFocusList(moduleIds, domain, stuId));
        mPresenter.reqListLiving(new ReqHomeListLiving(stuId));
    }

    @Override
    public void cbReqSubmitReport() {
        // Assumes a report popup has been opened, since this callback follows a report submitted
        // from it.
        if (popupReportView.isShow()) {
            popupReportView.dismiss();
        }
    }

    @Override
    public void cbReqSubmitCollect() {
        if (morePopup.isShow()) {
            morePopup.dismiss();
        }
    }

    @Override
    public void cbReqCancelFocusMore() {
        // Closes the menu, then reloads both lists so the unfollowed author's posts and live entry
        // are updated.
        if (morePopup.isShow())
            morePopup.dismiss();
        //刷新
        mPresenter.reqListFocus(true, new ReqHomeFocusList(moduleIds, domain, stuId));
        mPresenter.reqListLiving(new ReqHomeListLiving(stuId));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(message);
    }


    /**
     * One post-type option in the filter grid: the label, whether it is ticked, and the type id
     * that submit sends.
     */
    class TabItem {
        public TabItem(String name, boolean isSelected, int id) {
            this.name = name;
            this.isSelected = isSelected;
            this.id = id;
        }

        String name;
        boolean isSelected;
        int id;


    }


}
