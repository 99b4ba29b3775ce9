/*
 * Shows the user's coin and credit balances, a tabbed list of coin records filtered by a chosen
 * month, and links to invoicing and recharging. No presenter is used: setupActivityComponent is
 * empty, and getBalance calls RetrofitManager directly on each onResume. It keeps one subscription
 * at a time in balanceDisposable and the latest successful result in balance. The invoice screen
 * receives four values taken from balance, or nulls before one has loaded. Confirming a month
 * stores its first day in curDay and posts a refresh event on the event bus.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBalance;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.CoinConsumeLogAdapter;
import com.briletix.atteacher.mvp.ui.dialog.DateTimePickerDialog;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabCoinWalletFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyWalletActivity extends XswBaseActivity
{
    /**
     * 用户信息
     */
    AppUser user;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Eight tabs. Each id and name becomes a TabCoinWalletFragment and its title.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    CoinConsumeLogAdapter logAdapter;
    private BasePagerAdapter<TabCommon, Fragment> adapter;

    @OnClick({R.id.tvInvoice, R.id.btnRecharge, R.id.tvTime})
    public void allClick(View v)
    {
        // The login check comes before the debounce, and every handled click needs a user.
        if (user == null)
        {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.tvInvoice:
                // Each argument falls back to null on its own test. balance stays null until a
                // successful response carries a result.
                InvoicelActivity.goInvoicelActivity(this.context,
                        balance != null ? balance.getCoinSpent() :null,
                        balance != null ? balance.getCoinSpentYuan() :null,
                        balance != null ?  balance.getCoinReceiptWrited():null,
                        balance !=null  ?  balance.getCoinReceipt():null);
                break;
            case R.id.btnRecharge:
                ArmsUtils.startActivity(RechargeActivity.class);
                break;
            case R.id.tvTime:
                openTimeDialog();
                break;
        }
    }

    /**
     * Set lazily to now on first open and replaced by each confirmed month, which the picker then
     * reopens at.
     */
    Calendar pickDate = null;

    private void openTimeDialog()
    {
        if (pickDate == null)
            pickDate = Calendar.getInstance();
        DateTimePickerDialog popup = new DateTimePickerDialog(context);
        popup.setMode(DateTimePickerDialog.Mode.YM)
                .setDefaultDate(pickDate)
                .setItemTextSize(16)
                .setTimePickerListener(new TimePickerListener()
                {
                    @Override
                    public void onTimeChanged(Date date)
                    {

                    }

                    @Override
                    public void onTimeConfirm(Date date, View v)
                    {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        // Keeping the confirmed month means the next dialog opens on it.
                        pickDate = cal;
                        String strNow = new SimpleDateFormat("yyyy-MM-dd").format(date).toString();
                        String[] strNow1 = strNow.split("-");
                        // The month keeps its leading zero: any July date shows as year年07月.
                        tvTime.setText(strNow1[0] + "年" + strNow1[1] + "月");
                        // The day is always forced to 01, so a date in July becomes yyyy-07-01.
                        curDay = new SimpleDateFormat("yyyy-MM").format(date) + "-01";
                        // This is posted only after curDay is updated, so handlers of the refresh
                        // can read the new month through getCurDay.
                        EventBusManager.getInstance().post(EventCoin.newRefreshLogEvent());
                    }
                });
        new XPopup.Builder(context)
                .asCustom(popup)
                .show();
    }

    /**
     * Empty because nothing is injected here. Data loading goes through getBalance instead of a
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        initHeadTitle("学币钱包");
        // Read once at creation. If it is null, onResume never requests a balance and every click
        // only shows the login toast.
        user = XswApplication.APP.user;
        initViewPager();
    }

    @Override
    public void showLoading(@Nullable String message)
    {
        super.showLoading(message);
    }

    @Override
    public void showLoading()
    {
        super.showLoading();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // No request is made without a user, so the balance labels keep whatever the layout shows.
        if (user != null)
        {
            getBalance(user.getId());
        }
    }

    @Override
    protected void onDestroy()
    {
        // Disposes any pending balance request so its callback cannot update views of a destroyed
        // activity.
        if (balanceDisposable != null)
        {
            balanceDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initViewPager()
    {
        dataList.add(new TabCommon(-1, "全部"));
        dataList.add(new TabCommon(1006, "充值"));
        dataList.add(new TabCommon(1008, "签到"));
        dataList.add(new TabCommon(1009, "活动"));
        dataList.add(new TabCommon(88, "一对一"));
        dataList.add(new TabCommon(86, "视频"));
        dataList.add(new TabCommon(87, "直播"));
        dataList.add(new TabCommon(92, "witkey"));

        // With 8 tabs the limit is 7, keeping every page loaded.
        vpTabContent.setOffscreenPageLimit(dataList.size() - 1);  //预加载所有页-1

        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>()
        {
            @Override
            public Fragment createFragment(TabCommon data, int position)
            {
                return TabCoinWalletFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data)
            {
                return data.getName();
            }
        });

        vpTabContent.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(vpTabContent);
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }


    private int page = 1;
    /**
     * The last successful result. A failed request leaves it unchanged, but a successful response
     * with no result sets it to null.
     */
    Balance balance;
    /**
     * Holds the one live balance request. It is replaced on each call and disposed in onDestroy.
     */
    private Disposable balanceDisposable;


    public void getBalance(int userId)
    {
        ReqBalance budget = new ReqBalance(userId);
        // A repeated onResume cancels the earlier request, so an older, slower response cannot
        // overwrite a newer one.
        if (balanceDisposable != null)
        {
            balanceDisposable.dispose();
        }
        // The request parameters come from ReqBalance built with the user id. The work runs on the
        // io scheduler and results are delivered on the main thread before views are touched.
        balanceDisposable = RetrofitManager.getInstance().mApis.balance(budget.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons ->
                {
                    // The failure branch only logs, so the labels keep their previous values.
                    if (respons.getSuccess())
                    {
                        balance = respons.getResult();
                        if (balance != null)
                        {
                            // Both numbers are concatenated into strings before
                            // MyUtils.convertCoin formats them for display.
                            tvCoin.setText(MyUtils.convertCoin("" + balance.getCoinOwn()));
                            tvCoupon.setText(MyUtils.convertCoin("" + balance.getCredit()));
                        }
                    } else
                    {
                        LogUtil.d("balance", "获取学币余额失败 " + respons.getMessage());
                    }
                }, err ->
                {
                    // Having an error consumer keeps RxJava from raising an unhandled error.
                    // Network failures are only logged here.
                    LogUtil.d("balance", "获取学币余额失败 " + err.getLocalizedMessage());
                });

    }


    /**
     * Stays null until a month is confirmed, then holds yyyy-MM-01.
     */
    String curDay = null;

    /**
     * Returns null until the picker has been confirmed at least once.
     */
    public String getCurDay()
    {
        return curDay;
    }
}
