/*
 * Shows the current user's fan statistics: totals, a female/male bar split, four age-bracket bars,
 * a province bar chart and three ranking tabs backed by TabAllRankFragment pages. initData reads
 * the user from XswApplication.APP, builds the tabs and chart styling, then asks the presenter for
 * data through reqGetFans. The presenter answers through cbReqGetFans, which fills the text views
 * and sizes the bars from the FansResult. The user, userId and authorName fields are set in
 * initData and read by allClick, which does nothing but show a toast while user is null.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerFansManageComponent;
import com.briletix.atteacher.mvp.contract.FansManageContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetFans;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FansResult;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.FansManagePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabAllRankFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 功能：粉丝管理
 */
public class FansManageActivity extends XswBaseActivity<FansManagePresenter> implements FansManageContract.View {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    /**
     * Tab descriptors shared by the pager adapter and the tab strip. They are filled once in
     * initViewPager, and a second call would append three more.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;//粉丝总数
    @BindView(R.id.tvNewAddNum)
    TextView tvNewAddNum;//最新新增
    @BindView(R.id.tvNum)
    TextView tvNum;//排行对应
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvWoman)
    TextView tvWoman;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.btnFemale)
    Button btnFemale;
    @BindView(R.id.btnMale)
    Button btnMale;
    @BindView(R.id.llAge)
    LinearLayout llAge;
    /**
     * Ordered youngest to oldest. Index 0-3 matches the bracket maxima 17, 26, 41 and 200 in
     * initFansAge and the type passed to changeAgeColor.
     */
    @BindViews({R.id.btn17, R.id.btn26, R.id.btn41, R.id.btn200})
    List<Button> ageBtns;
    /**
     * Caption for each age button, in the same index order as ageBtns.
     */
    @BindViews({R.id.tv17, R.id.tv26, R.id.tv41, R.id.tv200})
    List<TextView> ageTvs;
    /**
     * Snapshot of the global user taken in initData. While it is null, every click in allClick is
     * refused.
     */
    AppUser user;
    /**
     * Stays 0 when no user is logged in, and that 0 is still sent in the fans request.
     */
    int userId = 0;
    String authorName;

    /**
     * Shared handler for the all-fans entry and the six distribution buttons. The login check runs
     * before the fast-click check, so an unauthenticated tap always gets the toast. Age buttons
     * map to indices 0-3, and sex buttons map to 0 (female) or 1 (male). These taps only recolour
     * captions and never reload data.
     */
    @OnClick({R.id.allFans, R.id.btn17, R.id.btn26, R.id.btn41, R.id.btn200, R.id.btnFemale, R.id.btnMale})
    public void allClick(View v) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.allFans:
                // Navigates to MyFocusActivity with the userId and authorName cached in initData.
                MyFocusActivity.gotoMyFocusActivity(context, userId, authorName, 0);
                break;
            case R.id.btn17:
                changeAgeColor(0);
                break;
            case R.id.btn26:
                changeAgeColor(1);
                break;
            case R.id.btn41:
                changeAgeColor(2);
                break;
            case R.id.btn200:
                changeAgeColor(3);
                break;
            case R.id.btnFemale:
                changeSexColor(0);
                break;
            case R.id.btnMale:
                changeSexColor(1);
                break;
        }
    }

    /**
     * Sets the chosen caption to colour 333333 and the other to 999999. Any type other than 0 is
     * treated as male.
     */
    private void changeSexColor(int type) {
        if (type == 0) {
            tvWoman.setTextColor(ArmsUtils.getColor(context, R.color.color_333333));
            tvMan.setTextColor(ArmsUtils.getColor(context, R.color.color_999999));
        } else {
            tvWoman.setTextColor(ArmsUtils.getColor(context, R.color.color_999999));
            tvMan.setTextColor(ArmsUtils.getColor(context, R.color.color_333333));

        }
    }

    /**
     * Gives the caption at index type colour 333333 and the rest 999999. An out-of-range type
     * leaves all four at 999999.
     */
    private void changeAgeColor(int type) {
        for (int i = 0; i < ageTvs.size(); i++) {
            TextView tv = ageTvs.get(i);
            if (i == type) {
                tv.setTextColor(ArmsUtils.getColor(context, R.color.color_333333));
            } else {
                tv.setTextColor(ArmsUtils.getColor(context, R.color.color_999999));
            }
        }
    }

    /**
     * Builds the component with this activity as the view and injects it, which fills the
     * mPresenter that initData uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFansManageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fans_manage;
    }

    /**
     * Caches the user, styles the tabs and chart, then sends the request. The request is sent even
     * with no user, using userId 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("粉丝数据");
        AppUser user = XswApplication.APP.user;
        this.user = user;
        if (user != null) {
            userId = user.getId();
            authorName = user.getNickName();
        }

        setView();
        mPresenter.reqGetFans(new ReqGetFans(userId));
    }

    private void setView() {
        initViewPager();
        showBarChart();
    }

    /**
     * Creates three ranking tabs with ids 1-3. Each page is a TabAllRankFragment built from its
     * TabCommon and position, and its title is the TabCommon name.
     */
    private void initViewPager() {
        dataList.add(new TabCommon(1, "观看排行"));
        dataList.add(new TabCommon(2, "互动排行"));
        dataList.add(new TabCommon(3, "付费排行"));
        // With three tabs the limit is 2, so all three ranking fragments stay attached while
        // swiping.
        vpTabContent.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabAllRankFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        vpTabContent.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(vpTabContent);
        vpTabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Renames the count column header to match the selected ranking: position 0 is views,
            // 1 is interactions, and any other position is payments.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvNum.setText("观看次数");
                } else if (position == 1) {
                    tvNum.setText("互动次数");
                } else {
                    tvNum.setText("付费次数");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //Overscroll 下拉回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }

    /**
     * Applies only fixed styling; axes, data and the x-axis label formatter are set later in
     * initMap. With touch, drag and every zoom mode off, the chart is display-only.
     */
    private void showBarChart() {
        barChart.getDescription().setEnabled(false);//不显示软件说明
        barChart.setExtraOffsets(15, 0, 15, 0);


        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);

        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // 拖拽减速
        barChart.setDragDecelerationEnabled(true);
        // 不绘制边框
        barChart.setDrawBorders(false);
        //设置图例
        Legend legend = barChart.getLegend();
        // Hides the legend swatch; the single data set has an empty label anyway.
        legend.setForm(Legend.LegendForm.NONE);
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
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Splits llSex's width between the two buttons in proportion to the counts and writes rounded
     * percentages into the captions. Example: 30 female and 70 male in a 500px container give 0.3
     * and 0.7, so the widths are 150 and 350 and the captions read 30% and 70%. When both counts
     * are 0, each button gets half the width and the captions keep their previous text.
     */
    private void initFansSex(FansResult result) {
        int femaleCount = result.getSexFemaleCount();
        int maleCount = result.getSexMaleCount();
        int allCount = femaleCount + maleCount;
        // getWidth returns 0 until llSex has been laid out, and then every computed width is 0.
        int with = llSex.getWidth();
        if (allCount == 0) {
            btnFemale.setWidth(with / 2);
            btnMale.setWidth(with / 2);
            return;
        }

        double fper = MyUtils.div(femaleCount, allCount, 1);
        double mper = MyUtils.div(maleCount, allCount, 1);
        // The int cast truncates, so the two widths can sum to slightly less than the container.
        btnFemale.setWidth((int) (with * fper));
        btnMale.setWidth((int) (with * mper));

        tvWoman.setText("女 " + Math.round(fper * 100) + "%");
        tvMan.setText("男 " + Math.round(mper * 100) + "%");

    }

    /**
     * Buckets age entries by their max value (17, 26, 41 or 200) and sums every entry's count into
     * allCount, including entries with other max values. Each button's width is its share of
     * llAge's width. Example: counts 10, 20, 30 and 40 give shares 0.1 to 0.4, so a 400px
     * container yields widths 40, 80, 120 and 160. A later entry with the same max overwrites the
     * bucket, but both entries still add to allCount.
     */
    private void initFansAge(FansResult result) {
        List<FansResult.AgeBean> ages = result.getAge();
        int count17 = 0;
        int count26 = 0;
        int count41 = 0;
        int count200 = 0;
        int allCount = 0;
        int with = llAge.getWidth();
        for (FansResult.AgeBean bean : ages) {
            int count = bean.getCount();
            switch (bean.getMax()) {
                case 17:
                    count17 = count;
                    break;
                case 26:
                    count26 = count;
                    break;
                case 41:
                    count41 = count;
                    break;
                case 200:
                    count200 = count;
                    break;
            }
            allCount = allCount + count;
        }
        // With no fans, the width is split equally by integer division, so any remainder pixels go
        // unused, and the captions are left untouched.
        if (allCount == 0) {
            for (Button btn : ageBtns) {
                btn.setWidth(with / ageBtns.size());
            }
            return;
        }

        double p17 = (double) count17 / allCount;
        double p26 = (double) count26 / allCount;
        double p41 = (double) count41 / allCount;
        double p200 = (double) count200 / allCount;
        ageBtns.get(0).setWidth((int) (with * p17));
        ageBtns.get(1).setWidth((int) (with * p26));
        ageBtns.get(2).setWidth((int) (with * p41));
        ageBtns.get(3).setWidth((int) (with * p200));

        // Each share is scaled to percent, turned into a string and passed through
        // MyUtils.convertCoin for display.
        ageTvs.get(0).setText("0-16岁  " + MyUtils.convertCoin(p17 * 100 + "") + "%");
        ageTvs.get(1).setText("17-25岁  " + MyUtils.convertCoin(p26 * 100 + "") + "%");
        ageTvs.get(2).setText("26-40岁  " + MyUtils.convertCoin(p41 * 100 + "") + "%");
        ageTvs.get(3).setText("41以上  " + MyUtils.convertCoin(p200 * 100 + "") + "%");

    }

    /**
     * Fixes both y axes at 0-100 because each bar value is a province's percentage of the total.
     * It then styles the x axis, builds one bar per position, installs the label formatter and
     * redraws.
     */
    private void initMap(FansResult result) {
        /**设置Y轴*/
        YAxis yAxis_right = barChart.getAxisRight();
        yAxis_right.setAxisMaximum(100);
        yAxis_right.setAxisMinimum(0f);
        // The right axis is hidden; only the left axis shows labels.
        yAxis_right.setEnabled(false);
        yAxis_right.setDrawGridLines(false);

        YAxis yAxis_left = barChart.getAxisLeft();
        yAxis_left.setAxisLineColor(Color.parseColor("#d5d5d5"));
        yAxis_left.setLabelCount(10, false);
        yAxis_left.setAxisMaximum(100);
        yAxis_left.setAxisMinimum(0f);
        yAxis_left.setTextSize(9f);
        yAxis_left.setDrawGridLines(false);

        /**设置X轴*/
        XAxis xAxis = barChart.getXAxis();
        //不显示网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(9f);
        //设置轴线颜色
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        //设置lebal距离X轴间距
        xAxis.setYOffset(15f);
        xAxis.setLabelCount(5);


        List<FansResult.ProvinceBean> provinceBeans = result.getProvince();

        List<String> labels = new ArrayList<>();
        // The formatter below reads this same list.
        final List<String> labels1 = labels;
        List<IBarDataSet> sets = new ArrayList<>();
        List<BarEntry> barEntries1 = new ArrayList<>();

        // With no province list, shows seven placeholder labels and seven zero bars at x 0-6.
        if (provinceBeans == null) {
            labels.add("待定");
            labels.add("待定");
            labels.add("待定");
            labels.add("待定");
            labels.add("待定");
            labels.add("待定");
            labels.add("待定");
            barEntries1.add(new BarEntry(0, 0));
            barEntries1.add(new BarEntry(1, 0));
            barEntries1.add(new BarEntry(2, 0));
            barEntries1.add(new BarEntry(3, 0));
            barEntries1.add(new BarEntry(4, 0));
            barEntries1.add(new BarEntry(5, 0));
            barEntries1.add(new BarEntry(6, 0));
        } else {

            // i is declared outside the loop so the padding loops below start from the province
            // count.
            int i = 0;
            int allNum = 0;
            for (; i < provinceBeans.size(); i++) {
                FansResult.ProvinceBean bean = provinceBeans.get(i);
                // Only indexes 0-7 get a label, but every province adds to allNum, so shares are
                // of the full total.
                if (i <= 7) {
                    if (TextUtils.isEmpty(bean.getName())) {
                        labels.add("未知");
                    } else {
                        labels.add(bean.getName());
                    }
                }
                allNum = allNum + bean.getCount();

            }
            // Pads up to seven labels. For example, 3 provinces give placeholder labels at indexes
            // 3-6.
            for (; i < 7; i++) {
                labels.add("待定");
            }

            for (int j = 0; j < provinceBeans.size(); j++) {
                FansResult.ProvinceBean bean = provinceBeans.get(j);
                if (j <= 7) {
                    // Integer percentage that truncates: 7 of 30 gives 700 / 30 = 23. The allNum
                    // == 0 guard avoids division by zero.
                    barEntries1.add(new BarEntry(j, allNum == 0 ? 0 : bean.getCount() * 100 / allNum));
                }
            }
            // Zero-height bars at the padded positions, matching the placeholder labels.
            for (int j = i; j < 7; j++) {
                barEntries1.add(new BarEntry(j, 0));
            }

        }


        // Maps an x value to the label at that index; positions past the end of the list show an
        // empty string.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if ((int) value < labels1.size()) {
                    return labels1.get((int) value);
                }
                return "";
            }
        });

        BarDataSet barDataSet1 = new BarDataSet(barEntries1, "");

        barDataSet1.setColor(Color.parseColor("#7FDDD9"));
        barDataSet1.setDrawValues(false);

        sets.add(barDataSet1);
        BarData barData = new BarData(sets);
        // A width of 0.12 x-units leaves wide gaps between bars.
        barData.setBarWidth(0.12f);
        barChart.setData(barData);

        // Forces a redraw with the new data set.
        barChart.invalidate();

    }

    /**
     * Presenter callback. A null result leaves every view unchanged; otherwise the totals are
     * written as text before the sex, age and province displays are filled.
     */
    @Override
    public void cbReqGetFans(FansResult result) {
        if (result != null) {
            tvFansNum.setText(result.getTotal() + "");
            tvNewAddNum.setText(result.getTotalRecent() + "");
            initFansSex(result);
            initFansAge(result);
            initMap(result);
        }
    }
}
