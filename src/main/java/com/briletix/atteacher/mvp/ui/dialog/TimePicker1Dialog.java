/*
 * Opens a bottom sheet whose date-time picker is bounded from the moment it opens to 23:59:59
 * seven days later. Finish copies the picker's selection into date and closes the sheet; cancel
 * only closes it, leaving date as it was.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

/**
 * Bottom sheet for picking the timed-publish moment, from now up to the end of the day seven days
 * ahead; after the finish button, the choice is read from the public field date.
 */
public class TimePicker1Dialog extends BottomPopupView {

    public Calendar date;

    public TimePicker1Dialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DateTimePickerView dateTimePickerView = findViewById(R.id.datePickerView);
        // Start and initial selection are separate Calendar objects taken when the sheet opens, so
        // no time before opening can be picked.
        dateTimePickerView.setStartDate(Calendar.getInstance());
        dateTimePickerView.setSelectedDate(Calendar.getInstance());

        Calendar endDate = Calendar.getInstance();
        // Adding 7 to DAY_OF_YEAR can pass the year's last day, and the default lenient Calendar
        // rolls it into the next year; for example, day 362 + 7 = 369 in a 365-day year becomes
        // day 4 of the next. Milliseconds keep their opening value, since only hour, minute and
        // second are set.
        endDate.set(Calendar.DAY_OF_YEAR, endDate.get(Calendar.DAY_OF_YEAR) + 7);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        dateTimePickerView.setEndDate(endDate);

        TextView tvFinish = findViewById(R.id.tv_finish);
        TextView tvCancel = findViewById(com.lxj.xpopupext.R.id.tv_cancel);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = dateTimePickerView.getSelectedDate();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
