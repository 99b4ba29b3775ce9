/*
 * Shows one tab of the search page as a paged list of one-to-one results, fetched from listSearch
 * with module "88", the current user's id and the host activity's search text. initData reads the
 * tab from the arguments, takes the search text from HomeSearchActivity, sets up the refresh
 * layout and adapter, then loads page 1. Pull-to-refresh, load-more and a search-update message
 * from setData all go through listTeas, which hands its outcome to cbListTeas. The page counter is
 * shared by these paths: a refresh resets it and each successful response advances it. Tapping buy
 * opens a purchase dialog whose callback submits through buyTime, and cbBuyTime then replaces that
 * dialog with a success dialog.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAppoint;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.home.HomeSearchActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateListActivity;
import com.briletix.atteacher.mvp.ui.adapter.HomeSearchOne2OneAdapter;
import com.briletix.atteacher.mvp.ui.dialog.BuyTeaTimeDialog;
import com.briletix.atteacher.mvp.ui.dialog.SubscribeSuccessDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import ezy.boost.update.JsonHelper;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TabHomeSearchOneToOneFragment extends XswBaseFragment{


    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    HomeSearchOne2OneAdapter one2OneAdapter;
    /**
     * Current user's id, sent as stuId in each search; stays 0 when no user is set when initData
     * runs.
     */
    int stuId = 0;

    public static TabHomeSearchOneToOneFragment newInstance() {
        return new TabHomeSearchOneToOneFragment();
    }

    /**
     * initData reads these two arguments back; a missing bundle, a null entity or a position of -1
     * makes it return before any view setup or request.
     */
    public static Fragment create(TabCommon entity, int position) {
        TabHomeSearchOneToOneFragment fragment = new TabHomeSearchOneToOneFragment();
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
        // Without valid arguments the fragment stops here, so no listeners or adapter are set up
        // and nothing is loaded.
        if(item == null || tabIndex == -1){
            return;
        }
        tabId = item.getId();
        // The host must be HomeSearchActivity for this cast to succeed; its current search text
        // becomes the first key.
        searchKey = ((HomeSearchActivity)getActivity()).getSearchText();
        // Must run before listTeas, because cbListTeas uses the adapter created in setView.
        setView();

        viewState.showLoading();

        listTeas(true);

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
                // Re-reads the search text so a key typed since the last load is used, then
                // restarts from page 1.
                searchKey = ((HomeSearchActivity)getActivity()).getSearchText();
                listTeas(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the current page value with the key already held, without re-reading
                // the search text.
                listTeas(false);
            }
        });


        one2OneAdapter = new HomeSearchOne2OneAdapter();
        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(one2OneAdapter);
        recyclerView.setBackgroundResource(com.briletix.faqs.student.R.color.color_f8f8f8);

        one2OneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too quickly after the last one, so one touch can't open two
                // dialogs.
                if (FastClickUtil.isFastClick()) return;

                ItemHomeSearch itemHomeSearch = (ItemHomeSearch)adapter.getItem(position);
                if(view.getId() == com.briletix.faqs.student.R.id.tvBuy) {
                    // The dialog is built from the tapped item's small item, and buyTime becomes
                    // its purchase callback.
                    BuyTeaTimeDialog buyTimeDialog = new BuyTeaTimeDialog(mContext, itemHomeSearch.getSmallItem());
                    buyTimeDialog.initBuyListener(TabHomeSearchOneToOneFragment.this::buyTime);
                    // Kept in buyPopView so cbBuyTime can close this dialog once the purchase
                    // succeeds; touching outside doesn't dismiss it.
                    buyPopView = new XPopup.Builder(mContext)
                            .dismissOnTouchOutside(false)
                            .asCustom(buyTimeDialog)
                            .show();
                }else if(view.getId() == com.briletix.faqs.student.R.id.llNum) {
                    // The count area opens the evaluation list for the tapped item's stuId.
                    OneToOneEvaluateListActivity.gotoOneToOneEvaluateListActivity(mContext,itemHomeSearch.getStuId());
                }
            }
        });



    }



    /**
     * Set each time a buy dialog opens; cbBuyTime reads it to close that dialog.
     */
    BasePopupView buyPopView;

    /**
     * Next page to request; reset to 1 on refresh, advanced only after a successful response, so a
     * failed load-more retries the same page.
     */
    int page = 1;
    /**
     * Copied into every loaded item's module id in cbListTeas.
     */
    private int tabId = -1;
    String searchKey = null;

    /**
     * For example, a refresh sends page 1; on success page becomes 2, so the next load-more asks
     * for page 2 and then moves it to 3.
     */
    private void listTeas(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }
        Map<String, String> params = com.company.common.retrofit.uitls.BaseParams.createParams();
        params.put("page", "" + page);
        params.put("module", "88");// 88 一对一
        params.put("stuId", "" + stuId);
        params.put("key", searchKey);

        // Results are delivered on the main thread and the request is tied to this fragment's
        // lifecycle.
        RetrofitManager.getInstance().mApis.listSearch(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        // cbListTeas runs before page is advanced, so the page just shown is the
                        // one requested.
                        cbListTeas(true,isRefresh,res.getResult().list);
                        page++;
                    }else{
                        cbListTeas(false,isRefresh,null);
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    cbListTeas(false,isRefresh,null);
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }


    /**
     * Any page with fewer than 10 items is taken as the last page, and so is a null list. For
     * example, 10 items keep load-more enabled, while 9 end it. A failed load keeps load-more
     * enabled.
     */
    public void cbListTeas(boolean isOk, boolean isRefresh,List<ItemHomeSearch> list){
        if(isRefresh) {
            refreshLayout.finishRefresh();
        }
        if(!isOk || (list != null && list.size() >=10)) {
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // On failure existing rows stay; the error view appears only when nothing is shown yet.
        if(isOk == false){
            if(one2OneAdapter.getItemCount() == 0){viewState.showError();}
            return;
        }

        if(list != null){
            // Tags each row with this tab's id before it reaches the adapter.
            for(ItemHomeSearch item : list) {item.setModuleId(tabId);}
        }

        // A refresh replaces all rows with this page; load-more appends only a non-null list.
        if(isRefresh){
            one2OneAdapter.setNewData(list);
        }else if(list != null){
            one2OneAdapter.addData(list);
        }

        if(one2OneAdapter.getItemCount() == 0){viewState.showEmpty();}
        else{viewState.showContent();}
    }




    // 搜索内容更新（what == 9）后重新检索
    @Override
    public void setData(Object data) {
        if(data != null && data instanceof Message
                && ((Message)data).what == Events.EVENT_REF_HOME_SEARCH_TAB){
            // The message's obj becomes the new search key, and the loading view covers the list
            // while page 1 is fetched.
            searchKey =  (String) ((Message) data).obj;
            viewState.showLoading();
            listTeas(true);
        }
    }






    ////////                               购买                              ////////
    public void buyTime(ReqSubmitAppoint req){
        showLoading();
        RetrofitManager.getInstance().mApis.submitAppoint(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if(res.getSuccess()){
                        cbBuyTime(true);
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void cbBuyTime(boolean isOk){
        // The success dialog appears only while the buy dialog is still showing, after that dialog
        // is dismissed.
        if(isOk == true && buyPopView.isShow()){
            buyPopView.dismiss();
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .asCustom(new SubscribeSuccessDialog(mContext))
                    .show();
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
