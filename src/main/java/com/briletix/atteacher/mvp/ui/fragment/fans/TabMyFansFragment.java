/*
 * Lists the fans of an author inside MyFocusActivity, with pull-to-refresh, paged loading, a
 * follow toggle on each row and a tap that opens the fan's home page. initData reads the current
 * user's id from the application and the author id from the host activity, wires the list and
 * refresh handlers, then asks the presenter for the first page. Every list request carries the
 * same author and user ids; the boolean passed with it tells the presenter whether it is a refresh
 * or a further page. Results come back through cbReqMyFansList, which drives the refresh footer,
 * the adapter, the status view and the total shown on the activity's tab 2. Follow changes come
 * back through cbReqFocusOrCancel.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.di.component.DaggerTabMyFansComponent;
import com.briletix.atteacher.mvp.contract.TabMyFansContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemMyFans;
import com.briletix.atteacher.mvp.presenter.TabMyFansPresenter;
import com.briletix.atteacher.mvp.ui.activity.fans.MyFocusActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyFansAdapter;
import com.briletix.atteacher.mvp.ui.dialog.FansMoreDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

public class TabMyFansFragment extends XswBaseFragment<TabMyFansPresenter> implements TabMyFansContract.View {
    public static TabMyFansFragment newInstance() {
        return new TabMyFansFragment();
    }

    private int tabId = -1;

    /**
     * Stores only the child position. initData here never reads arguments, so the fragment behaves
     * the same whether it is made by create or by newInstance.
     */
    public static Fragment create(int tabPosition) {
        TabMyFansFragment fragment = new TabMyFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabMyFansComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.fragment_tab_fans;
    }

    int authorId=0;//作者Id
    int stuId=0;//当前用户Id
    @Override
    public void initData(Bundle savedInstanceState) {
        AppUser user = XswApplication.APP.user;
        if(user!=null){
            stuId = user.getId();
        }

        // The host activity has to be a MyFocusActivity or this cast throws; the list callback
        // casts it again to report the total.
        authorId = ((MyFocusActivity) getActivity()).getAuthorId();

        // The adapter and listeners are set up before the first request so that the callback has a
        // list to fill.
        setView();
        viewState.showLoading();
        ReqMyFocusAndFansList req = new ReqMyFocusAndFansList(authorId, stuId);
        mPresenter.reqMyFansList(true, req);
    }

    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;//状态页
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新
        refreshLayout.setOnRefreshListener(v -> {
            // A refresh sends the same ids as the first load; the true flag makes the callback
            // replace the rows.
            mPresenter.reqMyFansList(true, new ReqMyFocusAndFansList(authorId, stuId));
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(v -> {
            // Load more sends the same ids with false, so the callback appends the returned rows
            // instead.
            mPresenter.reqMyFansList(false, new ReqMyFocusAndFansList(authorId, stuId));
        });
    }

    MyFansAdapter myFansAdapter;

    private void initRecRecyclerview() {
        // An existing adapter is reused, so a second setup keeps the rows it already holds.
        if (myFansAdapter == null) {
            myFansAdapter = new MyFansAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(myFansAdapter);

        myFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that comes too soon after the previous one is dropped, so a double tap
                // sends one request.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemMyFans itemMyFans = (ItemMyFans) adapter.getItem(position);
                if (view.getId() == com.briletix.faqs.student.R.id.tvFollow) {//0未关注，1已关注
                    // Sends the flipped focus value and, as the third value, the current user's id
                    // when the row's fan flag is 0, or the author id otherwise. For a row with
                    // focus 1 and fan 0 the request is (the row's stuId as text, 0, stuId).
                    mPresenter.reqFocusOrCancel(position,new ReqFocusOrCancel(itemMyFans.getStuId()+"",itemMyFans.getFocus()==1?0:1,
                            itemMyFans.getFan()==0?stuId:authorId));
                }
            }
        });
        myFansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemMyFans itemMyFans = (ItemMyFans) adapter.getItem(position);
                //打开个人主页
                new AllRoleHomePageActivity.Builder(itemMyFans.getStuId()).startActivity(mContext);
            }
        });
    }


    @Override
    public void setData(Object data) {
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
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    private void openMoreDialog(int pos, int stuId) {
        FansMoreDialog fansMoreDialog = new FansMoreDialog(mContext, pos);
        fansMoreDialog.initInters(new FansMoreDialog.OnDelFansInters() {
            @Override
            public void delFansInters(int pos) {

            }
        });
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // Drag is turned off on the builder before asCustom, so the custom popup is shown without
        // drag gestures.
        builder.enableDrag(false);
        builder.asCustom(fansMoreDialog).show();
    }

    /**
     * data is read only when success is true.
     */
    @Override
    public void cbReqMyFansList(boolean success, boolean isRefresh, ResItemList data) {
        //设置总数
        if (success) {
            ((MyFocusActivity) getActivity()).setTabAllNum(2, data.total);
        }

        //下拉刷新有完成动画
        if (isRefresh) {
            // Ends the pull animation for a refresh whether or not the request succeeded; the
            // footer below is finished on every callback.
            refreshLayout.finishRefresh();
        }
        //加载更多
        if (!success) {
            // A failed request finishes the footer as unsuccessful without marking the end of
            // data, so loading more can be tried again.
            refreshLayout.finishLoadMore(false);
        } else if (data.list != null && data.list.size() >= 10) {
            // Ten or more rows count as a full page and keep load more enabled. For example, 10
            // rows keep it on, while 7 rows, an empty page or a null list mark the end of data.
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (success) {
            if (isRefresh) {
                // A refresh replaces every row with the returned page, while a further page is
                // appended after the rows already shown.
                myFansAdapter.setNewData(data.list);
            } else {
                myFansAdapter.addData(data.list);
            }
            // The count is taken after the update, so an empty first page shows the empty state
            // and an empty later page keeps the list.
            if (myFansAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
                myFansAdapter.notifyDataSetChanged();
            }
        }else{
            // On failure the error page appears only when nothing is listed; rows loaded earlier
            // stay visible.
            if (myFansAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    /**
     * The toast and the focus flip happen only for a successful callback.
     */
    @Override
    public void cbReqFocusOrCancel(int pos, boolean success) {
        if(myFansAdapter!=null && success){
            ToastUtil.showMessage("操作成功");
            // The row is looked up by the position recorded when it was tapped, and its focus flag
            // is flipped in place instead of reloading the list. notifyItemChanged then redraws
            // only that row.
            ItemMyFans item = myFansAdapter.getItem(pos);
            if(item.getFocus()==1){
                item.setFocus(0);
            }else{
                item.setFocus(1);
            }
            myFansAdapter.notifyItemChanged(pos);
        }
    }
}
