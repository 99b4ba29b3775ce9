/*
 * Runs a daily check-in screen backed by SignPresenter. On start it requests today's status, and
 * if the user has not checked in it submits a check-in automatically. The success callback of that
 * check-in shows a dialog and fetches the status again, which shows the signed state and the
 * reward list. Calendar selection and the arrow buttons drive initCalendar, which asks for that
 * month's check-in dates and marks them on the calendar. A background thread loads the rules HTML
 * from the local database into an embedded web view, and tapping an unclaimed streak reward claims
 * it and redraws just that row.
 */
package com.briletix.atteacher.mvp.ui.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.component.base.utils.MobDeviceAgent;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerSignComponent;
import com.briletix.atteacher.mvp.contract.SignContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemSign;
import com.briletix.atteacher.mvp.model.entity.ItemSignCalendar;
import com.briletix.atteacher.mvp.model.entity.ItemSignRes;
import com.briletix.atteacher.mvp.model.entity.ListRewardBean;
import com.briletix.atteacher.mvp.presenter.SignPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.SignScoreAdapter;
import com.briletix.atteacher.mvp.ui.dialog.SignDialog;
import com.briletix.atteacher.mvp.ui.web.WebLayout;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignActivity extends XswBaseActivity<SignPresenter> implements SignContract.View, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tvHasSign)
    TextView tvHasSign;
    @BindView(R.id.tvAllSign)
    TextView tvAllSign;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvMonthYear)
    TextView tvMonthYear;
    @BindView(R.id.rvCoin)
    RecyclerView rvCoin;
    @BindView(R.id.llWeb)
    LinearLayout llWeb;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Static, so it is shared by every instance of this screen; it is set on the UI thread in
     * getDbConfig and torn down in onDestroy.
     */
    public static AgentWeb mAgentWeb;

    /**
     * Stays 0 when no user is logged in, and that 0 is still sent in every request.
     */
    int stuId;
    /**
     * nowYear and nowMon hold the current month and are the limit initCalendar uses to skip future
     * months.
     */
    int daySignMonth = 0, daySignContinuMax = 0, nowYear = 0, nowMon = 0;

    SignScoreAdapter mAdapter;
    /**
     * Indexed by month number; initCalendar reads it only for 1 to 12, so slot 0 is never shown.
     * For example, month 11 gives "十一".
     */
    String[] month = {"N", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tvSign})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                mCalendarView.scrollToPre(false);
                break;
            case R.id.ivRight:
                mCalendarView.scrollToNext(false);
                break;
            case R.id.tvSign:
                // After cbGetSign has marked today as signed the button is disabled, so a tap here
                // sends nothing.
                if (tvSign.isEnabled())
                    mPresenter.submitSign(stuId, MobDeviceAgent.getInstance().getGUID(context));
                break;
            default:
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sign;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("签到");
        AppUser user = XswApplication.APP.user;
        if (user != null)
            stuId = user.getId();
        getDbConfig();
        initRecyclerview();
        mCalendarView.setOnCalendarSelectListener(this);
        // Today's year and month must be stored before initCalendar, which compares against them
        // to skip future months.
        nowYear = mCalendarView.getCurYear();
        nowMon = mCalendarView.getCurMonth();
        initCalendar(nowYear, nowMon);
        // The reply arrives in cbGetSign, which may fire the automatic check-in.
        mPresenter.getSign(stuId);
    }

    private void initCalendar(int year, int mon) {
        StringBuffer time = new StringBuffer();
        // Keeps the month array index in range; any other number leaves the title unchanged.
        if (mon > 0 && mon < 13) {
            tvMonthYear.setText(month[mon] + "月 " + year);
        }
        // future months have no sign records
        if (year > nowYear || (year == nowYear && mon > nowMon))
            return;
        // Zero-pads the month: mon 3 gives "03", so the query range is "Y-03-01" to "Y-03-31"; the
        // end day is 31 for every month.
        String cm = (mon > 9) ? mon + "" : "0" + mon;
        String st = year + "-" + cm + "-01";
        String et = year + "-" + cm + "-31";
        mPresenter.signList(stuId, st, et);
    }

    private void getDbConfig() {
        // The database read runs off the main thread; only the web view creation is posted back
        // with runOnUiThread, because views must be touched on the UI thread.
        Thread td = new Thread() {
            @Override
            public void run() {
                AppSyncData syncData = DBAllUtil.getInstance().getSignConfig();
                // Without stored config no web view is created, and mAgentWeb keeps whatever value
                // it had.
                if (syncData != null) {
                    runOnUiThread(() -> {
                        mAgentWeb = AgentWeb.with(context)
                                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .setWebLayout(new WebLayout(SignActivity.this))
                                .createAgentWeb()
                                .ready()
                                .go("");
                        // The stored description is rendered as HTML text in the web view rather
                        // than fetched from a URL.
                        mAgentWeb.getUrlLoader().loadData(syncData.getDes(), "text/html", "UTF-8");
                    });
                }
            }
        };
        td.start();
    }

    private void initRecyclerview() {
        mAdapter = new SignScoreAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that comes too soon after the previous one, so a double tap does not
                // claim one reward twice.
                if (FastClickUtil.isFastClick())
                    return;
                ListRewardBean bean = (ListRewardBean) adapter.getItem(position);
                // Only unclaimed rewards (draw 0) with a positive id are claimed; the position
                // goes along so cbSubmitSignContinue can refresh that row.
                if (bean.getDraw() == 0 && bean.getId() > 0)
                    mPresenter.submitSignContinue(stuId, bean.getId(), position);
            }
        });
        // Rewards are laid out in a grid of 4 columns.
        ArmsUtils.configRecyclerView(rvCoin, new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        rvCoin.setAdapter(mAdapter);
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
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbGetSign(ItemSign res) {
        if (res != null) {
            daySignMonth = res.getDaySignMonth();
            daySignContinuMax = res.getDaySignContinuMax();
            initDayMonth();
            // signed == 1 means today is done: the button is locked and the reward list is shown.
            if (res.getSigned() == 1) {
                tvSign.setText("已签到");
                tvSign.setSelected(true);
                tvSign.setEnabled(false);
                mAdapter.setNewData(res.getListReward());
            } else {
                // Any other signed value re-enables the button and submits a check-in at once. Its
                // success reaches cbSubmitSign, which calls getSign again and lands in the signed
                // branch above.
                tvSign.setText("今日签到");
                tvSign.setSelected(false);
                tvSign.setEnabled(true);
                //自动签到
                mPresenter.submitSign(stuId, MobDeviceAgent.getInstance().getGUID(context));
            }
        }
    }

    /**
     * Builds a Calendar with only year, month and day set; it serves both as the source of the map
     * key and as the marked day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void cbSubmitSign(ItemSignRes result) {
        if (result != null) {
            // Refreshing the status is what flips the button to signed and loads the reward list.
            mPresenter.getSign(stuId);
            // result.getMsg() supplies the dialog body under the fixed success title.
            SignDialog signDialog = new SignDialog(context, "恭喜您，签到成功！", result.getMsg());
            // Touching outside the dialog does not close it.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .hasBlurBg(true)
                    .asCustom(signDialog)
                    .show();
        }
    }

    @Override
    public void cbSignList(List<ItemSignCalendar> list) {
        if (list != null) {
            // Keyed by the Calendar's string form, so duplicate dates in the list collapse into
            // one mark.
            Map<String, Calendar> map = new HashMap<>();
            for (ItemSignCalendar item : list) {
                String date = item.getSignDate();
                // Entries with an empty date are skipped; DateHelper fields 1, 2 and 3 are read as
                // year, month and day.
                if (!TextUtils.isEmpty(date)) {
                    int year = DateHelper.getYearMonDay(date, 1);
                    int month = DateHelper.getYearMonDay(date, 2);
                    int day = DateHelper.getYearMonDay(date, 3);
                    map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                }
            }
            // Replaces the calendar's marked days with this set.
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void cbSubmitSignContinue(boolean res, int pos) {
        if (res) {
            showMessage("领取成功");
            if (mAdapter != null) {
                ListRewardBean item = mAdapter.getItem(pos);
                item.setDraw(1);
                mAdapter.notifyItemChanged(pos);
            }
        }
    }

    private void initDayMonth() {
        tvHasSign.setText("本月已签" + daySignMonth + "天");
        tvAllSign.setText("最长连续签到" + daySignContinuMax + "天");
    }

    @Override
    public void onDestroy() {
        // The web view is released while the activity is still alive, before super.onDestroy.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Shows the out-of-range day in a toast.
        showMessage(String.format("%s : OutOfRange", calendar));
    }

    /**
     * Every selection reloads the marks for that month through initCalendar; a future month only
     * updates the title.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        //正常选中，请求日历数据
        initCalendar(calendar.getYear(), calendar.getMonth());
    }
}
