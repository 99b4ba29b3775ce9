/*
 * Shows the logged-in user's coin balance and a paged list of coin consumption records that can be
 * filtered by month. initData reads the user from the application once; if there is none, the list
 * shows its empty state, and every click, refresh and load more stops early. getList builds a
 * request from the shared page counter and the selected month (curDay), and cbGetList updates the
 * refresh layout, adapter and status view from the result. onResume refetches the balance whenever
 * the screen returns. The month picker reloads the list from page 1 once a month is confirmed.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBalance;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCoinConsumeLog;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.CouponActivity;
import com.briletix.atteacher.mvp.ui.adapter.CoinConsumeLogAdapter;
import com.briletix.atteacher.mvp.ui.dialog.DateTimePickerDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @describe(我的钱包)
 */
public class MyWalletOldActivity extends XswBaseActivity {


    @BindView(R.id.tvMyIncome)
    TextView tvMyIncome;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    /**
     * Set once in initData from the application. Null means no one is logged in, and it gates
     * clicks, refresh, load more and the balance fetch.
     */
    AppUser user;
    CoinConsumeLogAdapter logAdapter;
    /**
     * Stays null until the picker is first opened. After that it holds the last confirmed month,
     * so the dialog reopens there.
     */
    Calendar pickDate = null;


    @OnClick({R.id.tvMyIncome, R.id.btnRecharge, R.id.tvTime, R.id.llCoupon})
    public void allClick(View view) {
        // This check comes first, so without a user not even super.onClick runs.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llCoupon:
                ArmsUtils.startActivity(CouponActivity.class);
                break;
            case R.id.tvMyIncome:
                ArmsUtils.startActivity(MyIncomeActivity.class);
                break;
            case R.id.btnRecharge:
                ArmsUtils.startActivity(RechargeActivity.class);
                break;

            case R.id.tvTime:
                openTimeDialog();
                break;
        }
    }

    private void openTimeDialog() {

        // The first opening defaults the picker to the current time.
        if (pickDate == null) {

            pickDate = Calendar.getInstance();

        }

        // YM mode lets the user pick only a year and month. onTimeChanged is left empty, so the
        // list reloads only on confirm.
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context)
                .setMode(DateTimePickerDialog.Mode.YM)
                .setDefaultDate(pickDate)
                .setItemTextSize(16)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onTimeConfirm(Date date, View view) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        pickDate = calendar;


                        // Formatting as yyyy-MM-dd and splitting on '-' puts the year in part 0
                        // and the two-digit month in part 1, so month 3 shows as 年03月.
                        String strNow = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        String[] strNow1 = strNow.toString().split("-");
                        tvTime.setText(strNow1[0] + "年" + strNow1[1] + "月");
                        // curDay is always the first day of the chosen month: any day in month 03
                        // of year Y gives Y-03-01.
                        curDay = new SimpleDateFormat("yyyy-MM").format(date) + "-01";
                        // A month change starts again from page 1 and replaces the list.
                        getList(true, new ReqCoinConsumeLog(user.getId(), curDay));

                    }

                });

        new XPopup.Builder(context)
                .asCustom(dateTimePickerDialog)
                .show();

    }



    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("我的钱包");
        StatusBarUtils.setStatusBarColor(getWindow(), Constants.PRIMARY_COLOR, true);
        tvMyIncome.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        initRefreshLayout();
        initAdapter();
        // Without a user no request is made, and the list goes straight to its empty state.
        if (user != null) {
            // curDay is still null here, so the first request carries no month until one is
            // picked.
            getList(true, new ReqCoinConsumeLog(user.getId(), curDay));
        } else {
            msvStatus.showEmpty();
        }


    }

    /**
     * The refresh and load more listeners only request data when a user is logged in, otherwise
     * they just end the animation.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (user == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                getList(true, new ReqCoinConsumeLog(user.getId(), curDay));

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (user == null) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // Load more keeps the current page counter and month and appends the next page.
                getList(false, new ReqCoinConsumeLog(user.getId(), curDay));
            }
        });

    }

    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response, so a failed load more retries the same page.
     */
    private int page = 1;

    private void initAdapter() {
        logAdapter = new CoinConsumeLogAdapter();
        recyclerView.setAdapter(logAdapter);
    }

    String curDay = null;

    private void getList(boolean isRefresh, ReqCoinConsumeLog req) {
        if (isRefresh) {
            page = 1;
        }

        // The page goes onto the request after any reset, just before sending.
        req.setPage(page);

        // The request object is turned into a map for listLog. Results arrive on the main thread,
        // and the subscription is tied to this activity's lifecycle.
        RetrofitManager.getInstance()
                .mApis
                .listLog(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main()).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        cbGetList(true, isRefresh, respons.getResult().list);
                        // page advances after the callback: a successful refresh sends page 1 and
                        // leaves page at 2 for the next load more.
                        page++;
                    } else {
                        // An unsuccessful response and a thrown error both reach cbGetList with
                        // success false and no list.
                        cbGetList(false, isRefresh, null);
                        LogUtil.d(TAG, "获取数据失败 " + respons.getMessage());
                    }
                }, err -> {
                    cbGetList(false, isRefresh, null);
                    LogUtil.d(TAG, "获取数据失败 " + err.getLocalizedMessage());
                });
    }

    private void cbGetList(boolean success, boolean isRefresh, List<ItemCoinConsumeLog> list) {

        if (isRefresh) {
            // Only refreshes end the refresh animation; load more calls never do.
            refreshLayout.finishRefresh();
        }
        // A successful page of fewer than 10 items, or no list at all, is taken as the last page;
        // after a failure load more stays on, so the same page can be retried.
        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (success) {
            if (isRefresh) {
                // A refresh replaces the rows, while load more appends them.
                logAdapter.setNewData(list);
            } else {
                logAdapter.addData(list);
            }
            // The status view follows the adapter's total count, not the size of this page.
            if (logAdapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
                logAdapter.notifyDataSetChanged();
            }

        } else {
            // On failure, rows already shown stay visible; the error state appears only when the
            // list is empty.
            if (logAdapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }

    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    protected void onResume() {
        // The balance is refetched each time the screen returns to the foreground, for example
        // after coming back from recharge.
        super.onResume();
        if (user != null) {
            getBalance(user.getId());
        }

    }

    public void getBalance(int id) {
        ReqBalance req = new ReqBalance(id);
        // The balance request runs on the io scheduler, and its result is handled on the main
        // thread.
        RetrofitManager.getInstance().mApis.balance(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // The coin amount is turned into a string and passed through
                        // MyUtils.convertCoin before display. A failed request leaves the shown
                        // balance unchanged.
                        tvCoin.setText(MyUtils.convertCoin("" + respons.getResult().getCoinOwn()));
                    } else {
                        LogUtil.d("balance", "获取学币余额失败 " + respons.getMessage());
                    }
                }, err -> {
                    LogUtil.d("balance", "获取学币余额失败 " + err.getLocalizedMessage());
                });
    }


}
