/*
 * Bottom popup holding a date picker whose latest selectable date is the moment the popup is
 * created. Finish copies the selected date into the public date field and dismisses. Cancel
 * dismisses with date left as it was, which is null if finish was never tapped, so a caller reads
 * date after dismissal to learn the choice.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

public class BirthdayPickerDialog extends BottomPopupView {

    @BindView(R.id.datePickerView)
    DateTimePickerView datePickerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Null until finish is tapped.
     */
    public Calendar date;


    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_finish:
                this.date = datePickerView.getSelectedDate();
                dismiss();
                break;
            default:
                break;
        }
    }


    public BirthdayPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_birthday;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Caps the picker at the current date and time, so no later date can be chosen.
        datePickerView.setEndDate(Calendar.getInstance());
    }
}
