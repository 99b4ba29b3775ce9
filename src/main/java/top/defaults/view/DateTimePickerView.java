/*
 * Shows a date, or a date and time, as five NumberPicker wheels bounded by the start and end.
 * Every change, whether from a wheel, a setter or construction, ends in update(). update() clamps
 * the shared selected Calendar into the range, then bounds each wheel from year to minute. A wheel
 * takes the start's or end's value as its bound only while all earlier wheels sit on that bound.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheels for year, month and day, kept within the start and end dates. A range given a start
 * (setStartDate: a moment from now on) is picked to the minute, so hour and minute wheels show;
 * otherwise (birthdays, past dates) to the day.
 */
public class DateTimePickerView extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[5];
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private Calendar start;
    private Calendar end;
    private final Calendar selected = Calendar.getInstance();

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end = Calendar.getInstance();
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            NumberPicker w = new NumberPicker(context);
            w.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            w.setWrapSelectorWheel(false);
            // Calendar months run 0 to 11 but the wheel shows 1 to 12, hence the minus one.
            // update() then rebounds the later wheels.
            w.setOnValueChangedListener((p, o, n) -> {
                put(FIELDS[index], index == 1 ? n - 1 : n);
                update();
            });
            wheels[i] = w;
            addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, i == 0 ? 1.3f : 1));
        }
        showTime(false);
        update();
    }

    private void showTime(boolean show) {
        wheels[3].setVisibility(show ? VISIBLE : GONE);
        wheels[4].setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
    }

    public void setStartDate(Calendar startDate) {
        start = (Calendar) startDate.clone();
        showTime(true);
        update();
    }

    public void setEndDate(Calendar endDate) {
        end = (Calendar) endDate.clone();
        update();
    }

    public void setSelectedDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        update();
    }

    public Calendar getSelectedDate() {
        // Seconds and milliseconds are cleared because no wheel shows them. Yet selected can carry
        // them from setSelectedDate, or from clamping to a bound such as the default end's 59 s.
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Sets one field; a day past the end of a new month becomes that month's last day. */
    private void put(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Dropping to day 1 first keeps the lenient Calendar from rolling over. From day 31,
        // setting a 28-day February gives day 1, then min(31, 28) = 28, not a day in March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Clamps the selection into the range and sets each wheel's bounds from the ones before it. */
    private void update() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < wheels.length; i++) {
            int f = FIELDS[i];
            int min = atStart ? start.get(f) : selected.getActualMinimum(f);
            int max = atEnd ? end.get(f) : selected.getActualMaximum(f);
            int shift = i == 1 ? 1 : 0;
            int value = Math.max(min, Math.min(max, selected.get(f)));
            put(f, value);
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) labels[v - min] = (v + shift) + UNITS[i];
            NumberPicker w = wheels[i];
            // Clearing the labels before moving the bounds keeps the picker from indexing the old,
            // possibly shorter array against the new range.
            w.setDisplayedValues(null);
            w.setMinValue(min + shift);
            w.setMaxValue(max + shift);
            w.setDisplayedValues(labels);
            w.setValue(value + shift);
            // Example: the start is the 15th and the selection is the 20th of the same year and
            // month. atStart holds through the month wheel, so the day wheel runs from 15 to the
            // month's end. Day 20 differs, so hour and minute then span 0 to 23 and 0 to 59.
            atStart = atStart && value == start.get(f);
            atEnd = atEnd && value == end.get(f);
        }
    }
}
