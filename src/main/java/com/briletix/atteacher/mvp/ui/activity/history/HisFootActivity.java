/*
 * Shows the signed-in student's history entries one day at a time. A month calendar marks the days
 * that have entries, and the list below shows the entries for the selected day, with paged
 * load-more. initData reads the user id, builds the list, and asks the presenter for the current
 * month's marked days and for the first page of today. The presenter answers through
 * cbGetMonthDays, cbListHistoryFootprint and cbDelHistoryFootprint. The selected date lives in
 * nowYear, nowMon and nowDay, which list requests and load-more read. An edit mode held in isShow
 * shows per-item checkboxes and a delete bar, and select-all and delete act on the adapter's
 * checked items.
 */
package com.briletix.atteacher.mvp.ui.activity.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerHisFootComponent;
import com.briletix.atteacher.mvp.contract.HisFootContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHisFoot;
import com.briletix.atteacher.mvp.presenter.HisFootPresenter;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.HisFootAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 历史足迹
 */
public class HisFootActivity extends XswBaseActivity<HisFootPresenter> implements HisFootContract.View, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(com.aliyun.vodplayer.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvFootEdit)
    TextView tvFootEdit;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.llPickAll)
    LinearLayout llPickAll;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.rlDel)
    RelativeLayout rlDel;
    @BindView(R.id.tvMonthYear)
    TextView tvMonthYear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * True while edit mode is on. The delete bar is visible then, and each newly loaded item is
     * marked through setShowDel to match.
     */
    boolean isShow = false;
    /**
     * Select-all toggle state. Only checkAllState and resetHis change it; ticking single items
     * leaves it as it is.
     */
    boolean isAllCheck = false;

    HisFootAdapter mAdapter;

    /**
     * Selected date, 0 until initData sets it to the calendar's current day. Load-more reads these
     * fields, so they must describe the day whose list is shown.
     */
    int nowYear = 0;
    int nowMon = 0;
    int nowDay = 0;
    /**
     * Stays 0 when XswApplication.APP.user is null, and that 0 is then sent in every request.
     */
    int stuId = 0;

    @BindView(R.id.tvToday)
    TextView tvToday;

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


    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tvDel, R.id.llPickAll, R.id.tvFootEdit})
    public void onAllClick(View view) {
        // ivLeft and ivRight move the calendar one month without animation and leave edit mode, so
        // checks made on the old list are dropped.
        switch (view.getId()) {
            case R.id.ivLeft:
                mCalendarView.scrollToPre(false);
                resetHis();
                break;
            case R.id.ivRight:
                mCalendarView.scrollToNext(false);
                resetHis();
                break;
            case R.id.llPickAll:
                checkAllState();
                break;
            case R.id.tvFootEdit:
                showState();
                break;
            case R.id.tvDel: {
                // Joined ids of the checked items; an empty result means nothing is picked, so no
                // request is sent.
                String ids = mAdapter.getDelIds();
                if (TextUtils.isEmpty(ids)) {
                    showMessage("请先进行选择");
                    return;
                }
                // Rows stay in the list until cbDelHistoryFootprint reports success.
                mPresenter.delHistoryFootprint(ids);
                break;
            }
        }
    }

    /**
     * Puts the edit UI back to its default, non-editing state, including the adapter's per-item
     * checkboxes and their checked state.
     */
    private void resetHis() {
        isAllCheck = false;
        isShow = false;
        tvFootEdit.setText("编辑");
        ivCheck.setImageResource(R.drawable._weixuanzhong);
        rlDel.setVisibility(View.GONE);
        mAdapter.checkAll(false);
        mAdapter.showAllCheck(isShow);
    }

    /**
     * 显示状态
     */
    private void showState() {
        // Toggles edit mode. Unlike resetHis, it keeps each item's checked state when leaving edit
        // mode.
        if (isShow) {
            isShow = false;
            tvFootEdit.setText("编辑");
            rlDel.setVisibility(View.GONE);
        } else {
            isShow = true;
            tvFootEdit.setText("完成");
            rlDel.setVisibility(View.VISIBLE);
        }
        mAdapter.showAllCheck(isShow);
    }

    /**
     * 全选操作
     */
    private void checkAllState() {
        // Flips select-all, updates its icon, and passes the new flag to the adapter's checkAll.
        if (isAllCheck) {
            isAllCheck = false;
            ivCheck.setImageResource(R.drawable._weixuanzhong);
        } else {
            isAllCheck = true;
            ivCheck.setImageResource(R.drawable._duihao);
        }
        mAdapter.checkAll(isAllCheck);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity,
        // which sets mPresenter.
        DaggerHisFootComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated for this screen; the bound views are looked up in it.
        return R.layout.activity_his_foot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("历史足迹");
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        tvFootEdit.setVisibility(View.VISIBLE);

        // Creates mAdapter before the first presenter requests, because every presenter callback
        // writes to it.
        setView();

        mCalendarView.setOnCalendarSelectListener(this);
        // Seeds the stored date with the calendar's current day. Because the year and month equal
        // the stored ones, initCalendar sets the header and requests the marked days.
        nowYear = mCalendarView.getCurYear();
        nowMon = mCalendarView.getCurMonth();
        nowDay = mCalendarView.getCurDay();
        initCalendar(nowYear, nowMon);
        mPresenter.getMonthDays(stuId, nowYear, nowMon);

        // isRefresh true, so the reply replaces the list with today's first page.
        mPresenter.listHistoryFootprint(true, stuId, nowYear, nowMon, nowDay);
    }


    private void setView() {
        //加载更多
        initRefreshLayout();
        //列表
        initRecyclerview();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off. Scrolling to the end asks for more entries of the stored date
        // with isRefresh false, and no page position is passed from here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(load -> {
            mPresenter.listHistoryFootprint(false, stuId, nowYear, nowMon, nowDay);
        });
    }

    private void initRecyclerview() {
        mAdapter = new HisFootAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one, so a double tap opens one
                // screen.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemHisFoot item = (ItemHisFoot) adapter.getItem(position);
                // Chooses the screen by module id. An id without a case does nothing.
                switch (item.getModuleId()) {
                    case 84: {//图文
                        new RichTextNestedActivity.Builder()
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setUpdateTime(item.getCreateTime())
                                .putExtra("LAST_UPDATE_TIME", 0L)
                                .startActivity(context, RichTextArticleActivity.class);
                        break;
                    }
                    case 85: { //视频
                        // The playlist holds only the loaded items with module id 85, in list
                        // order. currentPosition is the tapped item's index in that filtered list,
                        // matched by getId. Example: data [84, 85a, 91, 85b] with 85b tapped gives
                        // videoItems [a, b] and currentPosition 1.
                        int currentPosition = 0;
                        List<ItemHisFoot> recommendList = adapter.getData();
                        ArrayList<VideoSourceData> videoItems = new ArrayList<>();
                        for (int i = 0; i < recommendList.size(); i++) {
                            ItemHisFoot videoItem = recommendList.get(i);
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
                                        .setFocus("1".equals(videoItem.getFan()))
                                        .setLiked("0")
                                        .setLikes(videoItem.getLikes())
                                        .setComments(videoItem.getComment())
                                        .setCollected("1")
                                        .setCollect(videoItem.getCollect())
                                        .setWatch(String.valueOf(videoItem.getWatch())));
                            }
                        }
                        // Opens the player on the built list, starting at currentPosition.
                        UIVideoAgent.getInstance().startPlayer(context, 1, -1, currentPosition, videoItems);
                        break;
                    }
                    case 86: {
                        // Unlike the 84 case, this passes the item id and a null content and opens
                        // RichTextVideoActivity.
                        new RichTextNestedActivity.Builder()
                                .setId(String.valueOf(item.getId()))
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setContent(null)
                                .setUpdateTime(item.getCreateTime())
                                .startActivity(context, RichTextVideoActivity.class);
                        break;
                    }
                    case 89: {//专辑
                        AlbumActivity.gotoAlbumDetail(context, item.getRelateId());
                        break;
                    }
                    case 91: {//动态
                        new RichTextNestedActivity.Builder()
                                .setModuleId(String.valueOf(item.getModuleId()))
                                .setRelateId(String.valueOf(item.getRelateId()))
                                .setAuthorId(String.valueOf(item.getStuId()))
                                .setAuthorName(item.getNickName())
                                .setAuthorAvatar(item.getPhoto())
                                .setTitle(item.getTitle())
                                .setUpdateTime(item.getCreateTime())
                                .putExtra("photo_multi", item.getCover() == null ? "" : item.getCover())
                                .startActivity(context, RichTextDynamicActivity.class);
                        break;
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemHisFoot item = (ItemHisFoot) adapter.getItem(position);
                // ivCheck flips this item's check and redraws only its row; rlInfo opens the
                // author's home page by stuId.
                switch (view.getId()) {
                    case R.id.ivCheck:
                        item.setCheck(!item.isCheck());
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.rlInfo:
                        //跳转主页
                        new AllRoleHomePageActivity.Builder(item.getStuId())
                                .startActivity(context);
                        break;
                }
            }
        });

        ArmsUtils.configRecyclerView(recyclerview, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Builds a Calendar with only year, month and day set. It is used as a scheme mark and,
     * through toString, as that mark's map key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Indexed by month number 1 to 12. The range check in initCalendar keeps index 0 from being
     * read.
     */
    String[] month = new String[]{
            "N",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六",
            "七",
            "八",
            "九",
            "十",
            "十一",
            "十二"
    };

    /**
     * Sets the header to the month name and year. For example, curMon 3 gives "三月 " followed by
     * the year. It then requests that month's marked days unless the year is past nowYear or the
     * month is past nowMon.
     */
    private void initCalendar(int curYear, int curMon) {
        StringBuffer stringBuffer = new StringBuffer();
        if (curMon > 0 && curMon < 13) {
            tvMonthYear.setText(month[curMon] + "月 " + curYear);
        }
        if (curYear > nowYear || curMon > nowMon) {
            return;
        }
        mPresenter.getMonthDays(stuId, curYear, curMon);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Shows the calendar's string form followed by " : OutOfRange".
        showMessage(String.format("%s : OutOfRange", calendar));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Timber.d("天： " + calendar.getDay());
        // Date is shown unpadded, so day 5 of month 3 reads as "year.3.5".
        tvToday.setText(calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay());

        // Reselecting the stored date returns here, so the list is not reloaded.
        if (nowDay == calendar.getDay() && nowYear == calendar.getYear() && nowMon == calendar.getMonth()) {
            return;
        }
        // Keeps the old year because nowYear is overwritten before the month and year comparison
        // below.
        int oldYear = nowYear;
        nowYear = calendar.getYear();
        nowDay = calendar.getDay();
        // Passes calendar.getMonth() because nowMon is updated only afterwards. For example, going
        // from 3 March to 10 March reloads the list and returns at the next check, while picking 1
        // April also sets nowMon to 4 and refreshes the header and marks.
        mPresenter.listHistoryFootprint(true, stuId, nowYear, calendar.getMonth(), nowDay);
        if (nowMon == calendar.getMonth() && oldYear == nowYear) {
            return;
        }
        nowMon = calendar.getMonth();
        initCalendar(nowYear, nowMon);
    }


    @Override
    public void cbGetMonthDays(int[] res, int year, int month) {
        // A null reply leaves the current marks unchanged. A repeated day number collapses into
        // one map key.
        if (res != null) {
            Map<String, Calendar> map = new HashMap<>();
            for (int day : res) {
                map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
            }
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void cbListHistoryFootprint(boolean success, boolean isRefresh, List<ItemHisFoot> list) {
        // Sets the edit-mode flag on the new items before they reach the adapter.
        cbSetShow(list);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or a null list, is treated as the last page,
        // and further load-more is turned off. A failed request keeps load-more open.
        if (!success || list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!success) {
            // On a failed page load, the items already loaded stay visible; a failed refresh
            // clears them. The error view appears only when nothing is loaded.
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<>());
            }
            if (mAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            if (mAdapter.getItemCount() == 0) {
                viewState.showEmpty();
                tvFootEdit.setVisibility(View.GONE);
            } else {
                viewState.showContent();
                tvFootEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 删除成功后编辑
     */
    @Override
    public void cbDelHistoryFootprint(boolean res) {
        // A failed delete changes nothing and shows no message.
        if (res) {
            if (mAdapter != null) {
                // Removes the checked rows. If none remain, the empty view is shown and showState
                // toggles edit mode, which hides the delete bar when edit mode was on.
                mAdapter.delPick();
                if (mAdapter.getItemCount() == 0) {
                    viewState.showEmpty();
                    showState();
                }
            }
        }
    }

    private void cbSetShow(List<ItemHisFoot> list) {
        // A null page is left as it is. cbListHistoryFootprint then treats it as the last page.
        if (list == null) {
            return;
        }
        for (ItemHisFoot item : list) {
            item.setShowDel(isShow);
        }
    }

}
