/*
 * Centered popup that asks for a group name and shows the current name when one is given. The
 * constructor keeps oldName. onCreate binds the views, then picks the header and decides whether
 * the old-name row is visible. Submit passes the typed text to the listener registered through
 * initAddListener.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.faqs.student.R;

public class GroupNameChangeDialog extends CenterPopupView {
    public static int NEW_GROUP_NAME = 1;
    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.etNewName)
    EditText etNewName;
    @BindView(R.id.tvOldName)
    TextView tvOldName;
    @BindView(R.id.llOld)
    LinearLayout llOld;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    public interface OnActionListener {
        void onChangeName(String newName);
    }

    OnActionListener mListener;

    public void initAddListener(OnActionListener listener) {
        this.mListener = listener;
    }


    String oldName;

    public GroupNameChangeDialog(Context context, String oldName) {
        super(context);
        this.oldName = oldName;
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                return;
            case R.id.tvSubmit:
                // An empty field shows a toast and keeps the dialog open. TextUtils.isEmpty only
                // checks for null or zero length, so text made only of spaces passes.
                String newName = etNewName.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShortText("名字不能为空");
                    return;
                }
                // Without a registered listener, submit does nothing and the dialog stays open.
                // dismiss runs only after the listener has received the name.
                if (mListener != null) {
                    mListener.onChangeName(newName);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_name_change;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        // A null or empty oldName hides the old-name row and uses the new-name header. Otherwise
        // the old name is shown under the plain group-name header.
        if (TextUtils.isEmpty(oldName)) {
            llOld.setVisibility(View.GONE);
            tvHead.setText("新分组名");
        } else {
            tvHead.setText("分组名");
            tvOldName.setText(oldName);
        }

    }

}
