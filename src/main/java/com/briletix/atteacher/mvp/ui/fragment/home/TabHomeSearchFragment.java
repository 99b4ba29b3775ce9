/*
 * Shows one tab of search results as a paged list that can be refreshed, extended and tapped.
 * create stores the tab in the arguments, initData reads the user and the host activity's search
 * text, and the injected presenter's listSearch requests the first page. The presenter answers
 * through cbListSearch, which fills the adapter and drives the refresh and status views.
 * Pull-to-refresh, load-more and setData messages call listSearch again with the shared tabId,
 * stuId and searchKey. Item taps open detail screens or the video player, and the more button
 * opens a popup whose favorite and feedback callbacks close it.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabHomeSearchComponent;
import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeSubmitFeedback;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabHomeSearchPresenter;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeSearchActivity;
import com.briletix.atteacher.mvp.ui.adapter.HomeSearchMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.RecommendMoreDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Tab
 */
public class TabHomeSearchFragment extends XswBaseFragment<TabHomeSearchPresenter> implements TabHomeSearchContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    //当前页数
    int page = 1;
    //当前学生ID
    int stuId = 0;
    //当前Tab的ID
    private int tabId = -1;
    //搜索关键字
    String searchKey = null;

    /**
     * Created once in initRecyclerview and then reused; cbListSearch replaces its data on a
     * refresh and appends to it on load-more.
     */
    HomeSearchMultiAdapter commonAdapter;

    public static TabHomeSearchFragment newInstance() {
        return new TabHomeSearchFragment();
    }

    /**
     * Packs the tab data and its child position into the arguments; initData returns early without
     * loading unless both are present, and it treats a position of -1 as missing.
     */
    public static Fragment create(TabCommon data, int pos) {
        TabHomeSearchFragment frag = new TabHomeSearchFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", pos);
        args.putParcelable("KEY_TAB_DATA", data);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Builds the component from the app component and this view; the inject call fills mPresenter,
     * which every listSearch and submit call here depends on.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabHomeSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.home_search_recyclerview_common;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no logged-in user, stuId stays 0 and is still sent with every request.
        AppUser user = XswApplication.APP.user;
        if (user != null) stuId = user.getId();

        Bundle args = getArguments();
        if (args == null) return;
        TabCommon c = args.getParcelable("KEY_TAB_DATA");
        int pos = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        // Returning here skips setView, so neither the adapter nor the refresh listeners are set
        // up, and no request is made.
        if (c == null || pos == -1) return;
        tabId = c.getId();

        // The host must be a HomeSearchActivity or this cast throws ClassCastException; the
        // refresh listener makes the same cast.
        searchKey = ((HomeSearchActivity)getActivity()).getSearchText();

        setView();

        // The loading state stays until cbListSearch switches it to content, empty or error.
        viewState.showLoading();
        mPresenter.listSearch(true, tabId, stuId, searchKey);
    }

    private void setView() {
        initRecyclerview();
        initRefreshLayout();
    }

    private void initRecyclerview() {
        if (commonAdapter == null) {
            commonAdapter = new HomeSearchMultiAdapter(null);
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(commonAdapter);

        //点击事件
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated quick taps are dropped before any screen is opened.
                if (FastClickUtil.isFastClick()) return;
                ItemHomeSearch item = (ItemHomeSearch)adapter.getItem(position);

                // The item type picks the target: 84 and 86 open rich-text screens with different
                // fields, 85 starts the video player, 89 opens an album, and any other type does
                // nothing.
                switch (item.getItemType()) {
                    case 84:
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
                    case 86:
                        new RichTextNestedActivity.Builder()
                                .setId(String.valueOf(item.getId()))
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setContent(item.getSummary())
                                .setUpdateTime(item.getPublishTime())
                                .startActivity(getActivity(), RichTextVideoActivity.class);
                        break;
                    case 85:
                        //播放视频
                        int currentPosition  = 0;
                        // Builds the player queue from every loaded item whose moduleId is 85.
                        // cbListSearch sets each item's moduleId to tabId, so this filter follows
                        // the tab rather than the item type.
                        List<ItemHomeSearch> recommendList = adapter.getData();
                        ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                        for (int i = 0; i < recommendList.size(); i++) {
                            ItemHomeSearch videoItem = recommendList.get(i);
                            if (videoItem.getModuleId() == 85) {
                                // The clicked item's index is the queue size just before it is
                                // added. With video items A, B and C and B tapped, A is already
                                // queued, so currentPosition becomes 1.
                                if (videoItem.getId() == item.getId()) currentPosition = videoItems.size();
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
                                        .setFocus("1".equals(String.valueOf(videoItem.getFan())))
                                        .setLiked(videoItem.getLiked())
                                        .setLikes(String.valueOf(videoItem.getLikes()))
                                        .setComments(String.valueOf(videoItem.getComment()))
                                        .setCollected(videoItem.getCollected())
                                        .setCollect(String.valueOf(videoItem.getCollect()))
                                        .setWatch(String.valueOf(videoItem.getWatch()))
                                );
                            }
                        }
                        // Passes the whole queue together with the clicked video's index, so
                        // playback starts at that video.
                        UIVideoAgent.getInstance().startPlayer(getContext(), 1, -1, currentPosition, videoItems);
                        break;
                    case 89:
                        // The id is parsed as an int, so a non-numeric id throws
                        // NumberFormatException.
                        AlbumActivity.gotoAlbumDetail(mContext, Integer.parseInt(item.getId()));
                        break;
                }

            }
        });

        //子元素点击
        commonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                ItemHomeSearch item = (ItemHomeSearch) adapter.getItem(position);
                int viewId = view.getId();
                // Only the more button reacts; clicks on other child views are ignored.
                if (viewId == com.briletix.faqs.student.R.id.ivMore) {
                    //更多
                    openItemMoreDialog(item);
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新
        refreshLayout.setOnRefreshListener(rf -> {
            // A pull refresh rereads the activity's search text, so edits made since the last
            // search take effect.
            searchKey = ((HomeSearchActivity)getActivity()).getSearchText();

            mPresenter.listSearch(true, tabId, stuId, searchKey);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(rf -> {
            // Keeps the stored searchKey and passes false instead of true; cbListSearch appends
            // the results when isRefresh is false.
            mPresenter.listSearch(false, tabId, stuId, searchKey);
        });
    }

    @Override
    public void setData(Object data) {
        // Only a Message whose what is EVENT_REF_HOME_SEARCH_TAB reloads the list, and anything
        // else is ignored. Its obj is cast to String and becomes the new searchKey.
        if (data == null || !(data instanceof Message)) return;
        if (((Message)data).what == Events.EVENT_REF_HOME_SEARCH_TAB) {
            searchKey = (String) ((Message)data).obj;
            viewState.showLoading();
            mPresenter.listSearch(true, tabId, stuId, searchKey);
        }
    }

    @Override
    public void cbListSearch(boolean success, boolean isRefresh, List<ItemHomeSearch> list) {
        //刷新完成
        if (isRefresh) refreshLayout.finishRefresh();

        //加载更多完成
        if (!success || (list != null && list.size() >= 10)) refreshLayout.finishLoadMore();
        else refreshLayout.finishLoadMoreWithNoMoreData();

        // On failure the current list stays; the error view appears only when nothing has been
        // loaded yet.
        if (!success) {
            if (commonAdapter.getItemCount() == 0) {
                viewState.showError();
            }
            return;
        }

        if (list != null) {
            // Each returned item is tagged with tabId as its moduleId, which the video queue
            // filter and the favorite and feedback requests later read.
            for (ItemHomeSearch item: list) item.setModuleId(tabId);
        }
        if (isRefresh) commonAdapter.setNewData(list);
        else commonAdapter.addData(list);

        // The status view follows the adapter's total count, so an empty extra page after earlier
        // results still shows content.
        if (commonAdapter.getItemCount() == 0) {
            viewState.showEmpty();
        } else {
            viewState.showContent();
        }
    }

    /**
     * Kept so the collect and feedback callbacks can close the popup; it is null until a more
     * dialog has been opened.
     */
    BasePopupView morePopup;
    //打开Item的更多弹窗
    private void openItemMoreDialog(ItemHomeSearch item) {
        RecommendMoreDialog addContent = new RecommendMoreDialog(mContext, new RecommendMoreDialog.RecMoreInterface() {
            @Override
            public void addToFavorites() {
                ReqSubmitCollect c = new ReqSubmitCollect();
                // The item id must parse as an int. The request carries the tab-derived moduleId
                // as its module, the author's id, the current stuId and a like value of 1.
                c.setId(Integer.parseInt(item.getId()));
                c.setModule(item.getModuleId()+"");
                c.setAuthorId(item.getStuId()+"");
                c.setStuId(stuId);
                c.setLike(1);
                mPresenter.reqSubmitCollect(c);
            }

            @Override
            public void submit(String content, String tags) {
                ReqHomeSubmitFeedback req = new ReqHomeSubmitFeedback();
                // The feedback request carries the item id, the tab-derived moduleId and the
                // author as strings, along with the chosen tags and the typed content.
                req.setRelateId(item.getId());
                req.setModuleId(item.getModuleId()+"");
                req.setAuthorId(item.getStuId()+"");
                req.setStuId(stuId+"");
                req.setTag(tags);
                req.setDes(content);
                mPresenter.reqSubmitFeedback(req);
            }
        });
        // Touches outside do not close the popup; cbReqSubmitCollect and cbReqSubmitFeedback
        // dismiss it if it is still showing.
        morePopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(addContent);
        morePopup.show();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbReqSubmitCollect() {
        // Closes the more popup when the presenter reports the favorite request, but only if the
        // popup is still showing.
        if (morePopup.isShow()) morePopup.dismiss();
    }

    @Override
    public void cbReqSubmitFeedback() {
        if (morePopup.isShow()) morePopup.dismiss();
    }
}
