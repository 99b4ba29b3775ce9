/*
 * Bottom time picker popup. When finish is pressed it copies the picker's selection into the
 * public date field and then closes; cancel closes without changing date. initView runs from
 * onCreate after binding and caps the selection at the current time. Callers read date once the
 * popup has been dismissed.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

/**
 * 时间选择弹框
 */
public class EduTimePickerDialog extends BottomPopupView {

    public Calendar date;//选择时间
    @BindView(R.id.datePickerView)
    DateTimePickerView dateTimePickerView;

    /**
     * Cancel uses an id from the XPopup extension library's resources, while finish uses this
     * app's id; both must exist in dialog_edu_picker_time.
     */
    @OnClick({com.lxj.xpopupext.R.id.tv_cancel, R.id.tv_finish})
    public void allClick(View view) {
        switch (view.getId()) {
            case com.lxj.xpopupext.R.id.tv_cancel:
                dismiss();//关闭
                break;
            case R.id.tv_finish:
                date = dateTimePickerView.getSelectedDate();
                dismiss();
                break;
        }
    }

    public EduTimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edu_picker_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件，时间控件
     */
    private void initView() {
        // Must run after ButterKnife.bind, which is what assigns dateTimePickerView.
        dateTimePickerView.setEndDate(Calendar.getInstance());//设置截止日期
    }
}
