/*
 * A paged list of the current user's blacklist entries, each with a delete action. initData reads
 * the user, sets up the list and refresh layout, shows the loading state and loads page 1.
 * Pull-to-refresh restarts from page 1 and load-more requests the next page through the shared
 * page counter, which advances only after a successful response. cbListBlack closes the refresh
 * indicators and switches the status view between content, empty and error. Deleting a row calls
 * submitBlack with add = 0 and removes the row locally once the server accepts.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemBlack;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.BlackAdapter;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BlackListManageActivity extends XswBaseActivity {
    @BindView(R.id.msvStatus)       MultipleStatusView msvStatus;
    @BindView(R.id.refreshLayout)   SmartRefreshLayout refresh;
    @BindView(com.lxj.xpopupext.R.id.recyclerView)   RecyclerView recyclerView;
    BlackAdapter blackAdapter;
    /**
     * stuId stays 0 when no user is logged in. page is the next page to request and is reset to 1
     * on each refresh.
     */
    int stuId=0,page=1;
    AppUser user;

    @OnClick({})
    public void allClick(View view) {
        if (user==null) {
            ToastUtils.showShortText("请先登录");return;
        }
        switch (view.getId()) {
            default: {
                break;
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_blacklist_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("黑名单管理");
        user= XswApplication.APP.user;
        if (user!=null) stuId=user.getId();
        setView();
        // The loading state stays until the first cbListBlack call replaces it with content, empty
        // or error.
        msvStatus.showLoading();
        listBlack(true);
    }

    private void setView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        blackAdapter=new BlackAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(blackAdapter);blackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one tap cannot send the same removal twice.
                if (FastClickUtil.isFastClick()) return;
                ItemBlack item=(ItemBlack) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivDel:{
                        // add = 0 asks the server to remove the entry; the position is passed so
                        // the row can be removed locally on success.
                        submitBlack(stuId,item.getStuId(),0,position);
                        break;
                    }
                    default:break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Load-more fires automatically when the list is scrolled to its end, calling
        // listBlack(false).
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshListener(refresh -> listBlack(true));
        refresh.setOnLoadMoreListener(load -> listBlack(false));
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    private void listBlack(boolean isRefresh){
        if (isRefresh) page=1;
        Map<String,String> map= BaseParams.createParams();
        map.put("stuId",""+stuId);
        map.put("page",""+page);
        RetrofitManager.getInstance().mApis.listBlack(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res->{
                    if (res.getSuccess()) {
                        cbListBlack(true,isRefresh,res.getResult().list);
                        // The counter advances only on success, so a failed load-more requests the
                        // same page again.
                        page++;
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        cbListBlack(false,isRefresh,null);
                    }
                },err->{
                    ToastUtils.showShortText(err.getMessage());
                    cbListBlack(false,isRefresh,null);
                });
    }

    private void cbListBlack(boolean success,boolean isRefresh,List<ItemBlack> list) {
        if (isRefresh) refresh.finishRefresh();
        // A page of 10 or more items is taken to mean more may follow. A shorter or null page from a
        // successful load ends load-more.
        if (!success||list!=null&&list.size()>=10) refresh.finishLoadMore(success);
        else refresh.finishLoadMoreWithNoMoreData();
        // A refresh replaces the adapter data and a load-more appends to it. On failure the
        // existing rows are kept, and the error state is shown only when there are none.
        if (success) {
            if (isRefresh) blackAdapter.setNewData(list);
            else blackAdapter.addData(list);
            if (blackAdapter.getItemCount()==0) {
                msvStatus.showEmpty();
            }else msvStatus.showContent();
        }else if (blackAdapter.getItemCount()==0)
            msvStatus.showError();
    }

    /**
     * Shows a loading indicator until the response arrives. pos is the adapter position taken at
     * click time, so the row removed on success is whichever row is at that position when the
     * response comes back.
     */
    public void submitBlack(int stuId,int blackId,int add,int pos) {
        showLoading();
        Map<String,String> map=BaseParams.createParams();
        map.put("stuId",""+stuId);
        map.put("blackId",""+blackId);
        map.put("add",""+add);
        // The request is tied to this activity's lifecycle and is handled on the main thread.
        RetrofitManager.getInstance().mApis.submitBlack(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res->{
                    hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("移除成功");
                        blackAdapter.remove(pos);blackAdapter.notifyItemChanged(pos);
                        // Removing the last row switches the status view to the empty state.
                        if(blackAdapter.getItemCount()==0){
                            msvStatus.showEmpty();
                        }
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

}
