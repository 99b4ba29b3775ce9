/*
 * Shows the user's signed-member dashboard: a profile header, summary counts, and a line chart of
 * signed members over a week, month or year, either as running totals or as increments. initData
 * reads the logged-in user from the application, then asks the presenter for the summary and the
 * first total chart; onResume refreshes the profile. The radio buttons (clickType) choose the
 * period and the tvAll/tvAdd tabs (changeCurType) choose total or increment; both re-request
 * through the presenter using the shared userId, startTime, allType and curType. Chart responses
 * from either request arrive in cbGetData, which rebuilds entries, labels and yMax before
 * redrawing.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.company.component.article.RichTextClient;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.DetailsMarkerView;
import com.briletix.atteacher.di.component.DaggerTeamManageComponent;
import com.briletix.atteacher.mvp.contract.TeamManageContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUserInfo;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.SignedSummary;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TeamManagePresenter;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.MySignActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDataActivity;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class TeamManageActivity extends XswBaseActivity<TeamManagePresenter> implements TeamManageContract.View {

    private BasePagerAdapter<TabCommon, Fragment> adapter;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.rbWeek)
    RadioButton rbWeek;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rbYear)
    RadioButton rbYear;
    @BindView(R.id.rgAll)
    RadioGroup rgAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvPerNum)
    TextView tvPerNum;
    @BindView(R.id.tvCheckNum)
    TextView tvCheckNum;
    @BindView(R.id.tvNewAddNum)
    TextView tvNewAddNum;
    /**
     * Snapshot of the application's logged-in user, taken in initData; while it is null, every tap
     * in allClick only shows a toast.
     */
    AppUser user;
    /**
     * Stays 0 when no user is logged in, and is passed as both id arguments to every presenter
     * request.
     */
    int userId = 0;
    /**
     * Organisation type from the user's certification, 0 when there is none; it is only forwarded
     * to the invite screen.
     */
    int orgType = 0;
    String sevenWeekAgo = null;
    String currentTime = null;
    /**
     * Start date sent with chart requests: it equals currentTime for week and month, and is the
     * first day of currentTime's year for the year view.
     */
    String startTime = null;
    /**
     * Chart period: 1 week, 2 month, 3 year, set by clickType from the checked radio button.
     */
    int allType = 1;
    /**
     * X-axis labels built by cbGetData, one per chart point; the axis formatter indexes into this
     * array.
     */
    String[] incomeLabel = null;
    /**
     * Reused across responses: cbGetData clears and refills it, and each new LineDataSet is built
     * over it.
     */
    List<Entry> entries = new ArrayList<>();
    /**
     * Starts at -2 and is incremented once per data point, so for n points it ends as n - 2 before
     * setAxis uses it as the x-axis label count.
     */
    int labelNum = -2;
    /**
     * Upper bound for both y axes, recomputed from the largest value in each response.
     */
    int yMax = 1000;
    /**
     * Active chart series: 1 total, 2 increment; clickType re-requests whichever series this
     * names.
     */
    int curType = 1;

    @OnClick({R.id.tvNoticeEdit, R.id.ivEdit, R.id.ivDown, R.id.ivHead, R.id.tvMemberManager, R.id.tvSign, R.id.tvOrgIncome, R.id.tvAll, R.id.tvAdd})
    public void allClick(View view) {
        // The login check comes before the fast-click check, so a logged-out tap shows the toast
        // even when taps come quickly.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // Drops taps that arrive too soon after the previous one, on top of the debouncing
        // listener that delivers the click.
        if (com.aliyun.svideo.common.utils.FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivEdit:
                openSign();
                break;
            case R.id.ivDown:
                changeDesState();
                break;
            case R.id.tvAdd:
                changeCurType(2);
                break;
            case R.id.tvAll:
                changeCurType(1);
                break;
            case R.id.ivHead:
                new AllRoleHomePageActivity.Builder(userId).startActivity(this);
                break;
            case R.id.tvSign:
                // Passes orgType, which is 0 when the user has no certification.
                TeamInviteActivity.goTeamInviteActivity(this, TeamInviteActivity.COME_FROM_TEAM_MANAGE, userId, orgType);
                break;
            case R.id.tvNoticeEdit:
                RichTextClient.getInstance().gotoRichTextEditor(this, RichEditorActivity.class, 1);
                break;
            case R.id.tvMemberManager:
                ArmsUtils.startActivity(MemberManageActivity.class);
                break;
            case R.id.tvOrgIncome:
                IncomeDataActivity.goIncomeDataActivity(this, userId);
                break;
        }
    }

    private void changeDesState() {
        // Toggles the selected flag: selected expands the description to three lines, unselected
        // collapses it to one.
        boolean selected = !ivDown.isSelected();
        tvDes.setMaxLines(selected ? 3 : 1);
        ivDown.setSelected(selected);
    }

    private void openSign() {
        // Hands the description text currently shown to the signature screen under the "sign" key.
        Intent intent = new Intent(this, MySignActivity.class);
        intent.putExtra("sign", tvDes.getText().toString());
        ArmsUtils.startActivity(intent);
    }

    //切换列表
    private void changeCurType(int type) {
        // Re-tapping the active tab does nothing, so no duplicate request is sent.
        if (curType == type) return;
        curType = type;
        if (type == 1) {//总数
            tvAll.setTextColor(ArmsUtils.getColor(context, com.just.agentweb.R.color.white));
            tvAdd.setTextColor(ArmsUtils.getColor(context, R.color.color_333333));
            tvAll.setBackgroundResource(R.drawable.shape_btn_chart_left_green);
            tvAdd.setBackground(null);
            // Requests from startTime, so a year start chosen in clickType is kept when switching
            // between total and increment.
            mPresenter.listSignedDataByTimeForTotal(userId, userId, startTime, allType);
        } else if (type == 2) {
            tvAll.setTextColor(ArmsUtils.getColor(context, R.color.color_333333));
            tvAdd.setTextColor(ArmsUtils.getColor(context, com.just.agentweb.R.color.white));
            tvAdd.setBackgroundResource(R.drawable.shape_btn_chart_right_green);//新增增量
            tvAll.setBackground(null);
            mPresenter.listSignedDataByTimeForIncrement(userId, userId, startTime, allType);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter into this activity; initData, onResume and the click handlers all
        // call it.
        DaggerTeamManageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_team_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setView runs first because it sets currentTime, which the chart request below sends as
        // its start date.
        setView();
        user = XswApplication.APP.user;
        // With no logged-in user, userId and orgType stay 0, and the requests below still go out
        // with those values.
        if (user != null) {
            userId = user.getId();
            Certify certify = user.getCertify();
            if (certify != null) orgType = certify.getOrgType();
        }
        ivDown.setSelected(false);
        mPresenter.getSignedSummary(userId, userId);//区总数、待认证、新增
        mPresenter.listSignedDataByTimeForTotal(userId, userId, currentTime, allType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header shows the latest profile.
        mPresenter.reqGetUserInfo(new ReqGetUserInfo(userId, userId));//个人信息
    }

    private void setView() {
        initCount();
        // The default is checked before the listener is attached, so it does not trigger
        // clickType; initData sends the first chart request itself.
        rgAll.check(R.id.rbWeek);
        //设置选择事件
        rgAll.setOnCheckedChangeListener((group, checkedId) -> {
            clickType(checkedId);
        });
        sevenWeekAgo = DateHelper.CurrentTimeIntervalNew(30L, false, "DAY");
        // startTime and currentTime both begin as the current time from DateHelper.
        startTime = currentTime = DateHelper.CurrentTime();
    }

    //切换时间类型
    private void clickType(int checkedId) {
        // Every period change resets the start to currentTime, so leaving the year view drops the
        // year-start date.
        startTime = currentTime;
        switch (checkedId) {
            case R.id.rbWeek:
                allType = 1;
                break;
            case R.id.rbMonth:
                allType = 2;
                break;
            case R.id.rbYear:
                // Keeps the first four characters of currentTime as the year and appends the first
                // day of the year, so currentTime must begin with a four-digit year: a value
                // starting "YYYY" becomes "YYYY-01-01".
                startTime = currentTime.substring(0, 4) + "-01-01";
                allType = 3;
                break;

        }
        // Re-requests whichever series is on screen; either response lands in cbGetData.
        if (curType == 1) {//总数
            mPresenter.listSignedDataByTimeForTotal(userId, userId, startTime, allType);
        } else if (curType == 2) {
            mPresenter.listSignedDataByTimeForIncrement(userId, userId, startTime, allType);
        }
    }

    //设置折线图样式
    private void initCount() {
        // Configured once from setView: no description, border, dragging or zoom, and no legend
        // form.
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDrawBorders(false);    //false:不绘制边框
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    //设置图表的值
    private void setCountChart() {
        // Called only from cbGetData, after labelNum, incomeLabel and yMax have been updated for
        // the new response.
        setAxis();//坐标轴
        initLineData();
    }

    //设置坐标轴样式
    private void setAxis() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // labelNum is the point count minus two, as computed in cbGetData.
        xAxis.setLabelCount(labelNum);
        xAxis.setTextSize(9f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));//轴颜色
        //设置X轴数据
        if (incomeLabel != null) {
            // A new formatter is installed for each response; it reads the incomeLabel field each
            // time a label is drawn.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Entry x values are list indexes 0..n-1, so each maps to its own label;
                    // indexes past the end of the array get an empty label.
                    if ((int) value < incomeLabel.length) {
                        return incomeLabel[(int) value];
                    }
                    return "";
                }
            });
        }
        xAxis.setYOffset(15);
        //获取右侧的轴线
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMaximum(yMax);//设置图表右边y轴最大值---------设值后图表将不会自动增加最大值
        rightAxis.setAxisMinimum(0f);
        // The right axis is hidden but is still given the same range as the left.
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        //获取左侧轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        // Fixed maximum from cbGetData, so the axis does not grow on its own; for example, a peak
        // of 4321 gives 5321.
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(9f);
        leftAxis.setDrawGridLines(false);
    }

    //折线图设置点数据
    private void initLineData() {
        //创建LineDataSet：List<Entry> entries 表示的是这条线上的数据集合，第二个参数String label 表示的是描述，String类型为自定义,赋个空值可以去掉描述文字
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(ArmsUtils.getColor(context, com.aliyun.vodplayer.R.color.colorPrimary));//设置折线颜色
        lineDataSet.setCircleColor(ArmsUtils.getColor(context, com.aliyun.vodplayer.R.color.colorPrimary));//设置焦点圆心的颜色
        lineDataSet.setHighLightColor(Color.WHITE);//设置点击某个点时，横竖两条线的颜色
        lineDataSet.setLineWidth(1f);//设置折线宽度
        LineData mLineData = new LineData(lineDataSet);
        mLineData.setDrawValues(false);//折线点上的数据是否显示
        lineChart.setData(mLineData);//给图表设置数据
        lineChart.invalidate();
        lineChart.animateY(1000);
        // A new marker view is built and attached on every redraw, replacing the previous one.
        DetailsMarkerView detailsMarkerView = new DetailsMarkerView(context, R.layout.tag_chart);
        detailsMarkerView.setChartView(lineChart);
        lineChart.setMarker(detailsMarkerView);
    }

    /**
     * Shared handler for total and increment responses; type selects the label style. A null list
     * leaves the chart as it was.
     */
    public void cbGetData(int type, List<ChartAmount> chartAmountList) {
        if (chartAmountList != null) {
            // Reset for each response so that the label count reflects only this list.
            labelNum = -2;
            entries.clear();
            List<String> mData = new ArrayList<>();
            float maxY = 0;
            for (int i = 0; i < chartAmountList.size(); i++) {
                ChartAmount item = chartAmountList.get(i);
                // Tracks the largest total, which sets the y-axis ceiling below.
                if (item.getTotal() > maxY) {
                    maxY = item.getTotal();
                }
                labelNum++;
                String dateInfo = item.getDate();
                // Each date must be at least ten characters long in yyyy-MM-dd layout: characters
                // 5-6 are the month and 8-9 are the day.
                String MM = dateInfo.substring(5, 7);
                String dd = dateInfo.substring(8, 10);
                // x is the list index, which the axis formatter maps back to the matching entry in
                // mData.
                entries.add(new Entry(i, item.getTotal()));
                switch (type) {//星期、月、年图表数据转换
                    case 1:
                        // Week view: one "MM.dd" label per point, so month 03 and day 15 give
                        // "03.15".
                        mData.add(MM + "." + dd);
                        break;
                    case 2:
                        // Month view: only even indexes get a day label and odd ones get an empty
                        // string, so every second point is labelled.
                        if (i % 2 == 0)
                            mData.add(dd);
                        else
                            mData.add("");
                        break;
                    case 3:
                        // Year view: the month number followed by the month character.
                        mData.add(MM + "月");
                        break;
                    default:
                        break;
                }
            }
            // Truncates the peak and adds headroom by size band: 4321 becomes 5321, 75 becomes
            // 125, and 0 becomes 20; the two lowest bands both add 20.
            int imaxY = (int) maxY;
            yMax = imaxY;
            if (imaxY > 100000) {
                yMax = imaxY + 100000;
            } else if (imaxY > 10000) {
                yMax = imaxY + 10000;
            } else if (imaxY > 1000) {
                yMax = imaxY + 1000;
            } else if (imaxY > 100) {
                yMax = imaxY + 100;
            } else if (imaxY > 50) {
                yMax = imaxY + 50;
            } else if (imaxY > 20) {
                yMax = imaxY + 20;
            } else {
                yMax = imaxY + 20;
            }
            incomeLabel = mData.toArray(new String[mData.size()]);// 转换为数组
            setCountChart();
        }
    }

    @Override
    public void cbReqGetUserInfo(MyHomepageUserInfo myHomepageUserInfo) {
        // A null profile leaves the header as it was.
        if (myHomepageUserInfo != null) {
            MyUtils.loadImg(context, myHomepageUserInfo.getPhoto(), R.drawable.record_tx, ivHead);
            tvName.setText(myHomepageUserInfo.getNickName());
            tvDes.setText(myHomepageUserInfo.getMemo());
        }
    }

    @Override
    public void cbGetSignedSummary(SignedSummary signedSummary) {
        if (signedSummary != null) {
            // The summary's total, certifying and increment counts are shown as plain numbers.
            tvPerNum.setText(signedSummary.getTotal() + "");
            tvCheckNum.setText(signedSummary.getCertifying() + "");
            tvNewAddNum.setText(signedSummary.getIncrement() + "");
        }
    }

    @Override
    public void cbListSignedDataByTimeForTotal(int type, List<ChartAmount> chartAmountList) {
        // Both series are drawn the same way; only the request that fetched them differs.
        cbGetData(type, chartAmountList);
    }

    @Override
    public void cbListSignedDataByTimeForIncrement(int type, List<ChartAmount> chartAmountList) {
        cbGetData(type, chartAmountList);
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
        // Presenter messages appear as short toasts.
        ToastUtils.showShortText(message);
    }

}
