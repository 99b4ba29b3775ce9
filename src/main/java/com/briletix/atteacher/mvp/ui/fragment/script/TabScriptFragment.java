/*
 * Shows a paged list of ItemScript entries for one tab, filtered by a state chosen with radio
 * buttons, and opens a detail screen or a video player when a row is tapped. initData reads the
 * current user and the tab arguments, then wires up the radio group, the list and the refresh
 * layout. lazyLoadData, pull-to-refresh, load-more and a radio change each build a ReqScript from
 * tabId, stuId and curState and pass it to the presenter. Results come back through
 * cbReqListDraft, which updates the paging footer, the adapter and the state view. A delete starts
 * in a row's more dialog and finishes in cbOnDelSuccess, which uses pendingDel to find the row
 * again.
 */
package com.briletix.atteacher.mvp.ui.fragment.script;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabScriptComponent;
import com.briletix.atteacher.mvp.contract.TabScriptContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabScriptPresenter;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.ScriptManageAdapter;
import com.briletix.atteacher.mvp.ui.dialog.ScriptMoreDialog;

import java.util.ArrayList;
import java.util.List;

public class TabScriptFragment extends BaseLazyLoadFragment<TabScriptPresenter> implements TabScriptContract.View {

    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.rgLimit)
    RadioGroup rgLimit;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    /**
     * Created only by initRecyclerview, so it stays null when the arguments are missing or
     * invalid.
     */
    ScriptManageAdapter sriptManageAdapter;
    /**
     * Holds items that are waiting for a delete result, keyed by the adapter position at the
     * moment their dialog opened. cbOnDelSuccess removes the entry for its position. A second
     * delete from the same position before the first result arrives overwrites the earlier entry.
     */
    private final SparseArray<ItemScript> pendingDel = new SparseArray<>();
    /**
     * Filter sent with every request. 0 matches the rbAll button that initRadio checks at start,
     * and 1 to 4 come from the other buttons.
     */
    int curState = 0;
    /**
     * Stays -1 when the arguments lack tab data or a position; lazyLoadData still sends its
     * request with -1.
     */
    private int tabId = -1;

    String nickName, photo;
    /**
     * Stays 0 when no user is set. It is sent as the student id with every list request and every
     * delete.
     */
    int stuId = 0;

    public static TabScriptFragment newInstance() {
        return new TabScriptFragment();
    }

    /**
     * Stores the tab and the position in the arguments. initData needs both, and a missing tab or
     * a position of -1 leaves the list unset.
     */
    public static Fragment create(TabCommon data, int position) {
        TabScriptFragment fragment = new TabScriptFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", position);
        args.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // Shows the loading state before the first page; cbReqListDraft later replaces it with
        // content, empty or error.
        viewState.showLoading();

        ReqScript req = new ReqScript(tabId, stuId, curState);
        // true marks a refresh, so cbReqListDraft replaces the adapter data instead of appending
        // to it.
        mPresenter.reqListDraft(true, req);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabScriptComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_script, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the user before the argument checks, so stuId, nickName and photo are set even
        // when the early returns below skip setView.
        AppUser user = XswApplication.APP.user;
        if(user!=null) {
            stuId = user.getId();
            nickName = user.getNickName();
            photo = user.getPhoto();
        }

        Bundle b = getArguments();
        if(b == null) return;

        TabCommon tab = b.getParcelable("KEY_TAB_DATA");
        int position = b.getInt("KEY_TAB_CHILD_POSITION",-1);
        // With invalid arguments no adapter is created; cbReqListDraft checks for that null
        // adapter.
        if(tab==null||position==-1)return;

        tabId = tab.getId();
        setView();
    }

    private void setView() {
        initRadio();
        initRecyclerview();
        initRefreshLayout();
    }

    private void initRecyclerview() {
        // Reuses an existing adapter, so its rows are kept if the view is set up again.
        if (sriptManageAdapter == null) {
            sriptManageAdapter = new ScriptManageAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(sriptManageAdapter);

        sriptManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoScriptAction(adapter, position);
            }
        });

        sriptManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the more dialog opens only once.
                if (FastClickUtil.isFastClick()) return;
                ItemScript item = (ItemScript) adapter.getItem(position);
                if (view.getId() == com.briletix.faqs.student.R.id.ivMore) {
                    openMoreDialog(position, item);
                }
            }
        });
    }

    private void gotoScriptAction(BaseQuickAdapter adapter, int position) {
        ItemScript item = (ItemScript) adapter.getItem(position);

        // Routes by module id. Any id other than 84, 91, 86 and 85 does nothing.
        switch (item.getModuleId()) {
            case 84:

                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getId()))
                        .setAuthorId(String.valueOf(item.getStuId()))
                        .setAuthorName(item.getNickName())
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())
                        .setUpdateTime(item.getCreateTime())
                        .putExtra("LAST_UPDATE_TIME", 0l)
                        .startActivity(getActivity(), RichTextArticleActivity.class);
                break;
            case 91:

                // Unlike the other cases, this passes the current user's nickName and photo as the
                // author instead of the item's. It also sends the cover under photo_multi, using
                // an empty string when the cover is null.
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getId()))
                        .setAuthorId(String.valueOf(item.getStuId()))
                        .setAuthorName(nickName)
                        .setAuthorAvatar(photo)
                        .setTitle(item.getTitle())
                        .setUpdateTime(item.getCreateTime())
                        .putExtra("photo_multi",item.getCover()==null?"":item.getCover())
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
                break;
            case 86:

                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getId()))
                        .setAuthorId(String.valueOf(item.getStuId()))
                        .setAuthorName(item.getNickName())
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())
                        .setUpdateTime(item.getCreateTime())
                        .startActivity(getActivity(), RichTextVideoActivity.class);
                break;
            case 85: {
                // collect all short videos of the list so the player can swipe between them
                List<ItemScript> recommendList = adapter.getData();
                // Index of the tapped item among the collected videos, not among all rows. It
                // stays 0 if no id matches.
                int currentPosition = 0;
                ArrayList<VideoSourceData> videoItems = new ArrayList<>();

                for (int i = 0; i < recommendList.size(); i++) {
                    ItemScript videoItem = recommendList.get(i);

                    // Only module 85 rows are collected. For example, with rows [85 A, 84 B, 85 C]
                    // and C tapped, videoItems becomes [A, C] and currentPosition is 1, because it
                    // takes the list size just before C is added.
                    if (videoItem.getModuleId() == 85) {
                        // Matches by id alone, since every row reaching this point already has
                        // module 85.
                        if (videoItem.getId() == item.getId()) {
                            currentPosition = videoItems.size();
                        }

                        // Liked and collected are always sent as "0", focus is true only when
                        // getFan() is 1, and the counts are turned into strings.
                        videoItems.add(new VideoSourceData()
                                .setId(videoItem.getId())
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
                                .setLikes(String.valueOf(videoItem.getLikes()))
                                .setComments(String.valueOf(videoItem.getComment()))
                                .setCollected("0")
                                .setCollect(String.valueOf(videoItem.getCollect()))
                                .setWatch(String.valueOf(videoItem.getWatch()))
                        );
                    }
                }

                // Passes the collected list and the tapped video's index within it, so playback
                // starts at that video.
                UIVideoAgent.getInstance().startPlayer(
                        getContext(),
                        1,
                        -1,
                        currentPosition,
                        videoItems
                );
            }
            break;
            default:
                break;
        }
    }

    private void initRefreshLayout() {
        // Lets the layout start load-more when the list reaches its end, without the user pulling.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ReqScript req = new ReqScript(tabId, stuId, curState);
                mPresenter.reqListDraft(true, req);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ReqScript req = new ReqScript(tabId, stuId, curState);
                // false makes cbReqListDraft append the page. The request holds only tabId, stuId
                // and curState, with no page or offset.
                mPresenter.reqListDraft(false, req);
            }
        });
    }

    private void openMoreDialog(int pos, ItemScript item) {
        ScriptMoreDialog dialog = new ScriptMoreDialog(mContext);
        dialog.addMoreListener(new ScriptMoreDialog.OnMoreListener() {
            @Override
            public void onDel() {
                int relateId = item.getRelateId();
                // Falls back to the item's own id when no positive relate id is set; for example,
                // relateId 0 and id 57 sends 57.
                if (relateId <= 0) relateId = item.getId();
                // pos is captured when the dialog opens; cbOnDelSuccess looks up the item kept
                // for it and removes the row that now holds that item, if any.
                pendingDel.put(pos, item);
                mPresenter.submitCommonDel(pos, stuId, item.getModuleId(), relateId);
            }
        });
        // The popup closes only through its own controls, not by a tap outside it.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    private void initRadio() {
        // Checks rbAll before the listener is attached, so this first check sends no request.
        rgLimit.check(com.briletix.faqs.student.R.id.rbAll);
        rgLimit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the five buttons keeps the previous curState but still sends a
                // refresh.
                switch (checkedId) {
                    case com.briletix.faqs.student.R.id.rbAll:
                        curState = 0;
                        break;
                    case com.briletix.faqs.student.R.id.rbIng:
                        curState = 1;
                        break;
                    case com.briletix.faqs.student.R.id.rbTiming:
                        curState = 2;
                        break;
                    case com.briletix.faqs.student.R.id.rbNot:
                        curState = 3;
                        break;
                    case com.briletix.faqs.student.R.id.rbCheck:
                        curState = 4;
                        break;
                }
                // Each change reloads from the first page, replacing the current rows.
                ReqScript req = new ReqScript(tabId, stuId, curState);
                mPresenter.reqListDraft(true, req);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbReqListDraft(boolean isError, boolean isRefresh, List<ItemScript> list) {
        if (isRefresh) {
            // finishRefresh is called only for refresh results.
            refreshLayout.finishRefresh();
        }
        // A failed request or null list leaves load-more available; any other page with fewer than
        // 10 items is treated as the last page and stops further load-more.
        if (isError || list == null) {
            refreshLayout.finishLoadMore(false);
        } else if (list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (sriptManageAdapter == null) {
            // Without tab arguments no list is set up, so only the state view is updated.
            if (isError) viewState.showError(); else viewState.showEmpty();
            return;
        }
        if (isError) {
            // Keeps the rows already shown when a request fails; the error view appears only when
            // the list is empty.
            if (sriptManageAdapter.getItemCount() == 0) {
                viewState.showError();
            }
            return;
        }
        // On refresh a null list is passed to setNewData; on load-more a null list is skipped.
        if (isRefresh) {
            sriptManageAdapter.setNewData(list);
        } else if (list != null) {
            sriptManageAdapter.addData(list);
        }

        // Checked after the merge, so an empty page appended to existing rows still shows content.
        if (sriptManageAdapter.getItemCount() == 0) {
            viewState.showEmpty();
        } else {
            viewState.showContent();
        }
    }

    @Override
    public void cbOnDelSuccess(int pos) {
        // A position with no pending entry gives null, and nothing is removed.
        ItemScript delItem = pendingDel.get(pos);
        pendingDel.remove(pos);
        if (sriptManageAdapter != null && delItem != null) {
            // Searches by id and module id because the item may have moved since the dialog
            // opened, for example after a refresh or another delete.
            int idx = indexOfItem(delItem);
            // The item is no longer in the list, for example after a refresh, so there is nothing
            // to remove.
            if (idx < 0) return;
            sriptManageAdapter.remove(idx);
            // Calls notifyItemChanged on that index after the removal, so it refreshes the row that
            // slid into it; when the last row was removed, the index is past the end.
            sriptManageAdapter.notifyItemChanged(idx);
        }
    }

    /**
     * Returns the first row with the same id and module id, or -1 if there is none. The same id
     * under a different module counts as a different item.
     */
    private int indexOfItem(ItemScript target) {
        List<ItemScript> data = sriptManageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ItemScript it = data.get(i);
            if (it.getId() == target.getId() && it.getModuleId() == target.getModuleId()) return i;
        }
        return -1;
    }
}
