/*
 * Shows a filterable, paged feed of recommended items and sends taps on them to detail screens, a
 * video player or a per-item action popup. Filter state lives in three fields: curType from the
 * radio group, moduleIds from the checkbox grid and mCity from the city picker. Each request
 * passes all three to the presenter's listOrgDraft, with true for a fresh first page and false for
 * the next page. Results come back through cbListOrgDraft, which fills the adapter and switches
 * the status view. The radio group and pull-to-refresh send a request at once. Checkbox and city
 * changes only take effect when the panel's submit button is pressed or another request is made.
 */
package com.briletix.atteacher.mvp.ui.fragment.info;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.cityPick.City;
import com.briletix.atteacher.app.widget.cityPick.CityPickView;
import com.briletix.atteacher.di.component.DaggerTabInfoComponent;
import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.presenter.TabInfoPresenter;
import com.briletix.atteacher.mvp.ui.activity.complain.ComplainDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextAudioActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.RecommendMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.FollowMoreDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class TabInfoFragment extends BaseFragment<TabInfoPresenter>
        implements TabInfoContract.View {

    @BindView(R.id.rgAll)
    RadioGroup rgAll;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbOrgn)
    RadioButton rbOrgn;
    @BindView(R.id.rbSch)
    RadioButton rbSch;
    @BindView(R.id.rbOffice)
    RadioButton rbOffice;
    @BindView(R.id.recyclerViewContent)
    RecyclerView recyclerViewContent;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cp)
    CityPickView cityPick;
    @BindView(R.id.recyclerViewSelect)
    RecyclerView recyclerViewSelect;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;

    /**
     * Kept so that cbReqSubmitCollect and cbReqSubmitFeedback can dismiss the popup; it holds only
     * the popup opened most recently by openItemMoreDialog.
     */
    BasePopupView morePopup;
    RecommendMultiAdapter recommendMultiAdapter;
    BaseQuickAdapter selectAdapter;
    /**
     * Handed to selectAdapter as its data, so flags flipped on these TabItem objects change what
     * the grid draws on its next bind.
     */
    List<TabItem> tabs = new ArrayList<>();
    /**
     * The ids of the checked tabs joined by commas, for example "91,85", or null when none is
     * checked; rebuilt on every checkbox tap and cleared by resetData.
     */
    String moduleIds = null;
    int postion;
    AppUser user;
    /**
     * Stays 0 when no user is present at initData time.
     */
    int userId;
    int curType = -1;//类型（2188学校，2189机构，2190工作室，-1全部）

    /**
     * Only submit assigns this from the picker, and resetData clears it; a null or reset city
     * sends no city filter.
     */
    City mCity = null;


    /**
     * The position is written straight to the field; the arguments bundle stays empty.
     */
    public static TabInfoFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TabInfoFragment fragment = new TabInfoFragment();
        fragment.setArguments(args);
        fragment.postion = postion;

        return fragment;
    }

    /**
     * Builds the component with this fragment as the view and injects it, which sets the
     * mPresenter used by every listOrgDraft call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper_info_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userId is read once here, so later requests keep the value from this moment.
        user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
        }

        setView();
    }

    /**
     * Order matters: the adapters and refresh listeners must exist before the first request. The
     * radio group is checked before its listener is attached, so the initial check does not send a
     * second request.
     */
    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
        initSelect();
        cityPick.show();

        rgAll.check(R.id.rbAll);
        rgAll.setOnCheckedChangeListener((group, checkedId) -> clickType(checkedId));

        // Clears any checkbox and city state before the first load, so the feed starts unfiltered
        // with curType -1; selectAdapter already exists because initSelect ran above.
        resetData();

        msvStatus.showLoading();
        // A null or reset city becomes a null filter; otherwise the id is sent as text through
        // string concatenation, for example id 310 becomes "310".
        mPresenter.listOrgDraft(true, userId, curType, moduleIds, mCity == null || mCity.isReset() ? null : mCity.getId() + "");
    }

    /**
     * Maps the checked radio id to curType and reloads the first page right away, keeping the
     * current module and city filters. An id that matches no case leaves curType unchanged.
     */
    private void clickType(int checkedId) {
        switch (checkedId) {
            case R.id.rbAll:
                curType = -1;
                break;
            case R.id.rbOffice:
                curType = 2190;
                break;
            case R.id.rbOrgn:
                curType = 2189;
                break;
            case R.id.rbSch:
                curType = 2188;
                break;
        }
        mPresenter.listOrgDraft(true, userId, curType, moduleIds, mCity == null || mCity.isReset() ? null : mCity.getId() + "");

    }

    private void initSelect() {
        // Assumes the layout already gives recyclerViewSelect a GridLayoutManager, since the cast
        // throws otherwise. Four columns match the four tabs and the modulo 4 in the decoration
        // below.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerViewSelect.getLayoutManager();
        layoutManager.setSpanCount(4);

        // Cleared first so a repeated call does not duplicate the tabs; each tab's id is the value
        // that ends up in moduleIds.
        tabs.clear();
        tabs.add(new TabItem("动态", false, 91));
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
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set;
                // here they are a fixed 40 by 40 pixel box.
                left.setBounds(0, 0, 40, 40);
                tv.setCompoundDrawables(left, null, null, null);
            }
        };
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too quick are dropped before the flag flips.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                TabItem ti = (TabItem) adapter.getItem(position);
                // Flips the flag on the shared TabItem, rebinds only that row and rebuilds
                // moduleIds; no request is sent here.
                ti.isSelected = !ti.isSelected;
                selectAdapter.notifyItemChanged(position);
                moduleIds = getPickModuleIds();
            }
        });

        recyclerViewSelect.setLayoutManager(layoutManager);
        recyclerViewSelect.setAdapter(selectAdapter);
        recyclerViewSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 选项之间的间隔
                int i = parent.getChildLayoutPosition(view) % 4;
                // The position modulo 4 is the column. The first column gets 15dp of left space
                // and the others 20dp; for example position 5 falls in column 1 and gets 20dp.
                switch (i) {
                    case 0:
                        outRect.left = ArmsUtils.dip2px(mContext, 15f);
                        break;
                    case 1:
                        outRect.left = ArmsUtils.dip2px(mContext, 20f);
                        break;
                    case 2:
                        outRect.left = ArmsUtils.dip2px(mContext, 20f);
                        break;
                    case 3:
                        outRect.left = ArmsUtils.dip2px(mContext, 20f);
                        break;
                }
            }
        });
    }

    /**
     * Joins the ids of the checked tabs in list order, each followed by a comma, then drops the
     * last comma. With 84 and 86 checked the buffer holds "84,86," and the result is "84,86".
     * Returns null when nothing is checked.
     */
    private String getPickModuleIds() {
        String ids = null;

        StringBuffer sb = new StringBuffer();
        List<TabItem> items = selectAdapter.getData();
        for (TabItem item : items) {
            if (item.isSelected) {
                sb.append(item.id + ",");
            }
        }
        if (sb.length() > 0) {
            ids = sb.subSequence(0, sb.length() - 1).toString();
        }

        return ids;
    }

    private void initRecRecyclerview() {
        // Starts with no data; rows arrive later through cbListOrgDraft.
        recommendMultiAdapter = new RecommendMultiAdapter(null);
        ArmsUtils.configRecyclerView(recyclerViewContent, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewContent.setAdapter(recommendMultiAdapter);

        // A tap on the more icon opens the action popup, and a tap on the avatar starts
        // AllRoleHomePageActivity for the row's getStuId. Other child views do nothing.
        recommendMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ivMore:
                        ItemHomeRecommendList item = (ItemHomeRecommendList) adapter.getItem(position);
                        openItemMoreDialog(item);
                        break;
                    case R.id.rivHead:
                        // item was declared in the previous case; all cases of a switch share one
                        // scope, so here it is only assigned.
                        item = (ItemHomeRecommendList) adapter.getItem(position);
                        new AllRoleHomePageActivity.Builder(item.getStuId())
                                .startActivity(mContext);
                        break;
                }
            }
        });
        recommendMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                gotoRecommendAction(adapter, position);
            }
        });
    }

    /**
     * Dispatches on getItemType. Types 84, 86, 90 and 91 open RichTextArticleActivity,
     * RichTextVideoActivity, RichTextAudioActivity and RichTextDynamicActivity through the
     * RichTextNestedActivity builder, type 85 starts the video player, and any other type does
     * nothing.
     */
    private void gotoRecommendAction(BaseQuickAdapter adapter, int position) {
        ItemHomeRecommendList item = (ItemHomeRecommendList) adapter.getItem(position);
        switch (item.getItemType()) {
            case 84:
                new RichTextNestedActivity.Builder()
                        .setModuleId(item.getModuleId() + "")//类型
                        .setRelateId(item.getRelateId() + "")//内容id
                        .setAuthorId(item.getStuId() + "")//  作者id
                        .setAuthorName(item.getNickName())//   作者名称
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())//  标题
                        .setUpdateTime(item.getCreateTime())//   更新时间
                        .putExtra("LAST_UPDATE_TIME", item.getLastUpdateTime())
                        .startActivity(getActivity(), RichTextArticleActivity.class);//文章
                break;
            case 85:
                //视频列表
                List<ItemHomeRecommendList> recommendList = adapter.getData();
                ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                // The player gets only the type-85 rows, in adapter order, and currentPosition is
                // where the tapped row lands in that filtered list. For rows typed [84, 85, 91,
                // 85] with the last one tapped, one video has been added by the time it is
                // reached, so currentPosition is 1. Rows are matched by getId, and if none matches
                // playback starts at 0.
                int currentPosition = 0;
                for (int i = 0; i < recommendList.size(); i++) {
                    ItemHomeRecommendList videoItem = recommendList.get(i);
                    if (videoItem.getItemType() == 85) {
                        if (videoItem.getId() == item.getId()) {
                            //当前点击的视频在播放列表中的位置
                            currentPosition = videoItems.size();
                        }
                        //视频数据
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
                // Hands the whole filtered list and the start index to the player.
                UIVideoAgent.getInstance().startPlayer(getContext(), 4, 11, currentPosition, videoItems);
                break;
            case 90:
                new RichTextNestedActivity.Builder()
                        .setModuleId(item.getModuleId() + "")//类型
                        .setRelateId(item.getRelateId() + "")//内容id
                        .setAuthorId(item.getStuId() + "")//  作者id
                        .setAuthorName(item.getNickName())//   作者名称
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())//  标题
                        .setUpdateTime(item.getCreateTime())//   更新时间
                        .startActivity(getActivity(), RichTextAudioActivity.class);//音频
                break;
            case 86:
                // Unlike the other detail branches, this one also passes the row's own id and its
                // summary as content.
                new RichTextNestedActivity.Builder()
                        .setId(item.getId() + "")
                        .setModuleId(item.getModuleId() + "")//类型
                        .setRelateId(item.getRelateId() + "")//内容id
                        .setAuthorId(item.getStuId() + "")//  作者id
                        .setAuthorName(item.getNickName())//   作者名称
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())//  标题
                        .setContent(item.getSummary())
                        .setUpdateTime(item.getCreateTime())
                        .startActivity(getActivity(), RichTextVideoActivity.class);//视频
                break;
            case 91:
                // A null cover is sent as an empty string in the photo_multi extra.
                new RichTextNestedActivity.Builder()
                        .setModuleId(item.getModuleId() + "")//类型
                        .setRelateId(item.getRelateId() + "")//内容id
                        .setAuthorId(item.getStuId() + "")//  作者id
                        .setAuthorName(item.getNickName())//   作者名称
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())//  标题
                        .setUpdateTime(item.getCreateTime())//   更新时间
                        .putExtra("photo_multi", item.getCover() == null ? "" : item.getCover())
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
                break;

        }
    }

    /**
     * Wires the dialog's actions to the tapped row. The popup cannot be closed by touching outside
     * it, so it stays open until the dialog itself or one of the presenter callbacks dismisses it.
     */
    private void openItemMoreDialog(ItemHomeRecommendList item) {
        FollowMoreDialog dialog = new FollowMoreDialog(mContext, new FollowMoreDialog.FollowMoreInterface() {
            @Override
            public void cancelFollow() {

            }

            @Override
            public void addToFavorites() {
                // Builds a collect request from the row's content id, module and author, the
                // current userId and a like value of 1. The popup is closed when the presenter
                // calls cbReqSubmitCollect.
                ReqSubmitCollect req = new ReqSubmitCollect();
                req.setId(item.getRelateId());
                req.setModule(item.getModuleId() + "");
                req.setAuthorId(item.getStuId() + "");
                req.setStuId(userId);
                req.setLike(1);
                mPresenter.reqSubmitCollect(req);
            }

            @Override
            public void submitFeedback() {
                // Opens the complaint screen and passes it the whole row.
                new ComplainDetailActivity.Builder()
                        .replyData(item)
                        .startActivity(mContext);
            }
        });

        dialog.setType(1);
        morePopup = new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                .asCustom(dialog);
        morePopup.show();
    }


    /**
     * tvSelect toggles the filter panel, calling cityPick.show before making it visible; viewSpace
     * hides it; tvSubmit applies the filters; tvReset clears the checkbox and city choices without
     * reloading.
     */
    @OnClick({R.id.tvSelect, R.id.viewSpace, R.id.tvSubmit, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelect:
                if (llDialog.getVisibility() == View.VISIBLE) {
                    llDialog.setVisibility(View.GONE);
                } else {
                    cityPick.show();
                    llDialog.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.viewSpace:
                llDialog.setVisibility(View.GONE);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvReset:
                resetData();
                break;
        }
    }

    /**
     * Reads the picker's current choice into mCity, closes the panel and reloads page one with all
     * filters. curType and moduleIds are already current because their listeners update them on
     * each tap.
     */
    private void submit() {
        mCity = cityPick.getPickCity();

        llDialog.setVisibility(View.GONE);
        msvStatus.showLoading();
        mPresenter.listOrgDraft(true, userId, curType, moduleIds, mCity == null || mCity.isReset() ? null : mCity.getId() + "");
    }

    /**
     * Unchecks every tab and redraws the grid only if something was checked; the null check covers
     * a call made before initSelect has built the adapter. It clears moduleIds and mCity and
     * resets the picker but sends no request, so the list keeps the old results until the next
     * load.
     */
    public void resetData() {
        Boolean isNeedChange = false;
        for (TabItem item : tabs) {
            if (item.isSelected) {
                item.isSelected = false;
                isNeedChange = true;
            }
        }
        if (selectAdapter!=null&&isNeedChange) {
            selectAdapter.notifyDataSetChanged();
        }

        mCity = null;
        moduleIds = null;

        cityPick.resetData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbListOrgDraft(boolean success, boolean isRefresh, List<ItemHomeRecommendList> list) {
        // Only refresh callbacks stop the pull indicator; the load-more state is finished in both
        // cases below.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or a null list, is taken as the last page and
        // turns off further load-more.
        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (success) {
            // A refresh replaces all rows, while a load-more appends them; a null list on
            // load-more appends nothing.
            if (isRefresh) {
                recommendMultiAdapter.setNewData(list);
            } else if (list != null) {
                recommendMultiAdapter.addData(list);
            }
            if (recommendMultiAdapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
                recommendMultiAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed request shows the error view only when nothing is listed, so rows already
            // on screen stay visible.
            if (recommendMultiAdapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }
    }

    /**
     * Both presenter callbacks close the popup only if it is still showing.
     */
    @Override
    public void cbReqSubmitCollect() {
        if (morePopup.isShow()) {
            morePopup.dismiss();
        }
    }

    @Override
    public void cbReqSubmitFeedback() {
        if (morePopup.isShow()) {
            morePopup.dismiss();
        }
    }

    /**
     * Pull-to-refresh asks for page one and load-more asks for the next page, both with the
     * current filters. Auto load-more fires when the list is scrolled to its end.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(refresh -> {
            mPresenter.listOrgDraft(true, userId, curType, moduleIds, mCity == null || mCity.isReset() ? null : mCity.getId() + "");
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            mPresenter.listOrgDraft(false, userId, curType, moduleIds, mCity == null || mCity.isReset() ? null : mCity.getId() + "");
        });
    }

    /**
     * One checkbox in the module grid. isSelected is changed by taps and by resetData, and id is
     * what goes into moduleIds.
     */
    class TabItem {
        String name;
        boolean isSelected;
        int id;

        public TabItem(String name, boolean isSelected, int id) {
            this.name = name;
            this.isSelected = isSelected;
            this.id = id;
        }
    }
}
