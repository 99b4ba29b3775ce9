/*
 * Lazily loaded tab that lists the signed-in user's collected items for one tab and opens each
 * item's detail screen. create() packs the tab and position into arguments. initData reads them
 * together with the user id and sets up the list and refresh listeners. The first lazy load,
 * pull-to-refresh and load-more all send the same ReqMyCollectList(stuId, tabId) to the presenter,
 * with only the refresh flag differing. The presenter answers through cbReqMyCollectList, which
 * settles the refresh footer, fills the adapter and switches the status view. The per-row more
 * button opens a dialog whose delete request comes back through cbReqRemoveScriptCollect to drop
 * that row.
 */
package com.briletix.atteacher.mvp.ui.fragment.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabMyCollectComponent;
import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCollectList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabMyCollectPresenter;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyCollectAdapter;
import com.briletix.atteacher.mvp.ui.dialog.MyCollectMoreDialog;

import java.util.ArrayList;
import java.util.List;

public class TabMyCollectFragment extends BaseLazyLoadFragment<TabMyCollectPresenter> implements TabMyCollectContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    MyCollectAdapter myCollectAdapter;

    /**
     * tabId stays -1 and stuId stays 0 when no tab argument or no logged-in user is present, and
     * these defaults are then sent in every request.
     */
    private int tabId = -1;
    int stuId = 0;


    /**
     * Creates the fragment without arguments, so initData returns before setView and neither the
     * list nor the refresh listeners are set up.
     */
    public static TabMyCollectFragment newInstance() {
        return new TabMyCollectFragment();
    }

    /**
     * initData needs both entries: a null tab or a missing position stops setup, and the position
     * is used only as that presence check.
     */
    public static Fragment create(TabCommon data, int position) {
        TabMyCollectFragment fragment = new TabMyCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // The status view stays on loading until cbReqMyCollectList switches it to content, empty
        // or error.
        viewState.showLoading();
        ReqMyCollectList req = new ReqMyCollectList(stuId, tabId);
        mPresenter.reqMyCollectList(true, req);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabMyCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_collect, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The user id is read once here, so a user change after the view is created is not picked
        // up until initData runs again.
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

        if (tab == null || position == -1) {
            return;
        } else {
            tabId = tab.getId();
        }
        setView();
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Load-more can fire automatically on scrolling to the end; it sends false so the
        // presenter appends rather than replaces.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> {
            mPresenter.reqMyCollectList(true, new ReqMyCollectList(stuId, tabId));
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            mPresenter.reqMyCollectList(false, new ReqMyCollectList(stuId, tabId));
        });
    }

    private void initRecRecyclerview() {
        // The adapter is kept while the fragment instance lives and is rebound to each new
        // RecyclerView, so already loaded rows survive a view rebuild.
        if (myCollectAdapter == null) {
            myCollectAdapter = new MyCollectAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myCollectAdapter);
        //列item 按钮点击事件
        myCollectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-click guard covers only child-view clicks; whole-row clicks below have
                // no such guard.
                if (FastClickUtil.isFastClick()) return;
                if (view.getId() == com.briletix.faqs.student.R.id.ivMore) {
                    //点击更多操作，弹出删除收藏选项
                    openMoreDialog(position);
                }
            }
        });

        //列 item 点击事件
        myCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemDraft item = (ItemDraft) adapter.getItem(position);
                // The module id chooses the destination, and ids not listed fall through to
                // default and do nothing.
                switch (item.getModuleId()) {
                    case 84: {//文章，新版本富文本格式
                        // Articles pass the item's own last update time, while modules 94 to 96
                        // open the same activity with 0L and setComeFromID(1).
                        new RichTextNestedActivity.Builder().setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId())).setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName()).setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle()).setUpdateTime(item.getCreateTime())
                                .putExtra("LAST_UPDATE_TIME", item.getLastUpdateTime())
                                .startActivity(getContext(), RichTextArticleActivity.class);
                    }
                    break;
                    case 85: { //视频短片
                        // The playlist is built from every adapter row whose item type is 85, and
                        // currentPosition is the clicked item's index in that filtered list, not
                        // its adapter position. For rows [article, video A, article, video B],
                        // tapping B gives currentPosition 1. If no row of type 85 has the clicked
                        // id, it stays 0 and the first video starts.
                        int currentPosition = 0;
                        List<ItemDraft> recommendList = adapter.getData();
                        ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                        ItemDraft videoItem;
                        for (int i = 0; i < recommendList.size(); i++) {
                            videoItem = recommendList.get(i);
                            if (videoItem.getItemType() == 85) {
                                if (videoItem.getId() == item.getId()) {//当前页
                                    currentPosition = videoItems.size();//注意：是与集合的位置统一
                                }
                                // Each entry is marked collected ("1") and not liked ("0")
                                // regardless of the item, since only collected items appear in
                                // this list.
                                videoItems.add(new VideoSourceData().setId(videoItem.getRelateId())
                                        .setVideoId(videoItem.getVideoId()).setTitle(videoItem.getTitle())
                                        .setCover(videoItem.getCover()).setFirstFrame(videoItem.getFirstFrame())
                                        .setDescription(videoItem.getSummary()).setCreateTime(videoItem.getCreateTime())
                                        .setStuId(videoItem.getStuId()).setPhoto(videoItem.getPhoto()).setNickName(videoItem.getNickName())
                                        .setDomain(videoItem.getDomain()).setFocus("1".equals(videoItem.getFan()))
                                        .setLiked("0").setLikes(videoItem.getLikes()).setComments(videoItem.getComment())
                                        .setCollected("1").setCollect(videoItem.getCollect()).setWatch(String.valueOf(videoItem.getWatch())));
                            }
                        }
                        UIVideoAgent.getInstance().startPlayer(getContext(), 1, -1, currentPosition, videoItems);
                    }
                    break;
                    case 86: {//微课视频
                        new RichTextNestedActivity.Builder().setId(String.valueOf(item.getId()))
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId())).setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName()).setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle()).setContent(item.getSummary()).setUpdateTime(item.getCreateTime())
                                .startActivity(getActivity(), RichTextVideoActivity.class);
                    }
                    break;
                    case 94:
                    case 95:
                    case 96: {
                        new RichTextNestedActivity.Builder().setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setUpdateTime(item.getCreateTime())
                                .setComeFromID(1)
                                .putExtra("LAST_UPDATE_TIME", 0L)
                                .startActivity(getActivity(), RichTextArticleActivity.class);
                    }
                    break;
                    case 89: {//音乐专辑/我的专辑
                        // The album id is relateId when it is positive, otherwise the item's own
                        // id; the delete request below picks its id by the same rule.
                        int id;
                        if (item.getRelateId() > 0) {
                            id = item.getRelateId();
                        } else {
                            id = item.getId();
                        }
                        AlbumActivity.gotoAlbumDetail(mContext, id);
                    }
                    break;
                    case 91: { //图集
                        new RichTextNestedActivity.Builder().setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setUpdateTime(item.getCreateTime())
                                .putExtra("photo_multi", (item.getCover() == null) ? "" : item.getCover())
                                .startActivity(getActivity(), RichTextDynamicActivity.class);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * pos is captured when the dialog opens and is passed to the presenter, so the removal
     * callback gets back the same index the user chose.
     */
    private void openMoreDialog(int pos) {
        MyCollectMoreDialog dialog = new MyCollectMoreDialog(mContext);
        dialog.initInters(new MyCollectMoreDialog.OnDelCollectInters() {
            @Override
            public void delCollectInters() {
                if (myCollectAdapter != null) {
                    // The item is read from the adapter only when delete is confirmed, so it
                    // reflects the list at that moment.
                    ItemDraft item = myCollectAdapter.getItem(pos);
                    int id;
                    if (item.getRelateId() > 0) {
                        id = item.getRelateId();
                    } else {
                        id = item.getId();
                    }
                    ReqSubmitCollect req = new ReqSubmitCollect();
                    req.setId(id);
                    req.setModule(item.getModuleId() + "");
                    req.setAuthorId(item.getStuId() + "");
                    req.setStuId(stuId);
                    // Sends 0 for the like flag.
                    req.setLike(0);//是否点赞
                    mPresenter.reqRemoveScriptCollect(pos, req);
                }
            }
        });
        // Dragging is disabled, so the sheet closes only through its own actions or the popup's
        // default outside-touch handling.
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void cbReqMyCollectList(boolean success, boolean isRefresh, List<ItemDraft> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A page of 10 or more, or a failed request, counts as possibly having more; a successful
        // page of fewer, or a null list, ends load-more.
        if (!success || (list != null && list.size() >= 10)) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // On failure the rows already shown are kept, and the error state appears only when the
        // list is still empty, for example after a failed first load.
        if (!success) {
            if (myCollectAdapter.getItemCount() == 0) {
                viewState.showError();
            }
            return;
        }
        // Refresh replaces the whole list and load-more appends the page; the status view is then
        // chosen from the total count, so an empty refresh shows the empty state.
        if (isRefresh) {
            myCollectAdapter.setNewData(list);
        } else {
            myCollectAdapter.addData(list);
        }
        if (myCollectAdapter.getItemCount() == 0) {
            viewState.showEmpty();
        } else {
            viewState.showContent();
        }
    }

    @Override
    public void cbReqRemoveScriptCollect(int delPos, boolean success) {
        if (success && myCollectAdapter != null) {
            // After remove(delPos), the row now at delPos is the one that followed the deleted
            // item, and that row is the one notifyItemChanged redraws.
            myCollectAdapter.remove(delPos);
            myCollectAdapter.notifyItemChanged(delPos);
            // The empty state is shown only when the last row is removed; a failed delete changes
            // nothing on screen.
            if (myCollectAdapter.getData().size() == 0) {
                viewState.showEmpty();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }
}
