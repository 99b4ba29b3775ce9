/*
 * Lists the live lessons for the current user's grade in a refreshable, pageable list and routes
 * taps either into a live room or to the course detail screen. initViews reads the user, sets up
 * the refresh layout and adapter, and loads page 1; pull-to-refresh reloads from page 1 and
 * load-more asks for the next page. list sends the request and cbList applies every outcome to the
 * list, the refresh footer and the loading, empty or error views. The page counter is shared
 * between the two paths and moves forward only after a successful load.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.room.api.RoomManager;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOutlineList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemLiveOutline;
import com.briletix.atteacher.mvp.ui.adapter.GoClassAdapter;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 开课了
 */
public class LiveMoreActivity extends AllenBaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_more;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Without a user the defaults stay in place: grade and student id 0 and the default
        // display name with no avatar.
        AppUser user = XswApplication.APP.user;
        if (user != null){
            stuId = user.getId();
            gradeId = user.getGradeId();
            stuName = user.getNickName();
            stuHeadPic = user.getPhoto();
        }
        if (!TextUtils.isEmpty(stuHeadPic)) {
            if (!stuHeadPic.startsWith("http") && !stuHeadPic.startsWith("https")) {
                stuHeadPic = Constants.addPrexUrl(stuHeadPic);
            }
        }
        initHeadTitle("开课了");
        changeStatusBarColorToWhite();
        initRefreshLayout();
        // The loading view stays up until the first cbList call swaps it for content, empty or
        // error.
        msvStatus.showLoading();
        ReqOutlineList req = new ReqOutlineList(gradeId, stuId);
        list(true, req);
    }

    private void initRefreshLayout(){
        refreshLayout.setEnableAutoLoadMore(true);
        // Each refresh or load-more builds a new request from the current grade and student ids;
        // the page number is filled in by list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ReqOutlineList req = new ReqOutlineList(gradeId, stuId);
                list(true, req);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ReqOutlineList req = new ReqOutlineList(gradeId, stuId);
                list(false, req);
            }
        });
        // The adapter is created only once, so calling this again keeps the rows already loaded.
        if(adapter == null){
            adapter = new GoClassAdapter();
        }
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemLiveOutline item = (ItemLiveOutline)adapter.getItem(position);
                int isBuy = item.getOrderId();
                String state = item.getState();
                // A positive orderId is taken as bought; only a bought lesson whose state text
                // matches the live state goes straight into the room, everything else opens the
                // course detail.
                if(isBuy > 0 && "正在直播".equals(state)){
                    RoomManager.getInstance().gotoLiveRoom(LiveMoreActivity.this, item.getRoomId(), ""+stuId, stuName, stuHeadPic, true, null);
                }else{
                    Intent intent = new Intent(LiveMoreActivity.this, CourseDetailActivity.class);
                    // Only the course id is passed, so CourseDetailActivity opens in its
                    // non-teacher mode.
                    intent.putExtra("courseId", item.getCourseId());
                    ArmsUtils.startActivity(intent);
                }
            }
        });

    }
    int gradeId = 0;
    int stuId = 0;
    /**
     * Next page to request; for example a refresh loads page 1 and leaves this at 2, and the
     * following load-more asks for page 2.
     */
    private int page = 1;//初始化页号
    GoClassAdapter adapter;

    String stuName = "新生入学";
    String stuHeadPic = null;

    public void list(final boolean isRefresh, ReqOutlineList req){
        if(isRefresh){
            // Refresh always restarts at page 1, whatever load-more reached before.
            page = 1;
        }
        req.setPage(page);
        EncryMobUtil.encrypt(req);
        ApiRetrofit.getInstance().api.listLiveCatalog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if(respons.success()){
                        List<ItemLiveOutline> data = respons.getData().getRows();
                        cbList(true, isRefresh ,data);
                        // Incremented only on success, so a failed load-more asks for the same
                        // page again.
                        page++;
                    }else {
                        cbList(false, isRefresh, null);
                    }
                }, err -> {
                    Log.d("Allen", String.valueOf(err.getLocalizedMessage()));
                    cbList(false, isRefresh, null);
                });
    }

    public void cbList(boolean success, boolean isRefresh, List<ItemLiveOutline> list){
        if (isRefresh) {
            refreshLayout.finishRefresh();//结束刷新
        }
        // A page of 10 or more rows, or a failure, means more may follow; a successful page of
        // fewer turns load-more off until the next refresh.
        boolean more = !success || (list != null && list.size() >= 10);
        if (more) {//关闭加载事件
            refreshLayout.finishLoadMore();//结束加载更多
        } else {//设置加载更多占位布局状态
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!success) {
            // A failure with rows already shown keeps those rows and shows no error view.
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {
            if (isRefresh) {
                // Refresh replaces the rows, load-more appends; the empty view is chosen from the
                // total count after that merge.
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无直播课程");
            } else {
                msvStatus.showContent();
            }
        }
    }
}
