/*
 * Shows an earnings screen with a total for a chosen date range in tvCoin and two line charts, one
 * for cumulative income and one for added income, each switchable between week, month and year.
 * initData reads the ids from the intent, falling back to the logged-in user's id, and then
 * setView styles the charts, sets the default range and sends three presenter requests. The
 * presenter answers through the cb methods, which rebuild the entries, labels, label count and Y
 * maximum held in fields and then set the axes before the data. The start and end pickers change
 * only the range of the total and re-request it.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.widget.DetailsMarkerView;
import com.briletix.atteacher.di.component.DaggerIncomeDataComponent;
import com.briletix.atteacher.mvp.contract.IncomeDataContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.IncomeTime;
import com.briletix.atteacher.mvp.presenter.IncomDataPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.BirthdayPickerDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收益数据
 */

public class IncomeDataActivity extends XswBaseActivity<IncomDataPresenter>  implements IncomeDataContract.View {

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.lineChartAdd)
    LineChart lineChartAdd;
    //------------数据=---------
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvCoin)
    TextView tvCoin;

    //---------累计收益

    @BindView(R.id.rbWeek)
    RadioButton rbWeek;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rbYear)
    RadioButton rbYear;
    @BindView(R.id.rgAll)
    RadioGroup rgAll;

    //-----------增加收益
    @BindView(R.id.rbAddWeek)
    RadioButton rbAddWeek;
    @BindView(R.id.rbAddMonth)
    RadioButton rbAddMonth;
    @BindView(R.id.rbAddYear)
    RadioButton rbAddYear;
    @BindView(R.id.rgAdd)
    RadioGroup rgAdd;

    /**
     * 查看明细
     */
    @BindView(R.id.tvDetial)
    TextView tvDetial;
    //----------台头--------
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    /**
     * Logged-in user read from the application in initData; it supplies the fallback id when the
     * intent has no anchorId.
     */
    AppUser user;
    int userId = 0;
    /**
     * Both are passed unchanged to every presenter request, and a moduleId above 0 also hides the
     * detail link.
     */
    int moduleId = 0;
    int relateId = 0;

    /**
     * The range of the total, shown in tvStartTime and tvEndTime; setView seeds both values and
     * the date pickers replace them. currentTime also sets the start of the week and month chart
     * requests.
     */
    String sevenWeekAgo = null;
    String currentTime = null;
    /**
     * Start date of the latest chart request made from a radio button.
     */
    String startTime = null;
    int stuId = 0;//当前的学生编号

    /**
     * X-axis text for each point index of the cumulative chart, rebuilt by cbReqAllIncome and read
     * by the formatter set in setAxis.
     */
    String[] allIncomeLabel = null;
    /**
     * Reset to -2 and raised once per point, so it ends two below the point count: seven points
     * give 5.
     */
    int allLabelNum = -2;//x轴标注
    /**
     * Chart points, cleared and refilled by the callbacks; x is the list index, so the axis
     * formatters can map a value back to its label.
     */
    List<Entry> allEntries = new ArrayList<>();
    List<Entry> addEntries = new ArrayList<>();

    String[] addIncomeLabel = null;
    int addLabelNum = -2;//x轴标注

    /**
     * Y-axis maximum for each chart; each callback replaces it with the rounded-up peak before the
     * axes are set.
     */
    int allYMax = 1000,addYMax = 1000;

    /**
     * 转入活动
     *
     * @param context
     */
    public static void goIncomeDataActivity(Context context, int userId, int moduleId, int relateId) {
        // The user id is sent under the key anchorId, which initData reads into stuId.
        Intent intent = new Intent(context, IncomeDataActivity.class);
        intent.putExtra("anchorId", userId);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("relateId", relateId);
        ArmsUtils.startActivity(intent);
    }

    /**
     * This form leaves out moduleId and relateId, so initData reads them as 0 and the detail link
     * stays visible.
     */
    public static void goIncomeDataActivity(Context context, int userId) {
        //如果对于需要传值的 Activity 请调用简化了Intent 书写的 ArmsUtils.startActivity(intent) 方法
        Intent intent = new Intent(context, IncomeDataActivity.class);
        intent.putExtra("anchorId", userId);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerIncomeDataComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_income_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("收益数据");
        Intent intent = getIntent();

        user = XswApplication.APP.user;

        // Missing extras read as 0.
        if (intent != null) {
            stuId = intent.getIntExtra("anchorId", 0);
            moduleId = intent.getIntExtra("moduleId", 0);
            relateId = intent.getIntExtra("relateId", 0);

            if (moduleId > 0) {
                tvDetial.setVisibility(View.GONE);
            }
        }

        // A stuId of 0 falls back to the logged-in user's id. If there is no user, it stays 0 and
        // is sent as is.
        if (user != null) {
            if (stuId == 0) {
                stuId = user.getId();
            }
        }
        setView();
    }

    /**
     * Turns a radio button id into request type 1 (week), 2 (month) or 3 (year) and sends it to
     * the presenter; incomeType 1 targets the cumulative chart and any other value the added
     * chart. It needs currentTime to be set already, which setView does before any tap can reach
     * here.
     */
    private void clickIncomeType(int incomeType, int timeType) {
        // An id outside the cases leaves type at 0 and reuses the previous startTime.
        int type = 0;
        switch (timeType) {
            case R.id.rbWeek:
            case R.id.rbAddWeek:
                startTime = currentTime;
                type = 1;
                break;
            case R.id.rbMonth:
            case R.id.rbAddMonth:
                startTime = currentTime;
                type = 2;
                break;
            case R.id.rbYear:
            case R.id.rbAddYear:
                // Keeps the first four characters of currentTime as the year, so a yyyy-MM-dd
                // value becomes the first of January of that year.
                startTime = currentTime.substring(0, 4) + "-01-01";
                type = 3;
                break;
        }
        if (incomeType == 1) {
            mPresenter.reqAllIncome(stuId, startTime, type, moduleId, relateId);
        } else {
            mPresenter.reqAddIncome(stuId, startTime, type, moduleId, relateId);
        }
    }

    private void setView() {
        // Only styling happens here; axes and data are set later, when the callbacks arrive.
        initAllIncomeData();
        initAddIncomeData();

        // The default buttons are checked before the listeners are attached, so checking them
        // sends no request; the first requests are sent explicitly below.
        rgAll.check(R.id.rbWeek);
        rgAdd.check(R.id.rbAddWeek);

        rgAll.setOnCheckedChangeListener((group, checkedId) -> {
            clickIncomeType(1, checkedId);
        });

        rgAdd.setOnCheckedChangeListener((group, checkedId) -> {
            clickIncomeType(2, checkedId);
        });

        // Default range: the start comes from DateHelper with a 30-day interval and the end is the
        // current time.
        sevenWeekAgo = DateHelper.CurrentTimeIntervalNew(30L, false, "DAY");
        currentTime = DateHelper.CurrentTime();

        tvStartTime.setText(sevenWeekAgo);
        tvEndTime.setText(currentTime);

        // Three independent requests: the total for the range, then both charts with type 1 (week)
        // starting at currentTime. Each result comes back through its cb method.
        mPresenter.reqIncomeByTime(stuId, sevenWeekAgo, currentTime, moduleId, relateId);
        mPresenter.reqAllIncome(stuId, currentTime, 1, moduleId, relateId);
        mPresenter.reqAddIncome(stuId, currentTime, 1, moduleId, relateId);
    }

    /**
     * Turns off dragging and all zooming, and hides the description and the legend form. setView
     * calls it once.
     */
    private void initAllIncomeData() {
        // 隐藏描述
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        // 禁止拖拽
        lineChart.setDragEnabled(false);
        // 禁止缩放
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        // 折线说明
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);

    }

    private void initAddIncomeData() {
        // 隐藏描述
        lineChartAdd.getDescription().setEnabled(false);
        lineChartAdd.setDrawBorders(false);
        // 禁止拖拽
        lineChartAdd.setDragEnabled(false);
        // 禁止缩放
        lineChartAdd.setScaleEnabled(false);
        lineChartAdd.setDoubleTapToZoomEnabled(false);
        // 折线说明
        Legend legend = lineChartAdd.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    /**
     * Axes are set first so that the redraw in initLineData uses the new label count, Y range and
     * formatter.
     */
    private void setAllIncomeChart() {
        setAxis();
        initLineData();
    }

    private void setAddIncomeChart() {
        setAddAxis();
        initAddLineData();
    }

    /**
     * Wraps addEntries in a new data set on each callback, replaces the chart data and redraws
     * with a 1000 ms Y animation. It also attaches a new DetailsMarkerView with the tag_chart
     * layout as the chart's marker.
     */
    private void initAddLineData() {
        LineDataSet dataSet = new LineDataSet(addEntries, "");
        //线的颜色
        dataSet.setColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        //小点颜色
        dataSet.setCircleColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        //设置高亮线颜色
        dataSet.setHighLightColor(Color.WHITE);
        //设置线宽度
        dataSet.setLineWidth(1f);

        LineData lineData = new LineData(dataSet);
        //不显示值
        lineData.setDrawValues(false);
        lineChartAdd.setData(lineData);
        lineChartAdd.invalidate();
        //设置动画
        lineChartAdd.animateY(1000);

        //弹框显示
        DetailsMarkerView mv = new DetailsMarkerView(this,R.layout.tag_chart);
        mv.setChartView(lineChartAdd); // For bounds control

        lineChartAdd.setMarker(mv);
    }

    /**
     * Applies the label count, labels and Y range computed by cbReqAddIncome.
     */
    private void setAddAxis() {
        XAxis xAxis = lineChartAdd.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置，默认是显示在上方的
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setLabelCount(addLabelNum);
        xAxis.setTextSize(9f);
        xAxis.setAxisMinimum(0);//数轴起点
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));//轴颜色

        if (addIncomeLabel != null) {
            // The formatter reads the addIncomeLabel field at draw time and uses the x value as a
            // label index. Values past the end show empty text, as happens when the type matched
            // no case and no labels were added.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    if ((int) value < addIncomeLabel.length) {
                        return addIncomeLabel[(int) value];
                    } else {
                        return "";
                    }
                }
            });
        }
        xAxis.setYOffset(15);

        // The right axis is disabled, so only the left axis shows the 0 to addYMax range.
        YAxis yAxis_right = lineChartAdd.getAxisRight();
        yAxis_right.setAxisMaximum(addYMax);
        yAxis_right.setAxisMinimum(0);
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false);

        YAxis yAxis_left = lineChartAdd.getAxisLeft();//左侧Y轴
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));
        yAxis_left.setAxisMaximum(addYMax);
        yAxis_left.setAxisMinimum(0);
        yAxis_left.setTextSize(9f);
        yAxis_left.setDrawGridLines(false);
    }

    /**
     * Same steps as setAddAxis, for the cumulative chart, using allLabelNum, allIncomeLabel and
     * allYMax.
     */
    private void setAxis() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置，默认是显示在上方的
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setLabelCount(allLabelNum);
        xAxis.setTextSize(9f);
        xAxis.setAxisMinimum(0);//数轴起点
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));//轴颜色
        if (allIncomeLabel != null) {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    if ((int) value < allIncomeLabel.length) {
                        return allIncomeLabel[(int) value];
                    } else {
                        return "";
                    }
                }
            });
        }
        xAxis.setYOffset(15);

        YAxis yAxis_right = lineChart.getAxisRight();
        yAxis_right.setAxisMaximum(allYMax);
        yAxis_right.setAxisMinimum(0);
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false);

        YAxis yAxis_left = lineChart.getAxisLeft();//左侧Y轴
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));

        yAxis_left.setAxisMaximum(allYMax);
        yAxis_left.setAxisMinimum(0);
        yAxis_left.setTextSize(9f);
        yAxis_left.setDrawGridLines(false);
    }

    /**
     * Same steps as initAddLineData, for the cumulative chart and allEntries.
     */
    private void initLineData() {
        LineDataSet dataSet = new LineDataSet(allEntries, "");
        //线的颜色
        dataSet.setColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        //小点颜色
        dataSet.setCircleColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        //设置高亮线颜色
        dataSet.setHighLightColor(Color.WHITE);
        //设置线宽度
        dataSet.setLineWidth(1f);

        LineData lineData = new LineData(dataSet);
        //不显示值
        lineData.setDrawValues(false);
        lineChart.setData(lineData);
        lineChart.invalidate();
        //设置动画
        lineChart.animateY(1000);

        //弹框显示
        DetailsMarkerView mv = new DetailsMarkerView(this,R.layout.tag_chart);
        mv.setChartView(lineChart); // For bounds control

        lineChart.setMarker(mv);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * Only updates the total text; a null result leaves the previous value on screen.
     */
    @Override
    public void cbReqIncomeByTime(IncomeTime coin) {
        if (coin != null) {
            tvCoin.setText(coin.getTotal());
        }
    }

    @Override
    public void cbReqAllIncome(int type, List<ChartAmount> chartAmounts) {
        if (chartAmounts != null) {
            allLabelNum = -2;//x轴标注
            allEntries.clear();
            List<String> mData = new ArrayList<>();
            float maxY = 0;
            for (int i = 0; i < chartAmounts.size(); i++) {
                ChartAmount chartAmount = chartAmounts.get(i);
                if (chartAmount.getTotal() > maxY) {
                    maxY = chartAmount.getTotal();
                }
                allLabelNum++;
                String time = chartAmount.getDate();
                // Dates are cut by position, so each getDate() must have at least ten characters
                // in yyyy-MM-dd layout or substring throws.
                String month = time.substring(5, 7);
                String day = time.substring(8, 10);

                allEntries.add(new Entry(i, chartAmount.getTotal()));
                switch (type) {
                    case 1://信息周
                        mData.add(month + "." + day);
                        break;
                    case 2://信息月
                        // The month view labels only even indexes (0, 2, 4 and so on) and leaves
                        // the others blank.
                        if (i % 2 == 0) {
                            mData.add(day);
                        } else {
                            mData.add("");
                        }
                        break;
                    case 3://信息年
                        mData.add(month + "月");
                        break;
                }
            }
            // Adds headroom above the truncated peak by band: 1500 becomes 2500, 60 becomes 110
            // and 21 becomes 41. A peak of 20 or less, including an empty list, gets 20 added, so
            // 5 becomes 25. A peak of exactly 10000 falls in the 1000 band and becomes 11000.
            allYMax = (int) maxY;
            if (allYMax > 10000) {
                allYMax += 10000;
            } else if (allYMax > 1000) {
                allYMax += 1000;
            } else if (allYMax > 100) {
                allYMax += 100;
            }else if (allYMax > 50) {
                allYMax += 50;
            }else if (allYMax > 20) {
                allYMax += 20;
            }else {
                allYMax += 20;
            }
            allIncomeLabel = mData.toArray(new String[mData.size()]);
            setAllIncomeChart();
        }
    }

    @Override
    public void cbReqAddIncome(int type, List<ChartAmount> chartAmounts) {
        if (chartAmounts != null) {
            addLabelNum = -2;//x轴标注
            addEntries.clear();
            List<String> mData = new ArrayList<>();
            float maxY = 0;
            for (int i = 0; i < chartAmounts.size(); i++) {
                ChartAmount chartAmount = chartAmounts.get(i);
                if (chartAmount.getTotal() > maxY) {
                    maxY = chartAmount.getTotal();
                }
                addLabelNum++;
                String time = chartAmount.getDate();
                String month = time.substring(5, 7);
                String day = time.substring(8, 10);

                addEntries.add(new Entry(i, chartAmount.getTotal()));
                switch (type) {
                    case 1://信息周
                        mData.add(month + "." + day);
                        break;
                    case 2://信息月
                        if (i % 2 == 0) {
                            mData.add(day);
                        } else {
                            mData.add("");
                        }
                        break;
                    case 3://信息年
                        mData.add(month + "月");
                        break;
                }
            }

            // Same banding as allYMax: a peak of 250.7 truncates to 250 and becomes 350.
            addYMax = (int) maxY;
            if (addYMax > 10000) {
                addYMax += 10000;
            } else if (addYMax > 1000) {
                addYMax += 1000;
            } else if (addYMax > 100) {
                addYMax += 100;
            }else if (addYMax > 50) {
                addYMax += 50;
            }else if (addYMax > 20) {
                addYMax += 20;
            }else {
                addYMax += 20;
            }

            addIncomeLabel = mData.toArray(new String[mData.size()]);
            setAddIncomeChart();
        }
    }

    /**
     * 选择时间
     */
    private void timePick(int timePickType) {

        // Opens a date picker popup that touching outside does not dismiss. When it closes with a
        // picked date, the date, formatted as yyyy-MM-dd, replaces the start (type 1) or end (type
        // 2) of the range and the total is requested again. A null date changes nothing, and the
        // charts are never refreshed from here.
        BirthdayPickerDialog dialog = new BirthdayPickerDialog(context);

        new XPopup.Builder(context).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.date != null) {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                            String time = sdf1.format(dialog.date.getTime());
                            if (timePickType == 1) {
                                tvStartTime.setText(time);
                                sevenWeekAgo = time;
                            } else if (timePickType == 2) {
                                tvEndTime.setText(time);
                                // The new currentTime also becomes the start of later week and
                                // month chart requests.
                                currentTime = time;
                            }
                            mPresenter.reqIncomeByTime(stuId, sevenWeekAgo, currentTime, moduleId, relateId);
                        }
                    }
                })
                .asCustom(dialog).show();
    }

    /**
     * Base class handling runs first. Then tvDetial opens AllDataDetailActivity, lls picks the
     * start date and lle picks the end date.
     */
    @OnClick({R.id.tvDetial, R.id.lls, R.id.lle})
    public void onAllClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvDetial://收益明细
                ArmsUtils.startActivity(AllDataDetailActivity.class);
                break;
            case R.id.lls:
                timePick(1);
                break;
            case R.id.lle:
                timePick(2);
                break;
        }

    }
}
