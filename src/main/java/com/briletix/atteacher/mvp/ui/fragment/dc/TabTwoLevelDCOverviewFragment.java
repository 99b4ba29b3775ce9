/*
 * Shows the data overview for one tab of a student's data center: a grid of metric totals and two
 * line charts, each with its own week, month or year switch. Requests go through the injected
 * presenter, which calls back into cbGetDataSummary, cbReqAllData and cbReqAddData. The callbacks
 * turn the returned points into entries, axis labels and a padded Y maximum, then redraw the
 * matching chart. The selected metric (curType) is shared by both charts, while each chart keeps
 * its own range type and label state. initData must run setView first, since the requests use the
 * currentTime it sets.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.widget.DetailsMarkerView;
import com.briletix.atteacher.di.component.DaggerTabDCOverviewComponent;
import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.DataSummary;
import com.briletix.atteacher.mvp.model.entity.ItemDCNums;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabDCOverviewPresenter;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.adapter.DCNumsAdapter;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部--概览 二级导航
 */
public class TabTwoLevelDCOverviewFragment extends BaseLazyLoadFragment<TabDCOverviewPresenter> implements TabDCOverviewContract.View {

    @BindView(R.id.rvNums)
    RecyclerView rvNums;
    /**
     * The first chart and its range buttons are fed by reqAllData and cbReqAllData.
     */
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.rgAll)
    RadioGroup rgAll;
    @BindView(R.id.rbWeek)
    RadioButton rbWeek;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rbYear)
    RadioButton rbYear;

    /**
     * The second chart and its range buttons are fed by reqAddData and cbReqAddData, with state
     * separate from the first chart.
     */
    @BindView(R.id.lineChartAdd)
    LineChart lineChartAdd;
    @BindView(R.id.rgAdd)
    RadioGroup rgAdd;
    @BindView(R.id.rbAddWeek)
    RadioButton rbAddWeek;
    @BindView(R.id.rbAddMonth)
    RadioButton rbAddMonth;
    @BindView(R.id.rbAddYear)
    RadioButton rbAddYear;

    /**
     * Taken from the TabCommon argument, this value also decides which metric tiles initDCNums
     * adds. It stays -1 when the arguments are missing or invalid.
     */
    private int tabId = -1;

    AppUser user;

    DCNumsAdapter dcNumsAdapter;

    /**
     * This is the id of the user whose data is shown. It is read from the hosting
     * DataCenterActivity.
     */
    int stuId = 0;
    String sevenWeekAgo = null;
    /**
     * currentTime is set once in setView and is used as the default start of every request.
     * startTime is recomputed on each range click.
     */
    String currentTime = null, startTime = null;

    String[] allIncomeLabel = null;
    /**
     * The count starts at -2 and rises by one per point, so after a response it equals the point
     * count minus two. For example, 7 points give 5.
     */
    int allLabelNum = -2;
    List<Entry> allEntries = new ArrayList<>();

    List<Entry> addEntries = new ArrayList<>();

    String[] addIncomeLabel = null;
    int addLabelNum = -2;

    /**
     * This is the metric key sent with every chart request and shared by both charts. It starts as
     * "watch" to match the first tile, which is created selected.
     */
    String curType = "watch";
    /**
     * These are the range codes for each chart: 1 is week, 2 is month and 3 is year, as mapped
     * from the radio buttons in clickType.
     */
    int allType = 1;
    int addType = 1;

    List<ItemDCNums> items = new ArrayList<>();

    /**
     * These are the Y-axis maximums used until the first response replaces them with a padded
     * peak.
     */
    int allYMax = 1000;
    int addYMax = 1000;

    public static TabTwoLevelDCOverviewFragment newInstance() {
        return new TabTwoLevelDCOverviewFragment();
    }

    /**
     * This stores the tab data and child position in the arguments. initData only checks the
     * position against -1.
     */
    public static Fragment create(TabCommon data, int position) {
        TabTwoLevelDCOverviewFragment fragment = new TabTwoLevelDCOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This loads the totals and then both charts for "watch" over the week range. It relies on
     * currentTime having been set by setView; if initData returned early, currentTime is still
     * null and tabId is -1.
     */
    @Override
    protected void lazyLoadData() {
        mPresenter.getDataSummary(stuId, tabId);
        mPresenter.reqAllData(stuId,tabId,"watch", currentTime, 1);
        mPresenter.reqAddData(stuId,tabId,"watch", currentTime, 1);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabDCOverviewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_dc_overview, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user = XswApplication.APP.user;

        // The cast requires the hosting activity to be a DataCenterActivity; any other host throws
        // a ClassCastException.
        stuId = ((DataCenterActivity) getActivity()).getUserId();

        Bundle bundle = getArguments();
        if (null == bundle) return;
        TabCommon data = bundle.getParcelable("KEY_TAB_DATA");
        int position = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        // Without valid arguments, setView is skipped, so the tiles, chart styling and range
        // listeners are never set up.
        if (null == data || position == -1) {
            showMessage("参数错误");
            return;
        }
        tabId = data.getId();

        setView();

    }

    private void setView() {
        initDCNums();

        initAllCount();
        initAddCount();

        // The default buttons are checked before the listeners are attached, so this does not fire
        // clickType. The first chart data comes from lazyLoadData instead.
        rgAll.check(R.id.rbWeek);
        rgAdd.check(R.id.rbAddWeek);

        rgAll.setOnCheckedChangeListener((group, checkedId) -> {
            clickType(1,checkedId);
        });

        rgAdd.setOnCheckedChangeListener((group, checkedId) -> {
            clickType(2,checkedId);
        });

        sevenWeekAgo = DateHelper.CurrentTimeIntervalNew(30L, false, "DAY");
        // startTime and currentTime begin as the same string.
        startTime = currentTime = DateHelper.CurrentTime();

    }

    /**
     * timeType is the checked button id, and one switch covers the buttons of both groups.
     * countType picks which chart is re-requested (1 for the first, anything else for the second),
     * so a click changes only that chart's range type.
     */
    private void clickType(int countType, int timeType) {
        // startTime is reset first so that a week or month click never keeps an earlier year
        // start.
        startTime = currentTime;
        switch (timeType) {
            case R.id.rbAddMonth:
                addType = 2;
                break;
            case R.id.rbAddWeek:
                addType = 1;
                break;
            case R.id.rbAddYear:
                // The year view starts on January 1st of the current year, built from the first
                // four characters of currentTime. This assumes the string has at least four
                // characters with the year first.
                startTime = currentTime.substring(0,4)+"-01-01";
                addType = 3;
                break;
            case R.id.rbMonth:
                allType = 2;
                break;
            case R.id.rbWeek:
                allType = 1;
                break;
            case R.id.rbYear:
                startTime = currentTime.substring(0,4)+"-01-01";
                allType = 3;
                break;
        }


        // The request uses the shared curType, so the reloaded chart keeps the currently selected
        // metric.
        if (countType == 1) {
            mPresenter.reqAllData(stuId,tabId, curType, startTime, allType);
        } else {
            mPresenter.reqAddData(stuId,tabId, curType, startTime, addType);
        }

    }

    /**
     * This builds the three-column grid of metric tiles. Tapping a tile makes it the shared metric
     * and reloads both charts.
     */
    private void initDCNums() {
        dcNumsAdapter = new DCNumsAdapter();
        //设置布局
        ArmsUtils.configRecyclerView(rvNums, new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        rvNums.setAdapter(dcNumsAdapter);

        dcNumsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are dropped so that no duplicate request pairs are sent.
                if (FastClickUtil.isFastClick()) return;

                ItemDCNums item = (ItemDCNums) adapter.getItem(position);
                // Tapping the already selected metric does nothing.
                if (curType == item.getType()) return;
                curType = item.getType();
                dcNumsAdapter.setPickMenu(position);
                // A change of metric reloads both charts. Each chart starts from its own range:
                // January 1st for the year view, otherwise the current date.
                mPresenter.reqAllData(stuId,tabId, curType, allType == 3 ? currentTime.substring(0,4)+"-01-01" : currentTime, allType);
                mPresenter.reqAddData(stuId,tabId, curType, addType == 3 ? currentTime.substring(0,4)+"-01-01" : currentTime, addType);
            }
        });

        // The click tile is always present and created selected. Its "watch" key matches the
        // initial curType.
        items.add(new ItemDCNums("0","点击量",true, "watch"));

        // The extra tiles depend on the tab id. For example, 87 adds only share and danmu, and any
        // id not listed keeps just the click tile.
        switch (tabId){
            case 86:
            case 90:
            case 85:
                items.add(new ItemDCNums("0","点赞数",false, "likes"));
                items.add(new ItemDCNums("0","评论数",false, "comment"));
                items.add(new ItemDCNums("0","转发数",false, "share"));
                items.add(new ItemDCNums("0","收藏数",false, "collect"));
                items.add(new ItemDCNums("0","弹幕数",false, "danmu"));
                break;
            case 87:
            items.add(new ItemDCNums("0","转发数",false, "share"));
            items.add(new ItemDCNums("0","弹幕数",false, "danmu"));
                break;

            case 84:
            case 91:
                items.add(new ItemDCNums("0","点赞数",false, "likes"));
                items.add(new ItemDCNums("0","评论数",false, "comment"));
                items.add(new ItemDCNums("0","转发数",false, "share"));
                items.add(new ItemDCNums("0","收藏数",false, "collect"));
                break;
        }

        // All tiles start at "0" until cbGetDataSummary fills in the totals.
        dcNumsAdapter.setNewData(items);

    }

    /**
     * This only disables the description, borders, dragging, scaling, double-tap zoom and legend
     * form. Axes and data are applied after each response by setAllCountChart.
     */
    private void initAllCount() {
        lineChart.getDescription().setEnabled(false); //去除右下角标签

        lineChart.setDrawBorders(false);

        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE); //去除颜色标签
    }

    private void initAddCount() {
        lineChartAdd.getDescription().setEnabled(false); //去除右下角标签

        lineChartAdd.setDrawBorders(false);

        lineChartAdd.setDragEnabled(false);
        lineChartAdd.setScaleEnabled(false);
        lineChartAdd.setDoubleTapToZoomEnabled(false);

        Legend legend = lineChartAdd.getLegend();
        legend.setForm(Legend.LegendForm.NONE); //去除颜色标签
    }

    /**
     * This runs after cbReqAllData has updated the labels, label count and Y max, because setAxis
     * reads those fields.
     */
    private void setAllCountChart() {

        //设置坐标轴信息
        setAxis();

        initLineData();
    }

    private void setAddCountChart() {

        //设置坐标轴信息
        setAddAxis();

        initAddLineData();
    }

    /**
     * A new label formatter is installed on every refresh, and it captures the current
     * allIncomeLabel array. When the labels are null, the previous formatter stays.
     */
    private void setAxis() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); //是否显示网格线
        xAxis.setLabelCount(allLabelNum);
        xAxis.setTextSize(9f);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        if (null != allIncomeLabel) {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // The X value is truncated to an index into the labels, and positions past the
                    // end get an empty label.
                    if ((int) value < allIncomeLabel.length) {
                        return allIncomeLabel[(int) value];
                    } else {
                        return "";
                    }
                }
            });
        }
        xAxis.setYOffset(15);

        //Y轴(右):
        YAxis yAxis_right = lineChart.getAxisRight();
        // The right axis is hidden but shares the left axis bounds, so both axes scale the line
        // the same way.
        yAxis_right.setAxisMaximum(allYMax);
        yAxis_right.setAxisMinimum(0f);
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false); //是否显示网格线


        //Y轴(左):
        YAxis yAxis_left = lineChart.getAxisLeft();
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));
        yAxis_left.setAxisMaximum(allYMax);
        yAxis_left.setAxisMinimum(0f);
        yAxis_left.setTextSize(9f);
        yAxis_left.setDrawGridLines(false); //是否显示网格线
    }

    /**
     * Each call builds a new data set over allEntries and a new marker view, replacing the old
     * ones, then redraws with a one-second Y animation.
     */
    private void initLineData() {
        LineDataSet dataSet = new LineDataSet(allEntries, "");
        dataSet.setColor(ArmsUtils.getColor(
                getContext(), com.aliyun.vodplayer.R.color.colorPrimary));
        dataSet.setCircleColor(ArmsUtils.getColor(
                getContext(), com.aliyun.vodplayer.R.color.colorPrimary));
        // -1 is the ARGB value 0xFFFFFFFF, so highlight lines are drawn in white.
        dataSet.setHighLightColor(-1);
        dataSet.setLineWidth(1f);
        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false); //不在每个点上方绘制数值
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateY(1000);

        //设置高亮样式
        DetailsMarkerView detailsMarkerView = new DetailsMarkerView(getContext(), R.layout.tag_chart);
        detailsMarkerView.setChartView(lineChart);
        lineChart.setMarker(detailsMarkerView);
    }

    /**
     * This mirrors setAxis for the second chart, using addLabelNum, addIncomeLabel and addYMax.
     */
    private void setAddAxis() {
        XAxis xAxis = lineChartAdd.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); //是否显示网格线
        xAxis.setLabelCount(addLabelNum);
        xAxis.setTextSize(9f);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        if (null != addIncomeLabel) {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Out-of-range positions get an empty label here as well.
                    if ((int) value < addIncomeLabel.length) {
                        return addIncomeLabel[(int) value];
                    } else {
                        return "";
                    }
                }
            });
        }
        xAxis.setYOffset(15);

        //Y轴(右):
        YAxis yAxis_right = lineChartAdd.getAxisRight();
        yAxis_right.setAxisMaximum(addYMax);
        yAxis_right.setAxisMinimum(0f);
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false); //是否显示网格线


        //Y轴(左):
        YAxis yAxis_left = lineChartAdd.getAxisLeft();
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));
        yAxis_left.setAxisMaximum(addYMax);
        yAxis_left.setAxisMinimum(0f);
        yAxis_left.setTextSize(9f);
        yAxis_left.setDrawGridLines(false); //是否显示网格线
    }

    /**
     * This mirrors initLineData for the second chart over addEntries.
     */
    private void initAddLineData() {

        LineDataSet dataSet = new LineDataSet(addEntries, "");
        dataSet.setColor(ArmsUtils.getColor(
                getContext(), com.aliyun.vodplayer.R.color.colorPrimary));
        dataSet.setCircleColor(ArmsUtils.getColor(
                getContext(), com.aliyun.vodplayer.R.color.colorPrimary));
        dataSet.setHighLightColor(-1);
        dataSet.setLineWidth(1f);
        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false); //不在每个点上方绘制数值
        lineChartAdd.setData(lineData);
        lineChartAdd.invalidate();
        lineChartAdd.animateY(1000);

        //设置高亮样式
        DetailsMarkerView detailsMarkerView = new DetailsMarkerView(getContext(), R.layout.tag_chart);
        detailsMarkerView.setChartView(lineChartAdd);
        lineChartAdd.setMarker(detailsMarkerView);
    }


    /**
     * This is left empty, so messages such as the argument error in initData are not displayed.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The loading popup is built on first use and then reused by later show and hide calls.
     */
    private BasePopupView popupView;

    @Override
    public void showLoading() {
        if (null == popupView) {
            popupView = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(mContext,"加载中..."));
        }
        popupView.show();
    }

    @Override
    public void hideLoading() {
        // Dismissing happens only while the popup is showing, so a hide with no earlier show is
        // harmless.
        if (null != popupView && popupView.isShow()) {
            popupView.dismiss();
        }
    }

    /**
     * type matches the range code of the request. Each point becomes an entry at its list index,
     * and a label is made from its date, whose month and day are read from characters 5-6 and 8-9,
     * as in a yyyy-MM-dd layout.
     */
    @Override
    public void cbReqAllData(int type, List<ChartAmount> list) {
        // A null list leaves the chart and its state unchanged, but an empty list still redraws
        // with no points.
        if (null != list) {
            allLabelNum = -2;
            // Old points are cleared so that a new range or metric does not append to the previous
            // line.
            allEntries.clear();
            List<String> mData = new ArrayList<>();
            float max = 0;
            String month = null,day = null;
            for (int i = 0; i < list.size(); i++) {
                ChartAmount amount = list.get(i);
                if (amount.getTotal() > max) {
                    max = amount.getTotal();
                }
                allLabelNum++;
                String time = amount.getDate();
                month = time.substring(5,7);
                day = time.substring(8,10);
                allEntries.add(new Entry(i, amount.getTotal()));
                switch (type) {
                    case 1:
                        mData.add(month + '.' + day);
                        break;
                    case 2:
                        // In the month view only even positions get a day label, and odd positions
                        // get an empty string, which halves the visible labels.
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
            // The peak is truncated to an int and padded by a step chosen from its size. For
            // example, a peak of 1234 gives 2234, 60 gives 110, and an empty list gives 0 + 20 =
            // 20.
            allYMax = (int) max;
            if (allYMax > 100000) {
                allYMax = allYMax + 100000;
            } else if (allYMax > 10000) {
                allYMax = allYMax + 10000;
            } else if (allYMax > 1000) {
                allYMax = allYMax + 1000;
            } else if (allYMax > 100) {
                allYMax = allYMax + 100;
            } else if (allYMax > 50) {
                allYMax = allYMax + 50;
            } else if (allYMax > 20) {
                allYMax = allYMax + 20;
            } else {
                allYMax = allYMax + 20;
            }
            // The labels are stored before setAllCountChart so the new formatter sees this
            // response's labels.
            allIncomeLabel = mData.toArray(new String[mData.size()]);
            setAllCountChart();
        }

    }

    /**
     * This mirrors cbReqAllData for the second chart, with the same label rules. Its largest
     * padding step is 10000, so a peak of 150000 gives 160000.
     */
    @Override
    public void cbReqAddData(int type, List<ChartAmount> list) {
        if (null != list) {
            addLabelNum = -2;
            addEntries.clear();
            List<String> mData = new ArrayList<>();
            float max = 0;
            String month = null,day = null;
            for (int i = 0; i < list.size(); i++) {
                ChartAmount amount = list.get(i);
                if (amount.getTotal() > max) {
                    max = amount.getTotal();
                }
                addLabelNum++;
                String time = amount.getDate();
                month = time.substring(5,7);
                day = time.substring(8,10);
                addEntries.add(new Entry(i, amount.getTotal()));
                switch (type) {
                    case 1:
                        mData.add(month + '.' + day);
                        break;
                    case 2:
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
            // For example, a peak of 8000 is padded to 9000, and a peak of 15 is padded to 35.
            addYMax = (int) max;
            if (addYMax > 10000) {
                addYMax = addYMax + 10000;
            } else if (addYMax > 1000) {
                addYMax = addYMax + 1000;
            } else if (addYMax > 100) {
                addYMax = addYMax + 100;
            } else if (addYMax > 50) {
                addYMax = addYMax + 50;
            } else if (addYMax > 20) {
                addYMax = addYMax + 20;
            } else {
                addYMax = addYMax + 20;
            }
            addIncomeLabel = mData.toArray(new String[mData.size()]);
            setAddCountChart();
        }
    }

    /**
     * Totals are matched to tiles by display name, so the names here must equal the ones created
     * in initDCNums. Tiles whose names are not listed keep their current value.
     */
    @Override
    public void cbGetDataSummary(DataSummary res) {
        // The adapter check skips summaries that arrive before initDCNums has run.
        if (null != res && null != dcNumsAdapter) {
            for (ItemDCNums item : items) {
                String name = item.getName();
                switch (name){
                    case "点击量":
                        item.setNum(res.getWatch()+"");
                        break;
                    case "点赞数":
                        item.setNum(res.getLikes()+"");
                        break;
                    case "评论数":
                        item.setNum(res.getComment()+"");
                        break;
                    case "转发数":
                        item.setNum(res.getShare()+"");
                        break;
                    case "收藏数":
                        item.setNum(res.getCollect()+"");
                        break;
                    case "弹幕数":
                        item.setNum(res.getDanmu()+"");
                        break;
                }
            }

            // The items are updated in place in the list the adapter holds, so one full refresh
            // redraws every tile.
            dcNumsAdapter.notifyDataSetChanged();
        }
    }

}
