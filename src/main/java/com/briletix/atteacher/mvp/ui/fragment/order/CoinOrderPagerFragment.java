/*
 * Shows one tab of coin orders as a paged list with pull-to-refresh, load-more and a pay button on
 * each row. Requests go through OrderPresenter.list with a ReqOrder built from the current user's
 * id and this tab's id. Results come back through cbList, which drops results for other tabs and
 * passes the rest to cbListDirect to update the refresh layout, the adapter and the status view.
 * Paying fetches the order details straight from the API and opens the WeChat payment activity.
 * onCreate reads the tab id from the arguments, and every later request and the cbList filter
 * depend on it.
 */
package com.briletix.atteacher.mvp.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.OrderContract;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOrderDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCoinOrder;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.presenter.OrderPresenter;
import com.briletix.atteacher.mvp.ui.adapter.CoinOrderAdapter;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学币订单
 */
public class CoinOrderPagerFragment extends XswBaseFragment implements OrderContract.View {

    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;
    /**
     * Created in initData before the refresh and load-more listeners that call it are installed.
     */
    OrderPresenter mPresenter;
    /**
     * stuId is 0 when no user is logged in. tabId is both the request type and the filter used in
     * cbList. postion is only stored.
     */
    int postion, stuId, tabId;
    CoinOrderAdapter adapter;
    AppUser user;

    /**
     * Only the position and the tab id go into the arguments. onCreate reads them back with
     * getArguments, so it needs this bundle to be present.
     */
    public static CoinOrderPagerFragment newInstance(int postion, int tabId) {

        Bundle args = new Bundle();
        args.putInt(Constants.KEY_TAB_POSITION, postion);
        args.putInt(Constants.KEY_TAB_ID, tabId);
        CoinOrderPagerFragment fragment = new CoinOrderPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postion = getArguments().getInt(Constants.KEY_TAB_POSITION);
        tabId = getArguments().getInt(Constants.KEY_TAB_ID);

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.go_order_pay;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new OrderPresenter(this);
        // A missing user falls back to student id 0, so the first request can still be sent.
        user = XswApplication.APP.user;
        if (user == null) {
            stuId = 0;
        } else {
            stuId = user.getId();
        }
        initRefreshLayout();

        // The first page is requested with the first flag set, so its results replace the adapter
        // contents. The second flag is false here, while pull-to-refresh passes true.
        msvStatus.showLoading();
        mPresenter.list(true, false, tabId, new ReqOrder(stuId, tabId));

    }

    @Override
    public void setData(Object data) {

    }


    private void initRefreshLayout() {
        // With auto load-more on, reaching the bottom of the list triggers onLoadMore without a
        // pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.list(true, true, tabId, new ReqOrder(stuId, tabId));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes false as the first flag, so cbListDirect appends this page
                // instead of replacing the list.
                mPresenter.list(false, true, tabId, new ReqOrder(stuId, tabId));
            }
        });

        adapter = new CoinOrderAdapter(com.briletix.faqs.student.R.layout.item_order_pay);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Rapid repeated taps are dropped, so one tap does not start several order lookups
                // or payment screens.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                if (view.getId() == com.briletix.faqs.student.R.id.btn_now_pay){
                    // The row's order id is used to fetch the full order. req is passed to
                    // EncryMobUtil.encrypt, and that same object is then sent.
                    ItemCoinOrder orderBig = (ItemCoinOrder) adapter.getItem(position);
                    int orderId = orderBig.getId();
                    ReqOrderDetail req = new ReqOrderDetail(orderId);
                    EncryMobUtil.encrypt(req);
                    // The network call runs on the IO scheduler and its result arrives on the main
                    // thread, so the toast and the activity start happen on the UI thread.
                    ApiRetrofit.getInstance().api.getOrder(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(respons -> {
                                LogUtil.info("Allen", new Gson().toJson(respons));
                                // Only a successful response opens the payment screen, with the
                                // RechargeOrder passed as the "order" extra. Otherwise the
                                // server's message is shown.
                                if (respons.success()){
                                    RechargeOrder order = respons.getData();
                                    // 开始微信支付
                                    Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                                    intent.putExtra("order", order);
                                    ArmsUtils.startActivity(intent);
                                }else {
                                    ToastUtils.showShortText(respons.getMsg());
                                    Log.d("Allen1", String.valueOf(respons.getMsg()));
                                }
                            }, err -> {
                                // On a transport error, the loading indicator is hidden and the
                                // exception's message is shown.
                                hideLoading();
                                ToastUtils.showShortText(err.getLocalizedMessage());
                                Log.d("Allen2", String.valueOf(err.getLocalizedMessage()));
                            });
                }

            }
        });
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }


    /**
     * Results tagged with another tab's id are ignored. If the views are not bound yet, delivery
     * is retried once after 600 ms through a Handler on the calling thread's looper. cbListDirect
     * drops the result if the layout is still missing by then.
     */
    @Override
    public void cbList(List<ItemCoinOrder> list, int type, boolean isRefresh, boolean isError) {
        if (type != tabId) {
            return;
        }
        if (refreshLayout == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cbListDirect(list, isRefresh, isError);
                }
            }, 600);
        } else {
            cbListDirect(list, isRefresh, isError);
        }
    }


    private void cbListDirect(List<ItemCoinOrder> list, boolean isRefresh, boolean isError) {
        if (refreshLayout == null) {
            return;
        }
        // Only refresh calls end the refresh animation. The load-more state is finished on every
        // path below.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // Fewer than 10 items is taken to mean the last page, for example 7 results disable
        // further load-more. A null list counts as the last page too; an error leaves it on.
        if (isError) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // On error, the existing rows stay visible, and the error page appears only when the list
        // is empty. On success, a refresh replaces the data and a load-more appends it. The status
        // view then shows either the empty message or the content, based on the total count. For
        // example, a refresh that returns 0 items shows the empty message even if rows were there
        // before.
        if (isError) {
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }

            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("您还没有相关订单！");
            } else {
                msvStatus.showContent();
            }
        }

    }


    /**
     * Runs on the main thread when an EventCoin is posted. Only refresh events reload this tab's
     * first page, using the same flags as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCoin event) {
        if (event.isRefreshEvent()) {
            mPresenter.list(true, true, tabId, new ReqOrder(stuId, tabId));
        }
    }

}
