/*
 * Shows one tab of the search page as a paged list of users, fetched from listSearch with module
 * "1002", the current user's id and the host activity's search text. initData reads the tab from
 * the arguments, takes the key from HomeSearchActivity, builds the list and loads page 1. Refresh,
 * load-more and search-update messages from setData all call listUsers, which passes the response
 * to cbListUsers to update the list, the refresh footer and the status view. Tapping a row opens
 * that user's home page.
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeSearchActivity;
import com.briletix.atteacher.mvp.ui.adapter.HomeSearchUserAdapter;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TabHomeSearchUserFragment extends XswBaseFragment{
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    HomeSearchUserAdapter userAdapter;

    /**
     * Reset to 1 on refresh and advanced only after a successful response, so a failed load-more
     * asks for the same page again.
     */
    int page = 1; // 列表页码
    /**
     * Sent as stuId; stays 0 when no user is set when initData runs.
     */
    int stuId = 0;
    /**
     * Copied into each loaded item's module id.
     */
    private int tabId = -1;
    /**
     * Set from the host's search text in initData and on refresh, or from a search-update message.
     */
    String searchKey = null;


    public static TabHomeSearchUserFragment newInstance() {
        return new TabHomeSearchUserFragment();
    }

    /**
     * initData reads these arguments back; a missing bundle, null entity or position of -1 stops
     * it before any setup or load.
     */
    public static Fragment create(TabCommon entity, int position) {
        TabHomeSearchUserFragment fragment = new TabHomeSearchUserFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", position);
        args.putParcelable("KEY_TAB_DATA", entity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.home_search_recyclerview_common;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppUser appUser = XswApplication.APP.user;
        if(appUser != null){
            stuId = appUser.getId();
        }
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }
        TabCommon item = bundle.getParcelable("KEY_TAB_DATA");
        int tabIndex = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        if(item == null || tabIndex == -1){
            return;
        }

        tabId = item.getId();
        // The host must be HomeSearchActivity for this cast to succeed.
        searchKey = ((HomeSearchActivity)getActivity()).getSearchText();
        // Creates the adapter that cbListUsers needs, so it has to come before the first listUsers
        // call.
        setView();

        viewState.showLoading();
        listUsers(true);

    }


    private void setView() {

        initRefreshLayout();
    }

    // 刷新加载更多
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Picks up any search text changed since the last load, then starts again at page
                // 1.
                searchKey = ((HomeSearchActivity)getActivity()).getSearchText();
                listUsers(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                listUsers(false);
            }
        });



        userAdapter = new HomeSearchUserAdapter();
        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(userAdapter);

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that come too quickly after the last one, so one touch opens only
                // one page.
                if (FastClickUtil.isFastClick()) return;

                ItemHomeSearch itemHomeSearch = (ItemHomeSearch)adapter.getItem(position);
                // Only a positive stuId opens the home page; zero or a negative id shows a toast
                // instead.
                if(itemHomeSearch.getStuId() > 0){
                    new AllRoleHomePageActivity.Builder(itemHomeSearch.getStuId()).startActivity(mContext);
                }else{
                    ToastUtils.showShortText("用户ID异常");
                }
            }
        });


        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;

                ItemHomeSearch ithomeDatasItem = (ItemHomeSearch)adapter.getItem(position);
            }
        });


    }




    /**
     * For example, a refresh sends page 1 and success moves page to 2; the next load-more then
     * requests page 2.
     */
    private void listUsers(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }
        Map<String, String> params = com.company.common.retrofit.uitls.BaseParams.createParams();
        params.put("page", "" + page);
        params.put("module", "1002");
        params.put("stuId", "" + stuId);
        params.put("key", searchKey);

        // Results come back on the main thread and the request is tied to this fragment's
        // lifecycle.
        RetrofitManager.getInstance().mApis.listSearch(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        // The callback runs before page is advanced, matching the page that was
                        // requested.
                        cbListUsers(true,isRefresh,res.getResult().list);
                        page++;
                    }else{
                        cbListUsers(false,isRefresh,null);
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    cbListUsers(false,isRefresh,null);
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }


    /**
     * Fewer than 10 items, or a null list, marks the end of the data. A failure keeps the current
     * rows and load-more, and shows the error view only when the list is empty.
     */
    public void cbListUsers(boolean isOk, boolean isRefresh, List<ItemHomeSearch> list){
        if(isRefresh) {
            refreshLayout.finishRefresh();
        }
        if(!isOk || (list != null && list.size() >=10)) {
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Existing rows stay after a failure; the error view is shown only if the list is empty.
        if(isOk == false){
            if(userAdapter.getItemCount() == 0){viewState.showError();}
            return;
        }

        if(list != null){
            // Tags each row with this tab's id before it is shown.
            for(ItemHomeSearch item : list) {item.setModuleId(tabId);}
        }

        // A refresh replaces all rows with this page; load-more appends it after the rows already
        // shown.
        if(isRefresh){
            userAdapter.setNewData(list);
        }else{
            userAdapter.addData(list);
        }

        // The empty view shows only when no rows remain after the update.
        if(userAdapter.getItemCount() == 0){viewState.showEmpty();}
        else{viewState.showContent();}
    }






    // 搜索内容更新（what == 9）后重新检索
    @Override
    public void setData(Object data) {
        if(data != null && data instanceof Message
                && ((Message)data).what == Events.EVENT_REF_HOME_SEARCH_TAB){
            // The message's obj becomes the new key, and the list reloads from page 1 under the
            // loading view.
            searchKey =  (String) ((Message) data).obj;
            viewState.showLoading();
            listUsers(true);
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
