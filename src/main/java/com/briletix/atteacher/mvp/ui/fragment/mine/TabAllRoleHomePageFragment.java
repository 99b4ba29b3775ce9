/*
 * Shows one tab of a user's home page as a paged list of posts, and opens each post's detail
 * screen when it is tapped. create packs the tab and its position into arguments. initData reads
 * them along with the current user's id and the author id from the host AllRoleHomePageActivity,
 * then builds the list and the pull-to-refresh handlers. lazyLoadData, refresh and load-more all
 * go through listMineDraft, which asks for page `page` and passes the result to cbReqListMineDraft
 * to update the adapter, the refresh layout and the loading, empty or error state. The adapter
 * only exists once initData reaches setView, so loading is skipped until then.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.ui.player.VideoPlayerActivity;
import com.company.business.video.utils.UIVideoActivityManager;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListMineDraft;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyHomepageAdapter;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabAllRoleHomePageFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MyHomepageAdapter myHomepageAdapter;
    AllRoleHomePageActivity activity;
    /**
     * Stays -1 until initData reads the tab's id from its arguments; it is sent with every list
     * request.
     */
    private int tabId = -1;
    /**
     * Both ids stay 0 when no user is logged in or initData returns early. myId is the current
     * user, authorId is the author taken from the host activity, and both go into each request.
     */
    int authorId = 0;
    int myId = 0;
    String name;
    String photo;
    boolean isMe = true;
    /**
     * The next page to ask for. A refresh resets it to 1, and it goes up by one only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    int page = 1;

    /**
     * Creates the fragment with no arguments, so initData returns before the list is set up and
     * lazyLoadData then loads nothing.
     */
    public static TabAllRoleHomePageFragment newInstance() {
        return new TabAllRoleHomePageFragment();
    }

    /**
     * The position is only checked against -1 in initData; passing -1, or a null tab, leaves the
     * fragment without a list.
     */
    public static Fragment create(TabCommon data, int position) {
        TabAllRoleHomePageFragment f = new TabAllRoleHomePageFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", position);
        args.putParcelable("KEY_TAB_DATA", data);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void lazyLoadData() {
        // Nothing is loaded if initData returned early, because the list was never set up.
        if (myHomepageAdapter == null) {
            return;
        }
        viewState.showLoading();
        listMineDraft(true, new ReqListMineDraft(authorId, myId, tabId));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_homepage, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            myId = user.getId();
        }
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabCommon parcelable = args.getParcelable("KEY_TAB_DATA");
        int tabChildPosition = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        if (parcelable == null || tabChildPosition == -1) {
            return;
        }
        tabId = parcelable.getId();
        // The host must be AllRoleHomePageActivity, or this cast throws ClassCastException; the
        // author fields are read from it once, here.
        activity = (AllRoleHomePageActivity) getActivity();
        name = activity.getAuthorName();
        photo = activity.getPicUrl();
        authorId = activity.getAuthorId();
        // isMe is true only when the shown author is the current user; for example, authorId 42
        // and myId 42 give true.
        if (authorId == myId) {
            isMe = true;
        } else {
            isMe = false;
        }
        // setView runs last, so the adapter exists only when both arguments were valid.
        setView();
    }


    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Each trigger builds a fresh request, and listMineDraft sets its page: 1 for a refresh,
        // the current page for a load-more.
        refreshLayout.setOnRefreshListener(refresh -> listMineDraft(true, new ReqListMineDraft(authorId, myId, tabId)));
        refreshLayout.setOnLoadMoreListener(load -> listMineDraft(false, new ReqListMineDraft(authorId, myId, tabId)));
    }

    private void listMineDraft(boolean isRefresh, ReqListMineDraft req) {
        // For example, after pages 1 and 2 have loaded, page is 3: a load-more sends 3 and a
        // refresh sends 1 again.
        if (isRefresh) page = 1;
        req.setPage(page);
        RetrofitManager.getInstance().mApis.listMineDraft(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                            if (res.getSuccess()) {
                                cbReqListMineDraft(true, isRefresh, res.getResult().list);
                                // page moves on only after the callback has taken the list, so the
                                // next load-more asks for the following page.
                                page++;
                            } else {
                                // A server-side failure is handled like a request error.
                                cbReqListMineDraft(false, isRefresh, null);
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            // Errors from the request take the same path as an unsuccessful
                            // response, and their message is shown as a toast and logged.
                            cbReqListMineDraft(false, isRefresh, null);
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }

    /**
     * Updates the refresh layout and the adapter from one response; list is null whenever success
     * is false.
     */
    private void cbReqListMineDraft(boolean success, boolean isRefresh, List<ItemDraft> list) {
        if (isRefresh) {
            // Only a refresh stops the refresh animation; the load-more footer is closed by one of
            // the branches below in every case.
            refreshLayout.finishRefresh();
        }
        // A full page is assumed to hold 10 items. Fewer than 10, or null, turns load-more off
        // until the next refresh. For example, a page of 7 items means there is no more data.
        // A failed load-more keeps load-more on so the same page can be asked for again.
        if (!success && !isRefresh) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (success) {
            if (isRefresh) {
                // A refresh replaces the whole list, while a successful load-more with a null list
                // adds nothing.
                myHomepageAdapter.setNewData(list);
            } else if (list != null) {
                myHomepageAdapter.addData(list);
            }

            if (myHomepageAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        } else {
            // On failure the listed items stay in place, and the error view shows only when
            // nothing is listed, as when a first load fails.
            if (myHomepageAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    /**
     * The adapter is created only on the first call, so a later call keeps its data; the click
     * handlers are set on it each time.
     */
    private void initRecRecyclerview() {
        List<ItemDraft> recommendList = new ArrayList<>();
        if (myHomepageAdapter == null) {
            myHomepageAdapter = new MyHomepageAdapter(recommendList);
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(myHomepageAdapter);
        myHomepageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoScriptAction(adapter, position);
            }
        });
        myHomepageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemDraft item = (ItemDraft) adapter.getItem(position);
                // Only the cover image has a child-click action, and it opens the picture only
                // when the item's cover URL is non-empty.
                switch (view.getId()) {
                    case com.briletix.faqs.student.R.id.rivCover:
                        String url = item.getCover();
                        if (!TextUtils.isEmpty(url)) {
                            MyUtils.showOnePic(mContext, (ImageView) view, url);
                        }
                        break;

                }
            }
        });
    }

    /**
     * 跳转视频或图文详情
     */
    private void gotoScriptAction(BaseQuickAdapter adapter, int position) {
        // The item's module id picks the detail screen; ids other than 84, 85, 86, 89 and 91 do
        // nothing.
        ItemDraft child = (ItemDraft) adapter.getItem(position);
        switch (child.getModuleId()) {
            case 84://文章
                // Articles pass the item's own author data and its last update time as the
                // LAST_UPDATE_TIME extra.
                new RichTextNestedActivity.Builder().setModuleId(String.valueOf(child.getModuleId()))
                        .setRelateId(String.valueOf(child.getRelateId()))
                        .setAuthorId(String.valueOf(child.getStuId()))
                        .setAuthorName(child.getNickName())
                        .setAuthorAvatar(child.getPhoto())
                        .setTitle(child.getTitle())
                        .setUpdateTime(child.getCreateTime())
                        .putExtra("LAST_UPDATE_TIME", child.getLastUpdateTime())
                        .startActivity(getActivity(), RichTextArticleActivity.class);
                break;
            case 85://视频
                // The player gets every listed item of type 85, not only the tapped one, and
                // starts at the tapped item's index in that list, found by id. For example, items
                // [article, video A, video B] with B tapped give two videos and currentPosition 1;
                // if no id matches, it stays 0.
                int currentPosition = 0;
                List<ItemDraft> recommendList = adapter.getData();
                ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                for (int i = 0; i < recommendList.size(); i++) {
                    ItemDraft videoItem = recommendList.get(i);
                    if (videoItem.getItemType() == 85) {
                        if (videoItem.getId() == child.getId()) {
                            currentPosition = videoItems.size();
                        }
                        // Each entry copies the draft's fields. Focus is true only when fan equals
                        // "1", while liked and collected are fixed to "0" and "1".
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
                                .setLiked("0")
                                .setLikes(videoItem.getLikes())
                                .setComments(videoItem.getComment())
                                .setCollected("1")
                                .setCollect(videoItem.getCollect())
                                .setWatch(String.valueOf(videoItem.getWatch()))
                        );
                    }
                }

                //finish掉其他播放页
                UIVideoActivityManager.getInstance().finishActivity(VideoPlayerActivity.class);
                // The built list and the tapped item's index within it go to the player.
                UIVideoAgent.getInstance().startPlayer(getContext(), 1, -1, currentPosition, videoItems);
                break;
            case 86://视频
                // Of the rich-text cases here, this is the only one that passes the item id, and
                // it sends the summary as content.
                new RichTextNestedActivity.Builder().setId(String.valueOf(child.getId()))
                        .setModuleId(String.valueOf(child.getModuleId()))
                        .setRelateId(String.valueOf(child.getRelateId()))
                        .setAuthorId(String.valueOf(child.getStuId()))
                        .setAuthorName(child.getNickName())
                        .setAuthorAvatar(child.getPhoto())
                        .setTitle(child.getTitle())
                        .setContent(child.getSummary())
                        .setUpdateTime(child.getCreateTime())
                        .startActivity(getActivity(), RichTextVideoActivity.class);
                break;
            case 89://图册详情
                // The album detail is opened with the related id alone.
                AlbumActivity.gotoAlbumDetail(mContext, child.getRelateId());
                break;
            //动态
            case 91:
                // Dynamic posts take the author name and avatar from the host activity rather than
                // from the item. The cover goes in the photo_multi extra, or an empty string when
                // it is null.
                new RichTextNestedActivity.Builder().setModuleId(String.valueOf(child.getModuleId()))
                        .setRelateId(String.valueOf(child.getRelateId()))
                        .setAuthorId(String.valueOf(child.getStuId()))
                        .setAuthorName(activity.getAuthorName())
                        .setAuthorAvatar(activity.getPicUrl())
                        .setTitle(child.getTitle())
                        .setUpdateTime(child.getCreateTime())
                        .putExtra("photo_multi", child.getCover() == null ? "" : child.getCover())
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
                break;
        }
    }

    /**
     * Nothing is done with data passed here; the list comes only from listMineDraft.
     */
    @Override
    public void setData(Object data) {
    }
}
