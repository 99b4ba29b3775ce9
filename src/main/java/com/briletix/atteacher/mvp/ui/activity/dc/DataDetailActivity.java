/*
 * Shows two line charts that compare two items over a chosen period, one of running totals and one
 * of increments, above a list of per-item counts and a two-column label grid. Setup reads the user
 * and intent extras, configures the charts and lists, and asks the presenter for the compared
 * items. That reply selects the first metric through clickPos, which requests data for both
 * charts. Each chart reply turns two series into entries, x labels and a padded y maximum, then
 * redraws. The selected metric, both period types and currentTime are shared fields read by every
 * request.
 */
package com.briletix.atteacher.mvp.ui.activity.dc;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerDataDetailComponent;
import com.briletix.atteacher.mvp.contract.DataDetailContract;
import com.briletix.atteacher.mvp.model.api.param.res.ResCompareList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.DataCompare;
import com.briletix.atteacher.mvp.model.entity.ItemDCLabel;
import com.briletix.atteacher.mvp.presenter.DataDetailPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.DCCompareAdapter;
import com.briletix.atteacher.mvp.ui.adapter.DCLabelAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据详情
 */
public class DataDetailActivity extends XswBaseActivity<DataDetailPresenter> implements DataDetailContract.View {

    /**
     * Radio group choosing the period (week, month or year) of the totals chart; rgAdd plays the
     * same role for the increment chart.
     */
    @BindView(R.id.rgAll)
    RadioGroup rgAll;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rbWeek)
    RadioButton rbWeek;
    @BindView(R.id.rbYear)
    RadioButton rbYear;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.rgAdd)
    RadioGroup rgAdd;
    @BindView(R.id.rbAddMonth)
    RadioButton rbAddMonth;
    @BindView(R.id.rbAddWeek)
    RadioButton rbAddWeek;
    @BindView(R.id.rbAddYear)
    RadioButton rbAddYear;
    @BindView(R.id.lineChartAdd)
    LineChart lineChartAdd;

    @BindView(R.id.rvLabel1)
    RecyclerView rvLabel1;
    @BindView(R.id.rvLabel2)
    RecyclerView rvLabel2;

    @BindView(R.id.rvItem)
    RecyclerView rvItem;

    /**
     * Bound in the same order as viewList, so index i of either list belongs to metric position i
     * + 1 in clickPos.
     */
    @BindViews({R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6})
    List<TextView> textViewList;

    @BindViews({R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6})
    List<View> viewList;


    @BindView(R.id.tvAllTips)
    TextView tvAllTips;
    @BindView(R.id.tvAddTips)
    TextView tvAddTips;

    /**
     * Read once in initData; null means no logged-in user, which blocks the header metric taps.
     */
    AppUser user;
    String sevenWeekAgo = null;
    String currentTime = null;
    /**
     * Date sent when a period button changes: currentTime, or the first day of currentTime's year
     * for the year period.
     */
    String startTime = null;
    /**
     * Id of the logged-in user, left at 0 when nobody is logged in.
     */
    int stuId = 0;
    /**
     * Selected metric position 1 to 6; starts at 0 so the first clickPos(1) is not skipped by the
     * same-position check.
     */
    int curPos = 0;
    /**
     * Metric key sent with every chart request; clickPos changes it.
     */
    String curCountType = "watch";//当前点击条目
    /**
     * From the "moduleId" intent extra, 0 when absent; sent with every request.
     */
    int moduleId = 0;
    String ids = null;

    DCLabelAdapter dcLabelAdapter;
    /**
     * Module id of the first compared item, stored by cbGetCompareRes and matched against the
     * first series' relateId in cbReqAllData.
     */
    int firstColorModuleId = 0;
    boolean isEqColor = true;//mColors 是否1-1一样

    /**
     * Header taps on t1 to t6: a logged-in user is required, then the base click handling and the
     * fast-click guard run before the id is mapped to metric positions 1 to 6.
     */
    @OnClick({R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6})
    public void allClick(View v) {
        if (null == user) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(v);
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.t1:
                clickPos(1);
                break;
            case R.id.t2:
                clickPos(2);
                break;
            case R.id.t3:
                clickPos(3);
                break;
            case R.id.t4:
                clickPos(4);
                break;
            case R.id.t5:
                clickPos(5);
                break;
            case R.id.t6:
                clickPos(6);
                break;
            default:
                break;
        }
    }

    /**
     * 1 播放量  2 点赞  3 评论  4 转发  5 弹幕  6 收藏
     *
     * @param pos
     */
    private void clickPos(int pos) {
        // Tapping the metric that is already selected returns here, so the charts are not
        // requested again.
        if (curPos == pos) return;
        curPos = pos;
        dcCompareAdapter.setClickPos(pos);
        // Highlights the chosen header cell and the view paired with it and resets the other five;
        // e.g. pos 3 highlights index 2.
        for (int i = 0; i < textViewList.size(); i++) {
            if (i + 1 == pos) {
                textViewList.get(i).setBackgroundResource(R.color.color_d4f4f4);
                viewList.get(i).setBackgroundResource(R.color.color_d4f4f4);
            } else {
                textViewList.get(i).setBackgroundResource(R.color.color_f2f2f2);
                viewList.get(i).setBackgroundResource(R.color.white);
            }
        }
        // A position outside 1 to 6 keeps the previous curCountType and tip texts.
        switch (pos) {
            case 1://播放量
                curCountType = "watch";
                tvAllTips.setText("点击(总量)");
                tvAddTips.setText("点击(增量)");
                break;
            case 2://点赞
                curCountType = "likes";
                tvAllTips.setText("点赞(总量)");
                tvAddTips.setText("点赞(增量)");
                break;
            case 3://评论
                curCountType = "comment";
                tvAllTips.setText("评论(总量)");
                tvAddTips.setText("评论(增量)");
                break;
            case 4://转发
                curCountType = "share";
                tvAllTips.setText("转发(总量)");
                tvAddTips.setText("转发(增量)");
                break;
            case 5://弹幕
                curCountType = "danmu";
                tvAllTips.setText("弹幕(总量)");
                tvAddTips.setText("弹幕(增量)");
                break;
            case 6://收藏
                curCountType = "collect";
                tvAllTips.setText("收藏(总量)");
                tvAddTips.setText("收藏(增量)");
                break;
        }
        // Both charts reload for the new metric, each with its own period type; for the year
        // period (3) the date becomes currentTime's first four characters plus "-01-01", so
        // currentTime must already be set by setView.
        mPresenter.reqAllData(stuId, moduleId, ids, curCountType,
                allType == 3 ? currentTime.substring(0, 4) + "-01-01" : currentTime, allType);
        mPresenter.reqAddData(stuId, moduleId, ids, curCountType,
                addType == 3 ? currentTime.substring(0, 4) + "-01-01" : currentTime, addType);
    }

    /**
     * Builds the Dagger component from the app component with this activity as the view and
     * injects it, which supplies mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDataDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_data_detail;
    }

    /**
     * Takes the user from the application object; without one stuId stays 0 but the screen still
     * loads.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("数据详情");
        user = XswApplication.APP.user;
        if (null != user) {
            stuId = user.getId();
        }

        setView();
    }

    /**
     * Extras are read before any request, because every presenter call passes moduleId and ids; a
     * missing "ids" extra gives null.
     */
    private void setView() {
        moduleId = getIntent().getIntExtra("moduleId", 0);
        ids = getIntent().getStringExtra("ids");

        // The adapters must exist before cbGetCompareRes arrives, since it fills dcCompareAdapter
        // and calls clickPos.
        initAllChart();
        initAddChart();
        initRecyclerView();
        initLabel();

        // Default periods are checked before the listeners are attached, so this first selection
        // does not call clickTimeType while currentTime is still null.
        rgAll.check(R.id.rbWeek);
        rgAdd.check(R.id.rbAddWeek);

        rgAll.setOnCheckedChangeListener((group, checkedId) -> clickTimeType(1, checkedId));

        rgAdd.setOnCheckedChangeListener((group, checkedId) -> clickTimeType(2, checkedId));
        sevenWeekAgo = DateHelper.CurrentTimeIntervalNew(30, false, "DAY");
        // startTime and currentTime get the same value; each period date is derived from
        // currentTime.
        startTime = currentTime = DateHelper.CurrentTime();
        // Answered by cbGetCompareRes, which starts the first chart requests.
        mPresenter.getCompareRes(stuId, moduleId, ids);
    }

    /**
     * allOrAddType is 1 for the totals chart and 2 for the increment chart; timeType is the
     * checked button id. One switch covers the buttons of both groups, so a change in one group
     * updates only that group's type field. startTime is reset first so an earlier year choice
     * does not carry over; an unknown id leaves the type unchanged.
     */
    private void clickTimeType(int allOrAddType, int timeType) {
        startTime = currentTime;
        switch (timeType) {
            case R.id.rbAddMonth:
                addType = 2;
                break;
            case R.id.rbAddWeek:
                addType = 1;
                break;
            case R.id.rbAddYear:
                startTime = currentTime.substring(0, 4) + "-01-01";
                addType = 3;
                break;
            case R.id.rbMonth:
                allType = 2;
                break;
            case R.id.rbWeek:
                allType = 1;
                break;
            case R.id.rbYear:
                startTime = currentTime.substring(0, 4) + "-01-01";
                allType = 3;
                break;
        }

        if (allOrAddType == 1) {
            mPresenter.reqAllData(stuId, moduleId, ids, curCountType, startTime, allType);
        } else {
            mPresenter.reqAddData(stuId, moduleId, ids, curCountType, startTime, addType);
        }
    }

    /**
     * Turns off the description, border, dragging and zoom so the totals chart is static, and sets
     * the legend form to NONE.
     */
    private void initAllChart() {
        lineChart.getDescription().setEnabled(false);// 是否显示描述文本
        lineChart.setDrawBorders(false);// 是否绘制边框
        lineChart.setDragEnabled(false);//是否可以拖拽
        lineChart.setScaleEnabled(false);//是否可以缩放
        lineChart.setDoubleTapToZoomEnabled(false);//禁用双击缩放
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    /**
     * Same static setup as initAllChart, for the increment chart.
     */
    private void initAddChart() {
        lineChartAdd.getDescription().setEnabled(false);// 是否显示描述文本
        lineChartAdd.setDrawBorders(false);// 是否绘制边框
        lineChartAdd.setDragEnabled(false);//是否可以拖拽
        lineChartAdd.setScaleEnabled(false);//是否可以缩放
        lineChartAdd.setDoubleTapToZoomEnabled(false);//禁用双击缩放
        Legend legend = lineChartAdd.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    /**
     * Row adapter for the compared items; created in initRecyclerView and told the selected metric
     * by clickPos.
     */
    DCCompareAdapter dcCompareAdapter;

    /**
     * A single DCLabelAdapter is set on both grids, so both show the same labels. In a two-span
     * grid an even position is the left cell, so the shared decoration puts a 20dp gap on its
     * right; e.g. positions 0 and 2 get it, 1 and 3 do not.
     */
    private void initLabel() {
        dcLabelAdapter = new DCLabelAdapter();
        GridLayoutManager gridLayoutManager1 =
                new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvLabel1, gridLayoutManager1);
        rvLabel1.setAdapter(dcLabelAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvLabel2, gridLayoutManager2);
        rvLabel2.setAdapter(dcLabelAdapter);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view) % 2;
                if (pos == 0) {
                    outRect.right = ArmsUtils.dip2px(context, 20);
                }
            }
        };
        rvLabel1.addItemDecoration(itemDecoration);
        rvLabel2.addItemDecoration(itemDecoration);
    }

    /**
     * Vertical list of compared items. A tap on any count in a row selects that metric for the
     * whole screen through clickPos, just like the header; the row position is ignored.
     */
    private void initRecyclerView() {
        dcCompareAdapter = new DCCompareAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvItem, linearLayoutManager);
        rvItem.setAdapter(dcCompareAdapter);

        dcCompareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same fast-click guard as the header taps, so rapid taps do not fire repeated
                // chart requests.
                if (FastClickUtil.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tvClickNum:
                        clickPos(1);
                        break;
                    case R.id.tvLikeNum:
                        clickPos(2);
                        break;
                    case R.id.tvRemarkNum:
                        clickPos(3);
                        break;
                    case R.id.tvForwardNum:
                        clickPos(4);
                        break;
                    case R.id.tvBulletNum:
                        clickPos(5);
                        break;
                    case R.id.tvCollectNum:
                        clickPos(6);
                        break;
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

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }


    /**
     * A null list is ignored. Otherwise the rows are shown and metric 1 is selected, which
     * requests both charts. Labels and firstColorModuleId are set only when there are at least two
     * items, from the first two titles with indices 0 and 1; with fewer, the label grids keep
     * their earlier data.
     */
    @Override
    public void cbGetCompareRes(List<DataCompare> list) {
        if (null != list) {
            dcCompareAdapter.setNewData(list);
            clickPos(1);

            List<ItemDCLabel> items = new ArrayList<>();
            if (list.size() >= 2) {
                DataCompare d0 = list.get(0);
                firstColorModuleId = d0.getModuleId();
                items.add(new ItemDCLabel(d0.getTitle(), 0));

                DataCompare d1 = list.get(1);
                items.add(new ItemDCLabel(d1.getTitle(), 1));

                dcLabelAdapter.setNewData(items);
            }
        }
    }

    /**
     * Point lists reused for every reply: cleared at the start of each callback and filled with
     * the point index as x and the item's total as y.
     */
    List<Entry> allEntries1 = new ArrayList<>();
    List<Entry> allEntries2 = new ArrayList<>();
    List<Entry> addEntries1 = new ArrayList<>();
    List<Entry> addEntries2 = new ArrayList<>();
    /**
     * Per-point x labels read by the axis formatter; allLabelNum starts at -2 and gains one per
     * point, so it ends as point count minus two, e.g. 7 weekly points give a label count of 5.
     */
    String[] allIncomeLabel = null;
    int allLabelNum = -2;
    String[] addIncomeLabel = null;
    int addLabelNum = -2;
    /**
     * Period types 1 week, 2 month, 3 year, as in the switch comments; they choose the label
     * format and, for 3, a year-start date.
     */
    int allType = 1;
    int addType = 1;

    private void setAllChartData() {
        setAxis();

        initAllData();
    }

    private void setAddChartData() {
        setAddAxis();

        initAddData();
    }

    /**
     * Upper bound of both y axes, 1000 until the first reply; each reply recomputes it.
     */
    int allYMax = 1000;
    int addYMax = 1000;

    /**
     * The x formatter reads allIncomeLabel at draw time and uses the value truncated to int as the
     * index, returning an empty label beyond the array; it is set only when labels exist. The
     * right axis is hidden but gets the same 0 to allYMax range as the left one.
     */
    private void setAxis() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(allLabelNum);
        xAxis.setTextSize(9f);//字体大小
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        if (null != allIncomeLabel) {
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
        xAxis.setYOffset(15f);
        //======== 右边y轴
        YAxis yAxis_right = lineChart.getAxisRight();
        yAxis_right.setAxisMaximum(allYMax);
        yAxis_right.setAxisMinimum(0f);
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false);
        //======= 左边y轴
        YAxis yAxis_left = lineChart.getAxisLeft();
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));
        yAxis_left.setAxisMaximum(allYMax);
        yAxis_left.setAxisMinimum(0f);
        yAxis_left.setTextSize(9f);//字体大小
        yAxis_left.setDrawGridLines(false);
    }

    /**
     * The first series is drawn in mColors[1] and the second in mColors[0]. Every call builds new
     * LineData that replaces the chart's data, then redraws and animates the y values over 1000
     * ms.
     */
    private void initAllData() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet dataSet1 = new LineDataSet(allEntries1, "");
        dataSet1.setColor(Color.parseColor(mColors[1]));
        dataSet1.setCircleColor(Color.parseColor(mColors[1]));
        dataSet1.setLineWidth(1f);
        dataSets.add(dataSet1);

        LineDataSet dataSet2 = new LineDataSet(allEntries2, "");
        dataSet2.setColor(Color.parseColor(mColors[0]));
        dataSet2.setCircleColor(Color.parseColor(mColors[0]));
        dataSet2.setLineWidth(1f);//线宽

        dataSets.add(dataSet2);

        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(true);//数据折点是否显示对应数字
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateY(1000);
    }

    /**
     * Same axis setup as setAxis, for the increment chart, using addIncomeLabel, addLabelNum and
     * addYMax.
     */
    private void setAddAxis() {
        XAxis xAxis = lineChartAdd.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(addLabelNum);
        xAxis.setTextSize(9f);//字体大小
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        if (null != addIncomeLabel) {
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
        xAxis.setYOffset(15f);
        //======== 右边y轴
        YAxis yAxis_right = lineChartAdd.getAxisRight();
        yAxis_right.setAxisMaximum(addYMax);
        yAxis_right.setAxisMinimum(0f);
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false);
        //======= 左边y轴
        YAxis yAxis_left = lineChartAdd.getAxisLeft();
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));
        yAxis_left.setAxisMaximum(addYMax);
        yAxis_left.setAxisMinimum(0f);
        yAxis_left.setTextSize(9f);//字体大小
        yAxis_left.setDrawGridLines(false);
    }

    /**
     * Same as initAllData, for the increment series.
     */
    private void initAddData() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet dataSet1 = new LineDataSet(addEntries1, "");
        dataSet1.setColor(Color.parseColor(mColors[1]));
        dataSet1.setCircleColor(Color.parseColor(mColors[1]));
        dataSet1.setLineWidth(1f);
        dataSets.add(dataSet1);

        LineDataSet dataSet2 = new LineDataSet(addEntries2, "");
        dataSet2.setColor(Color.parseColor(mColors[0]));
        dataSet2.setCircleColor(Color.parseColor(mColors[0]));
        dataSet2.setLineWidth(1f);//线宽

        dataSets.add(dataSet2);

        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(true);//数据折点是否显示对应数字
        lineChartAdd.setData(lineData);
        lineChartAdd.invalidate();
        lineChartAdd.animateY(1000);
    }

    /**
     * Index 0 colors the second series and index 1 the first in both charts.
     */
    String[] mColors = new String[]{"#51BAB7", "#ff4f4f"};

    /**
     * @param list 两条折线
     */
    @Override
    public void cbReqAddData(int addType, List<ResCompareList<ChartAmount>> list) {
        if (null != list) {
            addLabelNum = -2;
            addEntries1.clear();
            addEntries2.clear();
            List<String> mData = new ArrayList<>();

            if (list.size() >= 2) {
                float maxY1 = 0;
                float maxY2 = 0;

                ResCompareList<ChartAmount> Chart1List = list.get(0);
                for (int i = 0; i < Chart1List.list.size(); i++) {
                    ChartAmount item = Chart1List.list.get(i);
                    if (item.getTotal() > maxY1) maxY1 = item.getTotal();
                    addLabelNum++;

                    // Dates are read as fixed positions, month from characters 5 to 7 and day from
                    // 8 to 10, so each date must be at least ten characters in a year-month-day
                    // layout.
                    String date = item.getDate();
                    String month = date.substring(5, 7);
                    String day = date.substring(8, 10);
                    addEntries1.add(new Entry(i, item.getTotal()));

                    // Week labels are "month.day"; month labels show the day on even indices and
                    // are blank on odd ones to avoid crowding; year labels are the month plus "月".
                    // Any other type adds no label.
                    switch (addType) {
                        case 1://周
                            mData.add(month + "." + day);
                            break;
                        case 2://月
                            if (i % 2 == 0) {
                                mData.add(day);
                            } else {
                                mData.add("");
                            }
                            break;
                        case 3:
                            mData.add(month + "月");
                            break;
                    }
                }
                addIncomeLabel = mData.toArray(new String[mData.size()]);

                ResCompareList<ChartAmount> Chart2List = list.get(1);
                for (int i = 0; i < Chart2List.list.size(); i++) {
                    ChartAmount item = Chart2List.list.get(i);
                    if (item.getTotal() > maxY2) maxY2 = item.getTotal();
                    addEntries2.add(new Entry(i, item.getTotal()));
                }

                // The y maximum is the larger peak of the two series, cast to int, then padded by
                // its size band; e.g. 345 becomes 445, 1500 becomes 2500, 60 becomes 110, and a
                // peak of 0 becomes 20.
                if (maxY1 > maxY2) {
                    addYMax = (int) maxY1;
                } else {
                    addYMax = (int) maxY2;
                }
                if (addYMax > 10000) {
                    addYMax += 10000;
                } else if (addYMax > 1000) {
                    addYMax += 1000;
                } else if (addYMax > 100) {
                    addYMax += 100;
                } else if (addYMax > 50) {
                    addYMax += 50;
                } else if (addYMax > 20) {
                    addYMax += 20;
                } else {
                    addYMax += 20;
                }

                // Draws only after both series and the labels are in place, since the axis and
                // data setup read these fields.
                setAddChartData();
            }
        }
    }

    /**
     * @param list 两条折线
     */
    @Override
    public void cbReqAllData(int allType, List<ResCompareList<ChartAmount>> list) {
        // Same handling as cbReqAddData for the totals chart, and it also records whether the
        // first series belongs to the first compared item. The local moduleId hides the field.
        if (null != list) {
            allLabelNum = -2;
            allEntries1.clear();
            allEntries2.clear();
            List<String> mData = new ArrayList<>();

            if (list.size() >= 2) {
                float maxY1 = 0;
                float maxY2 = 0;

                ResCompareList<ChartAmount> Chart1List = list.get(0);
                int moduleId = Chart1List.relateId;

                // isEqColor becomes false when the first series' relateId matches the first
                // compared item's module id, and true otherwise.
                if (firstColorModuleId == moduleId) {
                    isEqColor = false;
                } else {
                    isEqColor = true;
                }

                for (int i = 0; i < Chart1List.list.size(); i++) {
                    ChartAmount item = Chart1List.list.get(i);
                    if (item.getTotal() > maxY1) maxY1 = item.getTotal();
                    allEntries1.add(new Entry(i, item.getTotal()));
                    allLabelNum++;

                    String date = item.getDate();
                    String month = date.substring(5, 7);
                    String day = date.substring(8, 10);

                    switch (allType) {
                        case 1://周
                            mData.add(month + "." + day);
                            break;
                        case 2://月
                            if (i % 2 == 0) {
                                mData.add(day);
                            } else {
                                mData.add("");
                            }
                            break;
                        case 3:
                            mData.add(month + "月");
                            break;
                    }
                }
                allIncomeLabel = mData.toArray(new String[mData.size()]);

                ResCompareList<ChartAmount> Chart2List = list.get(1);
                for (int i = 0; i < Chart2List.list.size(); i++) {
                    ChartAmount item = Chart2List.list.get(i);
                    if (item.getTotal() > maxY2) maxY2 = item.getTotal();
                    allEntries2.add(new Entry(i, item.getTotal()));
                }

                if (maxY1 > maxY2) {
                    allYMax = (int) maxY1;
                } else {
                    allYMax = (int) maxY2;
                }

                // Same padding bands as the increment chart; e.g. a peak of 12000 becomes 22000.
                if (allYMax > 10000) {
                    allYMax += 10000;
                } else if (allYMax > 1000) {
                    allYMax += 1000;
                } else if (allYMax > 100) {
                    allYMax += 100;
                } else if (allYMax > 50) {
                    allYMax += 50;
                } else if (allYMax > 20) {
                    allYMax += 20;
                } else {
                    allYMax += 20;
                }

                setAllChartData();
            }
        }
    }
}
