/*
 * Bottom sheet for choosing a gender. After binding, it sets the header text. A tap on either
 * option copies that option's displayed text into gender and dismisses, while cancel dismisses
 * with gender unchanged.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;

public class GenderPickerDialog extends BottomPopupView {

    @BindView(com.briletix.faqs.student.R.id.tv_man)
    TextView tvMan;
    @BindView(com.briletix.faqs.student.R.id.tv_woman)
    TextView tvWoman;
    @BindView(com.briletix.faqs.student.R.id.tv_head)
    TextView tvHead;
    /**
     * R in this file is the XPopup extension library's resource class, so tv_cancel is that
     * library's id, while the other ids are written out in full from the app's R.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Null until an option is tapped. It then holds the label text exactly as displayed, so its
     * value follows the layout's wording.
     */
    public String gender;

    public GenderPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.dialog_select_gender;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_cancel, com.briletix.faqs.student.R.id.tv_man, com.briletix.faqs.student.R.id.tv_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case com.briletix.faqs.student.R.id.tv_man:
                gender = tvMan.getText().toString();
                dismiss();
                break;
            case com.briletix.faqs.student.R.id.tv_woman:
                gender = tvWoman.getText().toString();
                dismiss();
                break;
        }
    }

    /**
     * Runs after binding, so tvHead is already set.
     */
    private void initView() {
        tvHead.setText("性别");
    }
}
