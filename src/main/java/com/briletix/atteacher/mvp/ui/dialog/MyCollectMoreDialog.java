/*
 * A bottom sheet with cancel and delete-favourite actions. Delete calls the OnDelCollectInters
 * callback, if one was set through initInters, and then closes the sheet; cancel only closes it.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class MyCollectMoreDialog extends BottomPopupView {
    public MyCollectMoreDialog(Context context) {
        super(context);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_collect_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvCancel, R.id.tvDelCollect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDelCollect:
                // Without a callback, the delete button only closes the sheet.
                if (inters!=null){
                   inters.delCollectInters();
                }
                dismiss();
                break;
        }
    }


    /**
     * Holds a single callback, and each initInters call replaces the previous one.
     */
    private OnDelCollectInters inters=null;
    public void initInters(OnDelCollectInters inters){
        this.inters=inters;
    }
    public interface OnDelCollectInters{
        void delCollectInters();
    }
}
