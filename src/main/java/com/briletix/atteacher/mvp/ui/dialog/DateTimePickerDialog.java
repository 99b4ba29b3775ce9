/*
 * Shows a bottom popup that holds a date-time wheel picker. The chained setters only store fields,
 * so they must all be called before the popup is created, because onCreate reads those fields
 * once. onCreate seeds the selection, hides the day wheel in month mode, can resize the text of
 * every wheel, and wires the two buttons. The finish button reads the picker's current date,
 * passes it to the listener, and then dismisses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

/**
 * Bottom sheet that picks a month (Mode.YM: year and month wheels), starting at the default date;
 * the finish button hands the picked date to the listener's onTimeConfirm and closes.
 */
public class DateTimePickerDialog extends BottomPopupView {

    public enum Mode {
        YM
    }

    /**
     * Defaults to the enum's only value, so the day wheel is hidden unless setMode is given null.
     */
    private Mode mode = Mode.YM;
    private Calendar defaultDate;
    /**
     * Zero, the default, keeps the picker's own text size; a positive value is converted from sp
     * to px in onCreate.
     */
    private int itemTextSize;
    private TimePickerListener timePickerListener;

    public DateTimePickerDialog(Context context) {
        super(context);
    }

    public DateTimePickerDialog setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public DateTimePickerDialog setDefaultDate(Calendar date) {
        this.defaultDate = date;
        return this;
    }

    /** In sp. */
    public DateTimePickerDialog setItemTextSize(int size) {
        this.itemTextSize = size;
        return this;
    }

    public DateTimePickerDialog setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_month;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DateTimePickerView picker = findViewById(R.id.datePickerView);
        // Without a default date, the picker keeps its own initial selection.
        if (defaultDate != null) {
            picker.setSelectedDate(defaultDate);
        }
        // The wheels are year, month, day (hour and minute stay hidden): a month pick hides the day.
        if (mode == Mode.YM) {
            picker.getChildAt(2).setVisibility(GONE);
        }
        // NumberPicker.setTextSize exists only from API 29, so older devices keep the default
        // size; for example, 16 sp at a scaled density of 2.0 becomes 32 px.
        if (itemTextSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, itemTextSize, getResources().getDisplayMetrics());
            // Every child is cast to NumberPicker, including the hidden day wheel.
            for (int i = 0; i < picker.getChildCount(); i++) {
                ((NumberPicker) picker.getChildAt(i)).setTextSize(px);
            }
        }
        // Cancel uses the popup library's id and finish uses the app's; cancel closes without
        // calling the listener.
        findViewById(com.lxj.xpopupext.R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            if (timePickerListener != null) {
                // The listener runs before dismiss, while the popup is still shown, and gets the
                // selection as a Date along with the tapped view.
                timePickerListener.onTimeConfirm(picker.getSelectedDate().getTime(), v);
            }
            dismiss();
        });
    }
}
