/*
 * Shows the entries of the album held by the host AlbumActivity as a list, with a sort toggle, an
 * owner-only drag reorder mode and a strip of page chips. Taps on rows lead to reading, video
 * playback, purchase, cart, delete and report actions. All data moves through the injected
 * presenter: the fragment calls reqlistRel and the submit methods, and the presenter answers
 * through the cb* callbacks, which update the adapter, the status view and the chips. Loading
 * starts only once setData has been called and the view exists, and detailCame covers the case
 * where setData comes first. The fields albumid, ownerId, ord and curPage are shared state sent
 * with every list request.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabAlbumListComponent;
import com.briletix.atteacher.mvp.contract.TabAlbumListContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.ResOrder;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventDraft;
import com.briletix.atteacher.mvp.model.event.EventHasBuy;
import com.briletix.atteacher.mvp.presenter.TabAlbumListPresenter;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.NowPayActivity;
import com.briletix.atteacher.mvp.ui.adapter.AlbumListAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AlbumDetailListMoreDialog;
import com.briletix.atteacher.mvp.ui.dialog.ReportDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by AlbumActivity, because setView and setData cast getActivity() to it.
 */
public class TabAlbumListFragment extends BaseLazyLoadFragment<TabAlbumListPresenter> implements TabAlbumListContract.View {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvAdjust)
    TextView tvAdjust;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNums)
    LinearLayout llNums;
    @BindView(R.id.rvNum)
    RecyclerView rvNum;
    @BindView(R.id.tvAllNums)
    TextView tvAllNums;

    /**
     * Total last applied by initNums; a new total equal to it skips rebuilding the label and the
     * chip strip.
     */
    int albumNums=0;
    /**
     * 1-based page chosen from the chip strip. Only setPickPos changes it, and every reqlistRel
     * call sends it unchanged, load-more included.
     */
    int curPage=1;
    /**
     * Page size used only by initNums to count and label the chips; list requests do not send it.
     */
    int rows=50;
    /**
     * Adapter of the page-chip strip, created by the first initNums call that gets past its guard
     * and reused after that.
     */
    BaseQuickAdapter baseAdapter;
    AlbumListAdapter albumListAdapter;
    /**
     * Order flag sent with every list request; changeSort flips it between 1 and 0.
     */
    int ord=1;
    /**
     * True while drag reordering is on; only changeAdjust toggles it.
     */
    boolean isAdjust=false;
    boolean isShowNums=false;
    /**
     * Built in initRecyclerview and handed to the adapter when adjust mode is turned on.
     */
    ItemTouchHelper itemTouchHelper = null;

    private int tabId = -1;

    /**
     * Read from AlbumActivity in setView, before any list request is made.
     */
    int albumid = 0;
    /**
     * Filled from AlbumActivity in setData; it stays 0 for any request made before that.
     */
    int ownerId = 0;
    /**
     * Id of the signed-in user, or 0 when there is none; it is compared with ownerId and with item
     * authors to decide owner-only actions.
     */
    int stuId = 0;
    boolean detailCame = false; // whether the album's detail has answered

    @OnClick({R.id.tvSort, R.id.tvAdjust,R.id.tvAllNums})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdjust:
                changeAdjust();
                break;
            case R.id.tvSort:
                changeSort();
                break;
            case R.id.tvAllNums:
                changeAllNums();
                break;
        }
    }

    /**
     * Flips ord, updates the icon and label, and reloads with isRefresh true so the adapter's rows
     * are replaced in the new order. curPage is kept, so the same page chip stays picked.
     */
    private void changeSort() {
        Drawable drawable;
        if (ord == 1) {
            ord = 0;
            drawable= getResources().getDrawable(R.drawable.zj_jiangxu);
            tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvSort.setText("倒序");
        } else {
            ord = 1;
            drawable= getResources().getDrawable(R.drawable.zj_zhengxu);
            tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvSort.setText("正序");
        }
        viewState.showLoading();
        mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
    }

    /**
     * Turning drag on passes itemTouchHelper to the adapter, so initRecyclerview must have run
     * first. Turning it off only disables drag and restores the icon and label.
     */
    private void changeAdjust() {
        Drawable drawable;
        if (isAdjust){
            isAdjust=false;
            drawable= getResources().getDrawable(R.drawable.zj_tiaozheng);
            tvAdjust.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvAdjust.setText("调整顺序");
            albumListAdapter.disableDragItem();
        }else{
            isAdjust=true;
            tvAdjust.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvAdjust.setText("拖动稿件调整");
            albumListAdapter.enableDragItem(itemTouchHelper);
            albumListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the page-chip row and swaps the arrow drawn on the right side of the total
     * label.
     */
    private void changeAllNums() {
        Drawable drawable;
        if (isShowNums){
            isShowNums=false;
            drawable= getResources().getDrawable(R.drawable.zj_youjiantou);
            tvAllNums.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            llNums.setVisibility(View.GONE);
        }else{
            isShowNums=true;
            drawable= getResources().getDrawable(R.drawable.zj_gengduo);
            tvAllNums.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null );
            llNums.setVisibility(View.VISIBLE);
        }
    }

    public static TabAlbumListFragment newInstance() {
        return new TabAlbumListFragment();
    }

    /**
     * Packs the tab data and the child position into the arguments under two string keys.
     */
    public static Fragment create(TabCommon data, int childPosition) {
        Fragment newFragment = new TabAlbumListFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("KEY_TAB_CHILD_POSITION", childPosition);

        bundle.putParcelable("KEY_TAB_DATA", data);

        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * Loading does not start here; setData issues the first list request.
     */
    protected void lazyLoadData() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTabAlbumListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_album_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setView must run first: it reads albumid and stuId and builds the adapter that setData
        // and the callbacks use.
        setView();
        if (detailCame) setData(null); // a detail that came before the page was made fills it now
    }

    private void setView() {
        // The cast throws if the host is not AlbumActivity.
        albumid = ((AlbumActivity) getActivity()).getAlbumId();
        AppUser APPUSER = XswApplication.APP.user;
        if (APPUSER != null) {
            // Without a signed-in user, stuId stays 0.
            stuId = APPUSER.getId();
        }
        initRecyclerview();
        initRefreshLayout();
    }

    /**
     * Adapter positions at drag start and drag end, both 0-based.
     */
    int ordSrc,ordTarget;
    private void initRecyclerview() {
        if (albumListAdapter == null) {
            albumListAdapter = new AlbumListAdapter();
        }
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                ordSrc=pos;
            }
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                ordTarget=pos;
                // Only a real move is sent. By drag end the adapter has already moved the row, so
                // the item at ordTarget is the dragged one. Positions go out 1-based: a drag from
                // row 2 to row 0 sends 3 and 1. cbSubmitDragSort then reloads the list.
                if (ordSrc!=ordTarget){
                    ItemScript item  = albumListAdapter.getItem(ordTarget);
                    mPresenter.submitDragSort(item.getAlbumId(),stuId,item.getId(),ordSrc+1,ordTarget+1);
                }
            }
        };
        // The callback works on the adapter's own data, so a drag reorders rows inside
        // albumListAdapter itself.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(albumListAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Drag starts disabled. changeAdjust enables it in adjust mode.
        albumListAdapter.disableDragItem();
        albumListAdapter.setOnItemDragListener(onItemDragListener);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(albumListAdapter);
        albumListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too quick are ignored, so a double tap cannot
                // open two dialogs or submit two orders.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemScript item  = (ItemScript) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivMore:
                        openDialog(position,item);
                        break;
                    case R.id.tvBuy:
                        goBuy(position);
                        break;
                    case R.id.tvChart:
                        addChart(position);
                        break;
                }
            }
        });
        albumListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemScript item  = (ItemScript) adapter.getItem(position);
                // The user may open an item they wrote, one they bought, or one whose current
                // price is "0.00" or not above zero. The string check runs first, so a "0.00"
                // price never reaches parseDouble.
                boolean notCost = item.getStuId() == stuId || item.getBought() == 1
                        || "0.00".equals(item.getCurrentPrice()) || Double.parseDouble(item.getCurrentPrice()) <= 0;

                if (!notCost) {
                    showMessage("请先购买");
                    return;
                }
                // Only module ids 84, 85 and 86 open a screen; any other id just shows a message.
                switch (item.getModuleId()){
                    // article
                    case 84: {
                        new RichTextNestedActivity.Builder()
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setUpdateTime(item.getCreateTime())
                                .putExtra("LAST_UPDATE_TIME", 0L)
                                .startActivity(getActivity(), RichTextArticleActivity.class);
                        break;
                    }
                    // video: play all videos of the list, starting at the clicked one
                    case 85: {
                        List<ItemScript> recommendList = adapter.getData();
                        int currentPosition = 0;
                        ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                        // Only module 85 rows join the playlist, and currentPosition counts within
                        // that playlist, not within the adapter. For rows [article, video A, video
                        // B] with B clicked, videoItems is [A, B] and currentPosition is 1.
                        for (int i=0;i<recommendList.size(); i++) {
                            ItemScript videoItem = recommendList.get(i);
                            if (videoItem.getModuleId() == 85) {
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
                                        .setFocus(videoItem.getFan() == 1)
                                        .setLiked("0")
                                        .setLikes("" + videoItem.getLikes())
                                        .setComments("" + videoItem.getComment())
                                        .setCollected("1")
                                        .setCollect("" + videoItem.getCollect())
                                        .setWatch(String.valueOf(videoItem.getWatch())));
                            }
                        }
                        UIVideoAgent.getInstance().startPlayer(
                                getContext(),
                                1,
                                -1,
                                currentPosition,
                                videoItems);
                        break;
                    }
                    // video article
                    case 86: {
                        // Unlike the article case, this also passes the item id, and the summary
                        // as content.
                        new RichTextNestedActivity.Builder()
                                .setId(String.valueOf(item.getId()))
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setContent(item.getSummary())
                                .setUpdateTime(item.getCreateTime())
                                .startActivity(getActivity(), RichTextVideoActivity.class);

                        break;
                    }
                    default:
                        showMessage("该类型正在开发中");
                        break;
                }
            }
        });

    }
    private void openDialog(int pos,ItemScript item) {
        if (item!=null){
            // The dialog gets 1 when the item belongs to the user and 2 otherwise.
            AlbumDetailListMoreDialog dialog = new AlbumDetailListMoreDialog(mContext,item.getStuId()==stuId?1:2);
            // Remove sends the item id with its row position, which cbSubmitDelItem later uses to
            // drop the row. Report opens the report dialog for the item's author.
            dialog.addMoreListener(new AlbumDetailListMoreDialog.OnMoreListener() {
                @Override
                public void removeListener() { mPresenter.submitDelItem(pos,item.getId()); }
                @Override
                public void reportListener() { openReprtDialog(item.getModuleId(),item.getRelateId(),item.getStuId(),item.getPhoto(),item.getNickName()); }
            });
            new XPopup.Builder(mContext).enableDrag(false).asCustom(dialog).show();
        }
    }
    BasePopupView popupReportView;
    /**
     * The popup is kept in popupReportView so cbReqSubmitReport can close it. The report carries
     * the module, relate, author and user ids as strings, plus the text typed in the dialog.
     */
    private void openReprtDialog(int moduleId,int relateId,int authorId,String headUrl,String uname) {
        ReportDialog dialog = new ReportDialog(mContext,headUrl,uname);
        dialog.initListener((content) -> {
            ReqSubmitReport req =new ReqSubmitReport(""+moduleId,""+relateId,""+authorId,""+stuId,content);
            mPresenter.reqSubmitReport(req);
        });
        popupReportView = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show();
    }
    /**
     * Adds the row's item to the cart; cbAddOneChart shows a message when it succeeds.
     */
    private void addChart(int pos) {
        ItemScript item = albumListAdapter.getItem(pos);
        mPresenter.addOneChart(pos,stuId,item.getModuleId(),item.getModuleName(),item.getRelateId());
    }

    /**
     * Builds a one-line order for the row's item. The order price is the current price, while the
     * line price is item.getPrice(). cbSubmitAdd opens the pay screen with the returned order.
     */
    private void goBuy(int pos) {
        ItemScript item = albumListAdapter.getItem(pos);
        ReqAddOrder req = new ReqAddOrder();
        req.setPrice(item.getCurrentPrice());
        req.setStuId(stuId);

        List<ReqAddOrder.ListBean> listBean = new ArrayList<>();
        ReqAddOrder.ListBean bean = new ReqAddOrder.ListBean();
        bean.setAuthorId(item.getStuId());
        bean.setModuleId(item.getModuleId());
        bean.setModuleName(item.getModuleName());
        bean.setPrice(""+item.getPrice());
        bean.setRelateId(item.getRelateId());
        bean.setStuId(stuId);
        bean.setTitle(item.getTitle());
        listBean.add(bean);

        req.setList(listBean);
        mPresenter.submitAdd(req);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so a pull never fires the refresh listener. Rows load through
        // load-more, which passes isRefresh false so they are appended.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> {
            mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            mPresenter.reqlistRel(false, albumid, ownerId, ord, curPage);
        });
    }

    @Override
    public void setData(@Nullable Object data) {
        detailCame = true;
        if (getView() == null) return; // not made yet: initData fills it
        ownerId = ((AlbumActivity) getActivity()).getOwnerId();
        // Only the album owner keeps the adjust button and dragging; for any other user the button
        // is hidden and drag is disabled.
        if (ownerId != stuId) {
            tvAdjust.setVisibility(View.GONE);
            if (albumListAdapter != null) {
                albumListAdapter.disableDragItem();
            }
        }
        // This first request replaces the list, since isRefresh is true.
        viewState.showLoading();
        mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbReqlistRel(boolean success, boolean isRefresh,int total, List<ItemScript> list) {
        // This runs before the success check, so a failed request also updates the label and chips
        // with the total it passed in.
        initNums(total);
        if (isRefresh)
            refreshLayout.finishRefresh();

        // A page with fewer than 10 rows, or a null list, is taken as the last page and stops
        // further load-more; a failed request leaves it on, so the same page is asked again.
        if (!success || list != null && list.size() >= 10)
            refreshLayout.finishLoadMore();
        else
            refreshLayout.finishLoadMoreWithNoMoreData();

        // A failed request keeps the rows already shown, and shows the error state only when the
        // list is empty.
        if (!success) {
            if (albumListAdapter.getItemCount() == 0)
                viewState.showError();
        } else {
            // A refresh replaces the rows; a load-more appends them.
            if (isRefresh)
                albumListAdapter.setNewData(list);
            else
                albumListAdapter.addData(list);
            int nums= albumListAdapter.getItemCount();
            // The header bar is hidden when the list is empty and shown again when rows arrive.
            if (nums == 0) {
                viewState.showEmpty();
                llTop.setVisibility(View.GONE);
            } else {
                viewState.showContent();
                llTop.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void cbAddOneChart(int position,boolean isAdd) {
        // The cart message shows only when the add succeeded.
        if (isAdd&&albumListAdapter!=null){
            showMessage("已加购物车");
        }
    }

    @Override
    public void cbSubmitAdd(ResOrder result) {
        // A null order result opens nothing.
        if (result!=null){
            NowPayActivity.gotoNowPayActivity(mContext,""+result.getPrice(),result.getId());
        }
    }

    @Override
    public void cbSubmitDelItem(boolean success,int pos) {
        if (success){
            if (albumListAdapter!=null){
                // The row removed is the one at the position captured when its dialog opened.
                albumListAdapter.remove(pos);
                albumListAdapter.notifyItemChanged(pos);
            }
        }
    }
    /**
     * Both event handlers reload from scratch when the event asks for a refresh. The null check
     * skips the reload while there is no presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHasBuy event) {
        if (event.isRefreshEvent()) {
            if (mPresenter != null) {
                mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDraft event) {
        if (event.isRefreshEvent()) {
            if (mPresenter != null) {
                mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
            }
        }
    }

    @Override
    public void cbReqSubmitReport() {
        // Closes the report popup once the presenter reports that the submit is done.
        if (popupReportView.isShow()){
            popupReportView.dismiss();
        }
    }

    @Override
    public void cbSubmitDragSort() {
        // Reloads with isRefresh true after a drag sort is submitted, so the locally moved rows
        // are replaced by a fresh request's rows.
        viewState.showLoading();
        mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
    }

    /**
     * Builds one chip per page of size rows, allNums/rows rounded up and at least 1 chip. For 120
     * items that gives 3 chips: "1~50", "51~100" and "101~150". The chip of curPage is the one
     * marked picked.
     */
    private void initNums(int allNums) {
        // Nothing changes when the total is the same. Because albumNums starts at 0, a first total
        // of 0 leaves the label and the chips untouched.
        if (allNums==albumNums)return;
        albumNums=allNums;
        tvAllNums.setText("共"+allNums+"篇");
        // Ceiling division: 120 items give (120+49)/50 = 3, and 0 items still give 1 chip.
        int items = Math.max(1, (allNums+rows-1)/rows);
        List<PageNum> pageNums =new ArrayList<>();
        for (int i=0;i<items;i++){
            PageNum pn =new PageNum();
            pn.setPage(i+1);
            pn.setTitle( ((i*rows)+1)+"~"+((i+1)*rows));
            pageNums.add(pn);
        }
        // If curPage is past the last chip, no chip is marked; for example curPage 3 after the
        // total drops to 60, which gives 2 chips.
        if (curPage <= items) pageNums.get(curPage - 1).setPick(true);

        // The adapter and its click listener are created once. Later calls keep that adapter and
        // give it the newly built pageNums list.
        if (baseAdapter==null){
            baseAdapter = new BaseQuickAdapter<PageNum,BaseViewHolder>(R.layout.item_album_num,pageNums){
                @Override
                protected void convert(BaseViewHolder helper, PageNum item) {
                    TextView title = helper.getView(R.id.tvTitle);
                    title.setText(item.getTitle());
                    // The selected state gives the picked chip its look.
                    if (item.isPick){
                        title.setSelected(true);
                    }else {
                        title.setSelected(false);
                    }

                }
            };
            baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    setPickPos(position);
                }
            });
        } else {
            baseAdapter.setNewData(pageNums);
        }
        // The layout manager and the adapter are set again on each rebuild.
        ArmsUtils.configRecyclerView(rvNum, new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvNum.setAdapter( baseAdapter);
    }

    /**
     * Tapping the chip that is already picked does nothing. Otherwise that chip becomes the only
     * picked one, curPage takes its page, and the list reloads with isRefresh true so that page
     * replaces the rows.
     */
    private void setPickPos(int pos) {
        PageNum pageNum = (PageNum) baseAdapter.getItem(pos);
        if (pageNum.isPick){
            return;
        }else {
            List<PageNum> ls = baseAdapter.getData();
            for (int i=0;i<ls.size();i++){
                PageNum pn = ls.get(i);
                if (i==pos){
                    pn.setPick(true);
                }else {
                    pn.setPick(false);
                }
            }
            baseAdapter.notifyDataSetChanged();
            curPage=pageNum.getPage();
            mPresenter.reqlistRel(true, albumid, ownerId, ord, curPage);
        }
    }
    /**
     * One chip of the page strip: its 1-based page, its range label, and whether it is picked.
     */
    private class PageNum{
        int page;
        String title;
        boolean isPick;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isPick() {
            return isPick;
        }

        public void setPick(boolean pick) {
            isPick = pick;
        }
    }

}
