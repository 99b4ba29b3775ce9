/*
 * Shows the user's coin income summary, a tabbed list of income records and a month filter, and
 * runs the withdrawal flow. Dagger injects the presenter. Each onResume asks the presenter for
 * income, and the result comes back through cbGetIncome, which fills the four totals and keeps the
 * withdrawable amount for the withdraw screen. Withdrawing needs a WeChat union id on the user.
 * Without one, a notice dialog leads to WeChat authorization, the union id goes to the presenter
 * through goBind, and cbGoBind stores it and then opens the withdraw screen. Confirming a month
 * sets curDay and posts a refresh event on the event bus.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerMyIncomeComponent;
import com.briletix.atteacher.mvp.contract.MyIncomeContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBindWx;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Income;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.presenter.MyIncomePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.atteacher.mvp.ui.dialog.DateTimePickerDialog;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabMyIncomefragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyIncomeActivity extends XswBaseActivity<MyIncomePresenter> implements MyIncomeContract.View
{
    /**
     * 用户信息
     */
    AppUser user;
    @BindView(R.id.tvIncomeData)
    TextView tvIncomeData;
    @BindView(R.id.tvAllIncome)
    TextView tvAllIncome;
    @BindView(R.id.tvMayWithdraw)
    TextView tvMayWithdraw;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTx)
    TextView tvTx;
    @BindView(R.id.tvReview)
    TextView tvReview;
    @BindView(R.id.tvHasGet)
    TextView tvHasGet;
    /**
     * Filled once in initViewPager. Each entry's id and name become one tab fragment and its
     * title.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    /**
     * Stays null until cbGetIncome receives data. goWithdraw forwards whatever it holds at that
     * moment, so a withdraw started before the first income response passes null.
     */
    String coinWithdraw = null;
    /**
     * The last confirmed month, reused as the picker's default. It is created lazily as the
     * current time the first time the picker opens.
     */
    Calendar pickDate = null;
    /**
     * Stays null until a month is confirmed, then holds that month's first day as yyyy-MM-01. It
     * is read through getCurDay.
     */
    String curDay = null;

    @OnClick({R.id.tvIncomeData, R.id.tvTx, R.id.tvTime,R.id.tvSearch})
    public void allClick(View v)
    {
        // The login check covers every click, including tvSearch. tvSearch has no case in the
        // switch, so after the checks it only reaches super.onClick.
        if (user == null)
        {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // Rapid repeat clicks are dropped only after the login check, so a logged-out user still
        // gets the toast on each tap.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.tvIncomeData:
                ArmsUtils.startActivity(IncomeDataActivity.class);
                break;
            case R.id.tvTx:
                //提现
                dealWithdraw();
                break;
            case R.id.tvTime:
                //弹框
                openTimeDialog();
                break;
        }
    }

    /**
     * Opens a year-month picker. onTimeChanged does nothing, so no state changes until the user
     * confirms.
     */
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
                        // A fresh Calendar replaces pickDate, so reopening the picker starts at
                        // the confirmed month.
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        pickDate = cal;
                        // For a date in July, the format gives year-07-day and the split gives
                        // [year, "07", day]. The label therefore reads year + 年 + 07 + 月 and keeps
                        // the leading zero.
                        String strNow = new SimpleDateFormat("yyyy-MM-dd").format(date).toString();
                        String[] strNow1 = strNow.split("-");
                        tvTime.setText(strNow1[0] + "年" + strNow1[1] + "月");
                        // The day is always forced to 01, so any confirmed date in July becomes
                        // yyyy-07-01.
                        curDay = new SimpleDateFormat("yyyy-MM").format(date) + "-01";
                        // This is posted only after curDay is updated, so anything reacting to the
                        // refresh can already read the new month through getCurDay.
                        EventBusManager.getInstance().post(EventCoin.newRefreshLogEvent());
                    }
                });
        new XPopup.Builder(context)
                .asCustom(popup)
                .show();
    }

    private void goWithdraw()
    {
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("coinWithdraw", coinWithdraw);
        ArmsUtils.startActivity(intent);
    }

    private void dealWithdraw()
    {
        // This is reached only from allClick after the null check, so user is non-null here. A
        // null or empty union id counts as not bound.
        if (TextUtils.isEmpty(user.getUnionId()))
        {
            //未绑定微信  绑定
            openBindDialog();
        } else
        {
            //已绑定  去提现
            goWithdraw();
        }
    }

    /**
     * 绑定微信
     */
    private void openBindDialog()
    {
        // A notice with no confirm or cancel branch. Authorization starts whenever this popup is
        // dismissed.
        AlertDialog dialog = new AlertDialog(context, "请先绑定微信!");
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback()
                {
                    @Override
                    public void onDismiss()
                    {
                        super.onDismiss();
                        wxBind();
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * 微信授权
     */
    private void wxBind()
    {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                // Only the user-info action is handled. Any other completion action makes no bind
                // request.
                if (i == Platform.ACTION_USER_INFOR)
                {
                    PlatformDb db = platform.getDb();
                    // The value is kept in the unionid field rather than a local because cbGoBind
                    // reads it after the server answers.
                    unionid = db.get("unionid");
                    //提交绑定  再提现
                    ReqBindWx wx = new ReqBindWx(user.getId(), unionid);
                    mPresenter.goBind(wx);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                // Drops the stored WeChat account so the next attempt authorizes from the start.
                wechat.removeAccount(true);
                ToastUtil.showMessage("微信授权失败，请重试");
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                ToastUtil.showMessage("微信授权取消");
            }
        });
        // Starts authorization and the profile request. Results arrive through the listener set
        // above.
        wechat.showUser(null);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Builds the component with this activity as the view and fills mPresenter, which onResume
        // and wxBind rely on.
        DaggerMyIncomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_my_income;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        initHeadTitle("思维币钱包");
        StatusBarUtils.setStatusBarColor(getWindow(), 0XFFFFCF5C,true);
        // A snapshot taken once at creation. A login made elsewhere later does not reach this
        // field while the activity lives.
        user = XswApplication.APP.user;
        setView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the screen. With no user it still asks, passing id 0.
        mPresenter.getIncome(user == null ? 0 : user.getId());
    }

    @Override
    public void showMessage(@NonNull String message)
    {

    }

    @Override
    public void cbGetIncome(Income data)
    {
        // A null result leaves the earlier totals and coinWithdraw unchanged.
        if (data != null)
        {
            tvAllIncome.setText(data.getCoinHistory());
            tvReview.setText(data.getCoinAudit());
            coinWithdraw = data.getCoinWithdraw();
            // The empty-string prefix forces text. If getCoinWithdraw returns null, the label
            // shows "null".
            tvMayWithdraw.setText("" + coinWithdraw);
            tvHasGet.setText(data.getCoinAlreadyWithdraw());
        }

    }

    private void setView()
    {
        initViewPager();
    }

    private void initViewPager()
    {
        dataList.add(new TabCommon(-1, "全部"));
        dataList.add(new TabCommon(86, "视频"));
        dataList.add(new TabCommon(88, "一对一"));
        dataList.add(new TabCommon(87, "直播"));
        dataList.add(new TabCommon(100, "提现"));

        // With 5 tabs the limit is 4, so every other page stays loaded and switching tabs does not
        // recreate fragments.
        vpTabContent.setOffscreenPageLimit(dataList.size() - 1);  //预加载所有页-1

        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>()
        {
            @Override
            public Fragment createFragment(TabCommon data, int position)
            {
                // Each fragment gets its TabCommon and its index. The 全部 tab carries id -1.
                return TabMyIncomefragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data)
            {
                return data.getName();
            }
        });

        vpTabContent.setAdapter(adapter);
        adapter.setData(dataList);
        // The tab strip is attached after the adapter has data, so it can read titles from
        // createTitle.
        stlTab.setViewPager(vpTabContent);
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);

    }


    @Override
    public void showLoading()
    {

    }

    /**
     * Written in onComplete and read in cbGoBind. It holds the most recently authorized union id.
     */
    String unionid;

    @Override
    public void cbGoBind(boolean success)
    {
        // On success it updates both this activity's user and the application user, saves them,
        // then goes straight to withdrawing so no second tap is needed.
        if (success)
        {
            user.setUnionId(unionid);
            XswApplication.APP.user.setUnionId(unionid);
            XswApplication.saveUser();
            goWithdraw();

        } else
            ToastUtils.showShortText("微信绑定失败");

    }

    @Override
    public void hideLoading()
    {

    }

    /**
     * Returns null until a month has been confirmed in the picker.
     */
    public String getCurDay()
    {
        return curDay;
    }
}
