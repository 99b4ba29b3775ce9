/*
 * Bottom date picker popup. The finish button copies the picker's selection into the public date
 * field and closes the popup, and cancel closes it without touching date. The latest selectable
 * date is set to the moment onCreate runs, so later dates can't be chosen. Callers read date after
 * dismissal; it stays null unless finish is pressed or a caller assigns it.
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

public class DatePickerDialog extends BottomPopupView {
  @BindView(R.id.datePickerView)
  DateTimePickerView datePickerView;
  /**
   * The cancel view's id comes from the XPopup extension library's resources, so the layout must
   * use that id.
   */
  @BindView(com.lxj.xpopupext.R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_finish)
  TextView tvFinish;

  public Calendar date;

  @OnClick({com.lxj.xpopupext.R.id.tv_cancel, R.id.tv_finish})
  public void onClick(View view) {
    switch (view.getId()) {
      case com.lxj.xpopupext.R.id.tv_cancel:
        dismiss();
        break;
      case R.id.tv_finish:
        date = datePickerView.getSelectedDate();
        dismiss();
        break;
    }
  }

  public DatePickerDialog(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_picker_date;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
    // Calendar.getInstance() returns the current time, which makes now the upper bound.
    datePickerView.setEndDate(Calendar.getInstance());
  }
}
