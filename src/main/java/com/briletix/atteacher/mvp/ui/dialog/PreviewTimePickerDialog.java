/*
 * Bottom sheet with a date-time picker limited to the span from now to 23:59:59 on the fifteenth
 * day ahead. Confirming stores the chosen moment in the public date field; cancelling closes
 * without touching it.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

public class PreviewTimePickerDialog extends BottomPopupView {
    /**
     * Stays null until the finish view is tapped, so a caller reading it after the sheet closes
     * must treat null as no choice.
     */
    public Calendar date;

    public PreviewTimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_preview_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DateTimePickerView dateTimePickerView = findViewById(R.id.datePickerView);
        dateTimePickerView.setStartDate(Calendar.getInstance());

        dateTimePickerView.setSelectedDate(Calendar.getInstance());

        //设置预览截止时间为15天后的23:59:59
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day-of-year past the year's end rolls forward: in a
        // non-leap year Dec 25 is day 359, plus 15 gives 374, which normalises to Jan 9 of the
        // next year.
        calendar.set(Calendar.DAY_OF_YEAR,
                calendar.get(Calendar.DAY_OF_YEAR) + 15);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        dateTimePickerView.setEndDate(calendar);

        TextView tv_finish = findViewById(R.id.tv_finish);
        TextView tv_cancel = findViewById(com.lxj.xpopupext.R.id.tv_cancel);

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is read only at confirm time, so scrolling the wheels without
                // confirming changes nothing.
                date = dateTimePickerView.getSelectedDate();
                PreviewTimePickerDialog.this.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewTimePickerDialog.this.dismiss();
            }
        });
    }
}
