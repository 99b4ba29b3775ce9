/*
 * Bottom popup that wraps a three-row linkage picker. Each non-empty selection in the picker
 * builds an ItemDomain, which getDomain later returns. Submit keeps the latest selection and
 * closes, while cancel clears it and closes. A caller reading getDomain after dismissal therefore
 * gets null on cancel or when nothing was picked.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.faqs.student.R;

public class SubjectPickerDialog extends BottomPopupView {
    @BindView(R.id.linkage)
    ThreeRowLinkageView linkage;
    /**
     * Null until the picker reports a non-empty selection.
     */
    private ItemDomain domain = null;
    public SubjectPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // cancelling discards the current selection
                domain = null;
                dismiss();
                break;
            case R.id.tvSubmit:
                dismiss();
                break;
        }
    }

    private void initView() {
        initLinkage();
    }

    private void initLinkage() {
        // The callback fires from the linkage view on each selection, and show is called on the
        // object that setInterfaces returns to display the picker.
        linkage.setInterfaces((appSyncData, s) -> {
            // An empty label keeps the previous selection instead of overwriting it.
            if (!TextUtils.isEmpty(s)) {
                domain = new ItemDomain(s, appSyncData);
            }

        }).show();
    }

    /**
     * Null means the popup was cancelled or no non-empty selection was made.
     */
    public ItemDomain getDomain() {
        return domain;
    }
}
