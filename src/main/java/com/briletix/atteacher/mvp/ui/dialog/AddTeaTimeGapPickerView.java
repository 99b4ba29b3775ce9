/*
 * Builds five wheel columns in its constructor from fixed text lists and exposes what four of them
 * currently show as strings. Each column is a Picker1View fed by a TimeGapAdapter over TimeText
 * items. The middle column holds only the separator and is the only one created with the narrow
 * flag. The getters read the selected TimeText back from a wheel and return its text, and give
 * null when that wheel has no selection.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import top.defaults.view.Picker1View;
import top.defaults.view.TimeGap;
import top.defaults.view.TimeGapAdapter;
import top.defaults.view.TimeGapPickerViewGroup;

/**
 * A teaching time slot: start hour and minute, a fixed "至" column, then end hour and minute.
 * Hours run "00" to "23" and minutes "00" or "30", always two digits.
 */
public class AddTeaTimeGapPickerView extends TimeGapPickerViewGroup {

    private final Picker1View startHourPicker;
    private final Picker1View startMinutePicker;
    private final Picker1View endHourPicker;
    private final Picker1View endMinutePicker;

    public AddTeaTimeGapPickerView(Context context) {
        this(context, null);
    }

    public AddTeaTimeGapPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTeaTimeGapPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<TimeText> hours = new ArrayList<>();
        // Zero-padded hour labels, 24 in all: for example i = 7 gives "07" and i = 23 gives "23".
        for (int i = 0; i < 24; i++) {
            hours.add(new TimeText(String.format("%02d", i)));
        }
        List<TimeText> minutes = new ArrayList<>();
        minutes.add(new TimeText("00"));
        minutes.add(new TimeText("30"));
        List<TimeText> center = new ArrayList<>();
        center.add(new TimeText("至"));

        // The same hours and minutes list objects are passed to both the start and the end
        // columns. The separator column is the only one not kept in a field, so no getter reads
        // it.
        startHourPicker = addPicker(context, hours, false);
        startMinutePicker = addPicker(context, minutes, false);
        addPicker(context, center, true);
        endHourPicker = addPicker(context, hours, false);
        endMinutePicker = addPicker(context, minutes, false);
    }

    private Picker1View addPicker(Context context, List<TimeText> items, boolean narrow) {
        Picker1View picker = new Picker1View(context);
        settlePickerView(picker, narrow);
        TimeGapAdapter adapter = new TimeGapAdapter();
        adapter.setTimeGaps(items);
        picker.setAdapter(adapter);
        return picker;
    }

    public String getStartHour() {
        return textOf(startHourPicker);
    }

    public String getStartMinute() {
        return textOf(startMinutePicker);
    }

    public String getEndHour() {
        return textOf(endHourPicker);
    }

    public String getEndMinute() {
        return textOf(endMinutePicker);
    }

    private static String textOf(Picker1View picker) {
        TimeText item = picker.getSelectedItem(TimeText.class);
        // With no selection the getter returns null rather than throwing.
        return item == null ? null : item.getText();
    }

    private static class TimeText implements TimeGap {
        private final String text;

        TimeText(String text) {
            this.text = text;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
