/*
 * A bottom sheet for picking a date and time from now up to the last second of the seventh day
 * ahead. A caller may preset the shown value with setPickCalendar before the popup is built, and
 * reads the result from date after it closes. date stays null unless finish is tapped, and cancel
 * leaves it as it was.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

public class TimePickerDialog extends BottomPopupView {

    public Calendar date;
    /**
     * Read only in onCreate, so it takes effect only if set before the popup is built; null means
     * the picker starts on the current time.
     */
    public Calendar pickCalendar = null;

    public TimePickerDialog(Context context) {
        super(context);
    }

    public void setPickCalendar(Calendar c){
        pickCalendar = c;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DateTimePickerView dateTimePickerView = findViewById(R.id.datePickerView);

        // Set the start date of the range to today
        Calendar startDate = Calendar.getInstance();
        dateTimePickerView.setStartDate(startDate);

        // Set the initial selected date
        if(pickCalendar == null) {
            Calendar selectedDate = Calendar.getInstance();
            dateTimePickerView.setSelectedDate(selectedDate);
        }else {
            dateTimePickerView.setSelectedDate(pickCalendar);
        }

        // Set the end date of the range to the last second of the day one week from today
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient by default, so adding 7 to DAY_OF_YEAR rolls into the next year when
        // needed, e.g. day 362 of a 365-day year becomes day 4 of the next.
        endDate.set(Calendar.DAY_OF_YEAR, endDate.get(Calendar.DAY_OF_YEAR) + 7);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        dateTimePickerView.setEndDate(endDate);


        TextView tv_finish = findViewById(R.id.tv_finish);
        TextView tv_cancel = findViewById(com.lxj.xpopupext.R.id.tv_cancel);
        tv_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // date is assigned only here, so a null date after closing means the sheet was
                // cancelled or dismissed some other way.
                date = dateTimePickerView.getSelectedDate();
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
