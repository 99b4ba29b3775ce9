package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

/**
 * Bottom sheet for picking a one-to-one date and time, from now on; after dismissal getDate()
 * gives the choice, or null when the dialog was cancelled.
 */
public class AddTeaTimeDialog extends BottomPopupView {

    private Calendar date;

    public AddTeaTimeDialog(Context context) {
        super(context);
    }

    public Calendar getDate() {
        return date;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DateTimePickerView dateTimePickerView = findViewById(R.id.datePickerView);
        dateTimePickerView.setStartDate(Calendar.getInstance());
        dateTimePickerView.setSelectedDate(Calendar.getInstance());
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            date = dateTimePickerView.getSelectedDate();
            dismiss();
        });
        findViewById(com.lxj.xpopupext.R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
