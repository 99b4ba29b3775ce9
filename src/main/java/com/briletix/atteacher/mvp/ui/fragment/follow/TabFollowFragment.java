/*
 * Shows the signed-in user's follow feed as a paged list and lets them filter it by content type
 * plus either a domain or a city, depending on the checked radio button. initData checks for a
 * user, then setView wires the radio group, filter grid, domain linkage, city picker and refresh
 * layout before the first load. Every load goes through getData, which builds a ReqHomeFocusList
 * from the shared fields curType, moduleIds, domain, mCity and stuId; the presenter answers
 * through the cb methods, which update the adapter, the status view and paging. Filter choices
 * stay pending in tabs, domainTemp and the city picker until submit copies them into the request
 * fields.
 */
package com.briletix.atteacher.mvp.ui.fragment.follow;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.cityPick.City;
import com.briletix.atteacher.app.widget.cityPick.CityPickView;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.di.component.DaggerTabFollowComponent;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeFocusList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeListLiving;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeListLiving;
import com.briletix.atteacher.mvp.model.event.EventSync;
import com.briletix.atteacher.mvp.presenter.TabFollowPresenter;
import com.briletix.atteacher.mvp.ui.activity.complain.ComplainDetailActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注页面
 */
public class TabFollowFragment extends BaseFragment<TabFollowPresenter> implements TabFollowContract.View {


    /**
     * Switched between loading, content, empty and error states by setView, submit and
     * cbReqListFocus.
     */
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;

    /**
     * Its checked button decides curType through clickType; setView checks rbAll first.
     */
    @BindView(R.id.rgAll)
    RadioGroup rgAll;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbNews)
    RadioButton rbNews;
    @BindView(R.id.rbScript)
    RadioButton rbScript;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Toggles the filter panel through showSearch; clickType hides it while rbAll is checked.
     */
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    /**
     * Filter panel holding the tab grid, the domain linkage and the city picker; viewSpace, submit
     * and a second tap on tvSelect hide it.
     */
    @BindView(R.id.llDialog)
    LinearLayout llDialog;

    @BindView(R.id.recyclerViewContent)
    RecyclerView recyclerViewContent;
    /**
     * initSelect casts the layout manager already set on this view to GridLayoutManager, so one
     * must be in place before initSelect runs.
     */
    @BindView(R.id.recyclerViewSelect)
    RecyclerView recyclerViewSelect;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Domain picker used when curType is 0; its callback writes only domainTemp.
     */
    @BindView(R.id.linkage)
    ThreeRowLinkageView linkage;

    /**
     * City picker used when curType is 1; submit reads its current pick into mCity.
     */
    @BindView(R.id.cp)
    CityPickView cityPick;


    /**
     * Created in initSelect over the tabs list; it stays null until then, which is why resetData
     * checks it.
     */
    BaseQuickAdapter selectAdapter;
    /**
     * Provided by Dagger injection and filled in cbReqListLiving.
     */
    @Inject
    FollowAndLiveAdapter followAndLiveAdapter;

    /**
     * Backs recyclerViewContent; created empty in initFollowItem, then replaced or appended to by
     * cbReqListFocus.
     */
    HomeFollowItemAdapter homeFollowItemAdapter;



    /**
     * Made visible by initData when there is no user, in which case none of the list setup runs.
     */
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Set by openItemMoreDialog; cbReqSubmitCollect and cbReqCancelFocusMore call isShow on it, so
     * they rely on that dialog having been opened first.
     */
    BasePopupView morePopup;
    /**
     * Set by openReprtDialog and dismissed by cbReqSubmitReport once the report is accepted.
     */
    BasePopupView popupReportView;

    /**
     * Written by newInstance on the instance itself; the arguments Bundle is left empty.
     */
    int postion;
    /**
     * Decides which filter getData sends: -1 sends none of domain or city, 0 sends domain, 1 sends
     * the city id. Starts at -1 to match rbAll being checked in setView.
     */
    int curType = -1; //-1 资讯  0:普通   1:专业


    /**
     * Applied city filter; only its id is sent, and only when curType is 1. Null means no city
     * filter.
     */
    City mCity;

    /**
     * The four content-type filter tabs; their isSelected flags are pending choices until submit
     * joins the selected ids into moduleIds.
     */
    List<TabItem> tabs = new ArrayList<>();
    /**
     * Comma-joined ids of the selected tabs, or null when none are selected; getData sends it for
     * every curType.
     */
    String moduleIds = null;
    /**
     * Applied domain code, sent only when curType is 0.
     */
    String domain = null;
    /**
     * Pending domain code from the linkage callback; copied into domain only when submit runs with
     * curType 0.
     */
    String domainTemp = null;
    /**
     * The signed-in user's id; stays -1 if initData finds no user. It goes into every list,
     * collect, cancel-follow and report request.
     */
    int stuId = -1;


    public static TabFollowFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TabFollowFragment fragment = new TabFollowFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    /**
     * viewSpace closes the filter panel without applying anything, unlike tvSubmit.
     */
    @OnClick({R.id.tvLogin, R.id.tvReset, R.id.tvSelect, R.id.tvSubmit,R.id.viewSpace})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin: //跳转到登录 暂时用注册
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
            case R.id.viewSpace:
                llDialog.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears every tab selection and moduleIds, then only the picker that belongs to the current
     * curType; with curType -1 neither picker is touched. It does not reload, so the list keeps
     * its old rows until the next submit or refresh.
     */
    public void resetData() {
        //清空数据
        for (TabItem item : tabs) {
            if (item.isSelected)
                item.isSelected = false;
        }
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }
        moduleIds = null;
        if (curType == 0) {//普通
            domain = null;
            domainTemp = null;
            linkage.resetData();
        } else if (curType == 1) {//辅导员
            mCity = null;
            cityPick.resetData();
        }
    }


    /**
     * Example: with the tabs 84 and 86 selected, sb becomes "84,86," and the trailing comma is
     * cut, leaving moduleIds "84,86"; with nothing selected moduleIds becomes null.
     */
    private void submit() {
        StringBuffer sb = new StringBuffer();
        for (TabItem item : tabs) {
            if (item.isSelected) {
                sb.append(item.id + ",");
            }
        }
        if (sb.length() > 0) {
            moduleIds = sb.subSequence(0, sb.length() - 1).toString();
        } else {
            moduleIds = null;
        }

        // Only the pending choice for the current type is committed; a domain chosen while curType
        // is 1 stays in domainTemp unused.
        if (curType == 0) {
            domain = domainTemp;
        } else if (curType == 1) {
            mCity = cityPick.getPickCity();
        }

        // The panel is hidden and the loading state shown before the first page is requested again
        // with the new filters.
        llDialog.setVisibility(View.GONE);
        msvStatus.showLoading();
        getData(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger fills mPresenter and followAndLiveAdapter here, so this must run before initData
        // uses them.
        DaggerTabFollowComponent //如找不到该类,请注意先执行一次build
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper_follow_home, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // With no user, only the login prompt is shown and setView never runs, so no adapter,
        // listener or request is set up.
        AppUser user = XswApplication.APP.user;
        if (user == null) {
            llLogin.setVisibility(View.VISIBLE);
            return;
        }
        stuId = user.getId();
        moduleIds = null;
        domain = null;
        setView();
    }

    private void setView() {
        // The city picker is shown once up front; showSearch calls show again when it opens the
        // picker.
        cityPick.show();

        //资讯
        rgAll.check(R.id.rbAll);
        // The listener is attached after check(R.id.rbAll), so the initial check does not fire
        // clickType and a second request.
        rgAll.setOnCheckedChangeListener((group, checkedId) -> {
            clickType(checkedId);
        });

        // Adapters and listeners are set before the first getData, so cbReqListFocus finds
        // homeFollowItemAdapter ready.
        initFollowItem();
        initSelect();
        initLinkage();
        initRefreshLayout();
        msvStatus.showLoading();

        getData(true);
    }

    /**
     * Sets curType and tvSelect's visibility for the checked button, may close the filter panel,
     * then reloads page one. Applied moduleIds, domain and mCity carry over across switches, and
     * moduleIds is sent for every type.
     */
    private void clickType(int checkedId) {
        switch (checkedId) {
            case R.id.rbAll:
                tvSelect.setVisibility(View.GONE);
                // Switching to rbAll closes an open panel, since no filter button is shown for
                // that type.
                if (llDialog.getVisibility() == View.VISIBLE) {
                    llDialog.setVisibility(View.GONE);
                }
                curType = -1;
                break;
            case R.id.rbNews:
                tvSelect.setVisibility(View.VISIBLE);
                // For rbNews the panel is closed only when the domain linkage is the visible
                // picker.
                if (linkage.getVisibility() == View.VISIBLE) {
                    llDialog.setVisibility(View.GONE);
                }
                curType = 1;
                break;
            case R.id.rbScript:
                tvSelect.setVisibility(View.VISIBLE);
                // For rbScript the panel is closed only when the city picker is the visible
                // picker.
                if (cityPick.getVisibility() == View.VISIBLE) {
                    llDialog.setVisibility(View.GONE);
                }
                curType = 0;
                break;
        }
        // The reload uses the new curType with whatever filters were last submitted.
        getData(true);
    }

    /**
     * 请求
     *
     * @param isRefresh
     */
    private void getData(boolean isRefresh) {
        // Builds one request per call from the shared fields. Example: curType 1 with a city whose
        // id is 12 sends "12" in the second slot; curType -1 sends null there even when domain is
        // set. Any other curType value sends nothing.
        if (curType == -1) {
            mPresenter.reqListFocus(isRefresh, new ReqHomeFocusList(moduleIds, null, stuId, curType));
        } else if (curType == 0) {
            mPresenter.reqListFocus(isRefresh, new ReqHomeFocusList(moduleIds, domain, stuId, curType));
        } else if (curType == 1) {
            mPresenter.reqListFocus(isRefresh, new ReqHomeFocusList(moduleIds, mCity != null ? "" + mCity.getId() : null, stuId, curType));
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        // A pull-down asks for the first page and a load-more for the next, with the isRefresh
        // flag telling cbReqListFocus whether to replace or append.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> getData(true));
        refreshLayout.setOnLoadMoreListener(load -> getData(false));
    }

    /**
     * 初始化 领域
     */
    private void initLinkage() {
        // The callback only records the chosen code in domainTemp; nothing reloads until submit.
        // onEvent calls this method again after a data sync.
        linkage.setInterfaces((appSyncData, content) -> {
            domainTemp = appSyncData.getCode();

        }).show();
    }

    /**
     * 初始化 关注页面
     */
    private void initFollowItem() {
        // Starts with no data; the first page arrives through cbReqListFocus.
        homeFollowItemAdapter = new HomeFollowItemAdapter(null);
        ArmsUtils.configRecyclerView(recyclerViewContent, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewContent.setAdapter(homeFollowItemAdapter);
        homeFollowItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too quick after the previous one are dropped,
                // so a double tap cannot open two screens or dialogs.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemHomeFocusList item = (ItemHomeFocusList) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivMore://更多
                        openItemMoreDialog((ItemHomeFocusList) adapter.getItem(position));
                        break;
                    case R.id.rivHead://头像跳转
                        new AllRoleHomePageActivity.Builder(item.getStuId()).startActivity(mContext);
                        break;
                    // The cover is previewed only when the item has a non-empty cover string.
                    case R.id.rivCover://图片
                        String cover = item.getCover();
                        if (!TextUtils.isEmpty(cover)) {
                            MyUtils.showOnePic(mContext, (ImageView) view, cover);
                        }
                        break;
                }


            }
        });
        // Whole-row taps open the item by its type in gotoFocusAction.
        homeFollowItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                gotoFocusAction(adapter, position);
            }
        });


    }

    /**
     * Opens the item's detail according to its item type, which uses the same ids as the filter
     * tabs in initSelect; any other type does nothing. Types 91, 84 and 86 build the same kind of
     * builder but start different activities with different extras.
     */
    private void gotoFocusAction(BaseQuickAdapter adapter, int position) {
        ItemHomeFocusList item = (ItemHomeFocusList) adapter.getItem(position);
        switch (item.getItemType()) {
            // A null cover is passed as an empty string under "photo_multi".
            case 91:
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getRelateId()))
                        .setAuthorId(String.valueOf(item.getStuId()))
                        .setAuthorName(item.getNickName())
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())
                        .setUpdateTime(item.getCreateTime())
                        .putExtra("photo_multi", item.getCover() == null ? "" : item.getCover())
                        .startActivity(getActivity(), RichTextDynamicActivity.class);
                break;
            // Passes a LAST_UPDATE_TIME of 0L along with the article fields.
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
            case 85:
                // Builds a playlist from every type 85 item currently loaded, and currentPosition
                // is the tapped item's index within that playlist, not its adapter position.
                // Example: loaded types [84, 85, 91, 85] and a tap on the last row give a playlist
                // of two with currentPosition 1. Matching is by getId, so if two items share an id
                // the later one wins.
                List<ItemHomeFocusList> focusList = (List<ItemHomeFocusList>) adapter.getData();
                int currentPosition = 0;
                ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                for (int i = 0; i < focusList.size(); i++) {
                    ItemHomeFocusList videoItem = focusList.get(i);
                    if (videoItem.getItemType() == 85) {
                        if (videoItem.getId() == item.getId()) {
                            currentPosition = videoItems.size();
                        }
                        // Focus is true only when getFan returns exactly "1"; any other value,
                        // null included, gives false.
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
                                .setWatch(videoItem.getWatch()));
                    }
                }
                // The player receives the whole playlist and the start index computed above.
                UIVideoAgent.getInstance().startPlayer(getContext(),
                        4,
                        10, currentPosition, videoItems);
                break;
            // Unlike the other types, this one also passes the item id and sends the summary as
            // the content.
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
                        .setUpdateTime(item.getCreateTime())
                        .startActivity(getActivity(), RichTextVideoActivity.class);
        }
    }

    private void openItemMoreDialog(ItemHomeFocusList item) {
        // Each action builds its request from the item plus stuId; the presenter's results come
        // back through cbReqSubmitCollect and cbReqCancelFocusMore.
        FollowMoreDialog dialog = new FollowMoreDialog(mContext, new FollowMoreDialog.FollowMoreInterface() {
            @Override
            public void addToFavorites() {  //收藏
                // Sends the relate id with module and author ids as strings and a like value of 1.
                ReqSubmitCollect req = new ReqSubmitCollect();
                req.setId(item.getRelateId());
                req.setModule(item.getModuleId() + "");
                req.setAuthorId(item.getStuId() + "");
                req.setStuId(stuId);
                req.setLike(1);
                mPresenter.reqSubmitCollect(req);
            }

            @Override
            public void cancelFollow() {// 取消关注
                // Targets the item's author with a value of 0, and carries the item's relate id as
                // well.
                ReqFocusOrCancel req = new ReqFocusOrCancel(item.getStuId() + "", 0, stuId);
                req.setId(item.getRelateId());
                mPresenter.reqCancelFocusMore(req);
            }

            @Override
            public void submitFeedback() {
                // Hands the whole item to the complaint screen.
                new ComplainDetailActivity.Builder().replyData(item).startActivity(mContext);
            }
        });
        // Outside touches do not close this popup; it closes through the dialog itself or after a
        // collect or cancel-follow succeeds.
        morePopup = new XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(dialog);
        morePopup.show();
    }

    /**
     * 封装生成举报对话框   弹窗
     *
     * @param setModuleId
     * @param setRelateId
     * @param setAuthorId
     * @param setAvctor
     * @param setNickName
     */
    private void openReprtDialog(int setModuleId, int setRelateId, int setAuthorId, String setAvctor, String setNickName) {
        // Every id, stuId included, goes into the report as a string, with the text the dialog
        // returns as its content. Unlike morePopup this popup closes on an outside touch, and
        // cbReqSubmitReport dismisses it after success.
        ReportDialog dialog = new ReportDialog(mContext, setAvctor, setNickName);
        dialog.initListener(s -> {
            ReqSubmitReport req = new ReqSubmitReport("" + setModuleId, "" + setRelateId, "" + setAuthorId, stuId + "", s);
            mPresenter.reqSubmitReport(req);
        });
        popupReportView = new XPopup.Builder(mContext).dismissOnTouchOutside(true).asCustom(dialog).show();

    }


    /**
     * Toggles the panel: an open panel is closed; otherwise the picker matching curType is shown
     * and the other hidden. With curType -1 neither picker changes, though tvSelect is hidden for
     * that type.
     */
    private void showSearch() {
        if (llDialog.getVisibility() == View.VISIBLE) {
            llDialog.setVisibility(View.GONE);
        } else {
            if (curType == 0) {//普通
                linkage.show();
                linkage.setVisibility(View.VISIBLE);
                cityPick.setVisibility(View.GONE);
            } else if (curType == 1) {//辅导员
                cityPick.show();
                linkage.setVisibility(View.GONE);
                cityPick.setVisibility(View.VISIBLE);
            }


            // Shown last, once the right picker is in place.
            llDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化 相关选择
     */
    private void initSelect() {
        // Sets four columns on the existing grid manager, one per tab added below.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerViewSelect.getLayoutManager();
        layoutManager.setSpanCount(4);
        tabs.clear();
        // These ids are what submit joins into moduleIds and match the item types handled in
        // gotoFocusAction.
        tabs.add(new TabItem("动态", false, 91));
        tabs.add(new TabItem("文章", false, 84));
        tabs.add(new TabItem("短视频", false, 85));
        tabs.add(new TabItem("视频", false, 86));
        (selectAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_checkbox, tabs) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tv = helper.getView(R.id.tv_subject);

                tv.setText(item.name);

                Drawable drawable_select = null;
                if (item.isSelected) {
                    drawable_select = getResources().getDrawable(R.drawable.duox_a);
                } else {
                    drawable_select = getResources().getDrawable(R.drawable.duox);
                }
                // setCompoundDrawables draws with the bounds as given, so the icon needs explicit
                // 40 by 40 pixel bounds or it would not show at a usable size.
                drawable_select.setBounds(0, 0, 40, 40);
                tv.setCompoundDrawables(drawable_select, null, null, null);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                TabItem ti = (TabItem) adapter.getItem(position);
                // Only marks the tab; the filter takes effect on submit.
                ti.isSelected = !ti.isSelected;
                selectAdapter.notifyItemChanged(position);

            }
        });
        recyclerViewSelect.setLayoutManager(layoutManager);
        recyclerViewSelect.setAdapter(selectAdapter);
        // Sets each cell's left offset by its column: pos % 4 gives the column, so position 5 is
        // column 1 and gets 20dp, while column 0 gets 15dp.
        recyclerViewSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                int itemPosition = pos % 4;

                switch (itemPosition) {
                    case 0:
                        outRect.left = ArmsUtils.dip2px(mContext, 15);
                        break;
                    case 1:
                        outRect.left = ArmsUtils.dip2px(mContext, 20);
                        break;
                    case 2:
                        outRect.left = ArmsUtils.dip2px(mContext, 20);
                        break;
                    case 3:
                        outRect.left = ArmsUtils.dip2px(mContext, 20);
                        break;
                }
            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as toasts.
        ToastUtil.showMessage(message);
    }

    /**
     * One filter tab: name is its label, isSelected its pending state, id the value joined into
     * moduleIds.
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

    @Override
    public void cbReqListFocus(boolean success, boolean isRefresh, List<ItemHomeFocusList> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page of fewer than 10 rows, or a null list, is taken as the last page and
        // turns off further load-more. Ten or more rows, or a failed request, keeps paging open.
        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            refreshLayout.finishLoadMore();
        }
        // A refresh replaces all rows; a later page is added to the end.
        if (success) {
            if (isRefresh) {
                homeFollowItemAdapter.setNewData(list);
            } else {
                homeFollowItemAdapter.addData(list);
            }

            // Empty shows only when the adapter holds no rows after a success.
            if (homeFollowItemAdapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
                homeFollowItemAdapter.notifyDataSetChanged();
            }
        } else {
            // A failure shows the error state only when nothing is displayed yet; rows already
            // loaded stay visible.
            if (homeFollowItemAdapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }
    }

    @Override
    public void cbReqListLiving(boolean success, List<ItemHomeListLiving> list) {
        if (list == null) {
            return;
        }


        boolean hasDate = false;
        for (ItemHomeListLiving item : list) {
            if (item.getFocus() == 1) {
                hasDate = true;
                break;
            }
        }
        followAndLiveAdapter.setNewData(list);
    }

    @Override
    public void cbReqFocusOrCancel(int pos) {
        ToastUtils.showShortText("关注成功");
        // After a follow succeeds, the list reloads from the first page with the current tab's
        // filters, and the live list is refreshed as well.
        getData(true);
        mPresenter.reqListLiving(new ReqHomeListLiving(stuId));
    }

    @Override
    public void cbReqSubmitReport() {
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
        // After a cancel-follow the popup closes and both the follow list and the live list
        // reload, so the author's items can drop out.
        if (morePopup.isShow()) {
            morePopup.dismiss();
        }
        getData(true);
        mPresenter.reqListLiving(new ReqHomeListLiving(stuId));
    }

    /**
     * On a successful data sync the linkage is set up again so it shows the synced data;
     * domainTemp keeps its previous value until a new pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSync event) {
        if (event.isDataSyncSuccessEvent()) {
            initLinkage();
        }

    }

}
