/*
 * Builds a two-wheel minutes-and-seconds picker on the inherited view group. The constructor
 * creates both PickerView wheels, hands each to settlePickerView, then fills them. Both wheels
 * show the same 60 labels. getSelectTime reads the current item from each wheel and joins the two
 * into one Chinese-formatted duration string.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Time Picker View.
 *
 */
public class TimeAudioPicPickerView extends TimeVideoPicPickerViewGroup {

    /**
     * Each wheel gets its own adapter instance, although setTimeGaps hands both adapters the same
     * list object.
     */
    private final TimeVideoAdapter stimeGapAdapter = new TimeVideoAdapter();
    private final TimeVideoAdapter etimeGapAdapter = new TimeVideoAdapter();

    private PickerView stimeGapPicker;// 音频:分钟
    private PickerView etimeGapPicker;// 音频:秒钟

    public TimeAudioPicPickerView(Context context) {
        this(context, null);
    }

    public TimeAudioPicPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeAudioPicPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stimeGapPicker = new PickerView(context);
        settlePickerView(stimeGapPicker);
        etimeGapPicker = new PickerView(context);
        settlePickerView(etimeGapPicker);
        // Must run after both pickers exist, because setTimeGaps calls setAdapter on them and
        // would hit null fields if called earlier.
        loadData();
    }

    private void loadData() {
        List<TimeVideoGap> timeGaps = new ArrayList<>();
        // Produces unpadded labels "0" through "59", 60 entries in all, used for both minutes and
        // seconds.
        for (int i = 0; i < 60; i++) {
            timeGaps.add(new TimeBean("" + i));
        }
        setTimeGaps(timeGaps);
    }

    public String getSelectTime() {
        TimeBean stime = stimeGapPicker.getSelectedItem(TimeBean.class);
        TimeBean etime = etimeGapPicker.getSelectedItem(TimeBean.class);
        // For example, minute item "3" and second item "45" give "3分45秒".
        return stime.getText() + "分" + etime.getText() + "秒";
    }

    public void setTimeGaps(List<? extends TimeVideoGap> timeGaps) {
        // Both adapters share one list, so a later change to it shows in both wheels; the data is
        // set before the adapters are attached.
        stimeGapAdapter.setTimeGaps(timeGaps);
        etimeGapAdapter.setTimeGaps(timeGaps);
        stimeGapPicker.setAdapter(stimeGapAdapter);
        etimeGapPicker.setAdapter(etimeGapAdapter);
    }

    public PickerView getStimePicker() {
        return stimeGapPicker;
    }

    public PickerView getEtimePicker() {
        return etimeGapPicker;
    }

    /**
     * Label-only item: getName returns null, so getText alone carries the value that getSelectTime
     * reads.
     */
    private class TimeBean implements TimeVideoGap {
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
