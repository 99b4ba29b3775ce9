/*
 * Builds a three-wheel picker for choosing an hour range. From left to right, the wheels are a
 * start hour, a fixed "至" separator and an end hour. The constructor creates the wheels in that
 * order and passes them to settlePickerView; only the separator gets the extra true argument.
 * loadData then supplies 24 hour labels through setTimeGaps. That call shares one list between the
 * two hour adapters and gives the separator a list of its own. getSelectTime joins the two chosen
 * hour labels with a comma.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class TimeGapPickerView extends TimeGapPickerViewGroup {

    private final TimeGapAdapter stimeGapAdapter = new TimeGapAdapter();
    private final TimeGapAdapter etimeGapAdapter = new TimeGapAdapter();
    /**
     * Holds only the single separator entry, which setTimeGaps rebuilds on every call.
     */
    private final TimeGapAdapter centerGapAdapter = new TimeGapAdapter();

    private Picker1View stimeGapPicker;// 开始的小时
    private Picker1View etimeGapPicker;// 结束的小时
    private Picker1View centerGapPicker;// 中间的-至-

    public TimeGapPickerView(Context context) {
        this(context, null);
    }

    public TimeGapPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeGapPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stimeGapPicker = new Picker1View(context);
        settlePickerView(stimeGapPicker);
        centerGapPicker = new Picker1View(context);
        settlePickerView(centerGapPicker, true);
        etimeGapPicker = new Picker1View(context);
        settlePickerView(etimeGapPicker);
        // Runs last because setTimeGaps calls setAdapter on all three pickers, which must already
        // be created.
        loadData();
    }

    public String getSelectTime() {
        TimeBean stime = stimeGapPicker.getSelectedItem(TimeBean.class);
        TimeBean etime = etimeGapPicker.getSelectedItem(TimeBean.class);
        // For example, start "08" and end "17" give "08,17"; the separator wheel is not read.
        return stime.getText() + "," + etime.getText();
    }

    private void loadData() {
        // Zero-padded labels "00" to "23", 24 entries, so every hour reads as two digits.
        List<TimeBean> timeGaps = new ArrayList<>();
        timeGaps.add(new TimeBean("00"));
        timeGaps.add(new TimeBean("01"));
        timeGaps.add(new TimeBean("02"));
        timeGaps.add(new TimeBean("03"));
        timeGaps.add(new TimeBean("04"));
        timeGaps.add(new TimeBean("05"));
        timeGaps.add(new TimeBean("06"));
        timeGaps.add(new TimeBean("07"));
        timeGaps.add(new TimeBean("08"));
        timeGaps.add(new TimeBean("09"));
        timeGaps.add(new TimeBean("10"));
        timeGaps.add(new TimeBean("11"));
        timeGaps.add(new TimeBean("12"));
        timeGaps.add(new TimeBean("13"));
        timeGaps.add(new TimeBean("14"));
        timeGaps.add(new TimeBean("15"));
        timeGaps.add(new TimeBean("16"));
        timeGaps.add(new TimeBean("17"));
        timeGaps.add(new TimeBean("18"));
        timeGaps.add(new TimeBean("19"));
        timeGaps.add(new TimeBean("20"));
        timeGaps.add(new TimeBean("21"));
        timeGaps.add(new TimeBean("22"));
        timeGaps.add(new TimeBean("23"));
        setTimeGaps(timeGaps);
    }

    public void setTimeGaps(List<? extends TimeGap> timeGaps) {
        // The separator list is rebuilt here, so the middle wheel shows only "至" no matter which
        // list the caller passes.
        List<TimeBean> centers = new ArrayList<>();
        centers.add(new TimeBean("至"));
        // The start and end adapters receive the same list object; each notifyDataSetChanged fires
        // before its adapter is attached by the setAdapter calls below.
        stimeGapAdapter.setTimeGaps(timeGaps);
        etimeGapAdapter.setTimeGaps(timeGaps);
        centerGapAdapter.setTimeGaps(centers);
        stimeGapPicker.setAdapter(stimeGapAdapter);
        etimeGapPicker.setAdapter(etimeGapAdapter);
        centerGapPicker.setAdapter(centerGapAdapter);
    }

    public Picker1View getStimePicker() {
        return stimeGapPicker;
    }

    public Picker1View getEtimePicker() {
        return etimeGapPicker;
    }

    /**
     * Label-only item: getName returns null, and getSelectTime uses only getText.
     */
    private class TimeBean implements TimeGap {
        String text;

        public TimeBean(String text) {
            this.text = text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getText() {
            return this.text;
        }
    }
}
