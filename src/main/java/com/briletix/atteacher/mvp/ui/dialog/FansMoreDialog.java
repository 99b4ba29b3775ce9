/*
 * Bottom sheet of actions for one fan entry, created with that entry's position. Delete passes the
 * position to the registered OnDelFansInters, if there is one, and then dismisses. Cancel only
 * dismisses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class FansMoreDialog extends BottomPopupView {

    /**
     * Optional; when unset, delete just closes the sheet.
     */
    private OnDelFansInters inters = null;

    public void initInters(OnDelFansInters inters) {
        this.inters = inters;
    }

    public interface OnDelFansInters {
        void delFansInters(int pos);
    }

    /**
     * Position handed back on delete. -1 is only the initial value, before the constructor assigns
     * it.
     */
    int fansPos = -1;

    public FansMoreDialog(Context context, int pos) {
        super(context);
        fansPos = pos;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fans_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvCancel, R.id.tvDelFans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDelFans:
                if (inters != null) {
                    inters.delFansInters(fansPos);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
