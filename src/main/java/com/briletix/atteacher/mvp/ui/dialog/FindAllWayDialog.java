/*
 * Bottom sheet offering three ways to find something: messages, email and manual. Each option
 * forwards to the OnFindListener set through initListenner, if one is set, and leaves the sheet
 * open. Only cancel dismisses it, so closing after a choice is left to the caller.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class FindAllWayDialog extends BottomPopupView {

    /**
     * May be null, in which case the three options do nothing.
     */
    private OnFindListener listener;

    public void initListenner(OnFindListener findListener){
        listener = findListener;
    }

    public FindAllWayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_all_way_find;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * The cancel id comes from the XPopup extension library's resources, not the app's, so the
     * layout has to use that library id for the button to be bound.
     */
    @OnClick({R.id.tvMessages, R.id.tvEmail, R.id.tvManual, com.lxj.xpopupext.R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEmail:
                if(listener!=null){
                    listener.onEmailFind();
                }
                break;
            case R.id.tvManual:
                if(listener!=null){
                    listener.onManualFind();
                }
                break;
            case R.id.tvMessages:
                if(listener!=null){
                    listener.onMessagesFind();
                }
                break;
            case com.lxj.xpopupext.R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnFindListener{
        void onEmailFind();
        void onManualFind();
        void onMessagesFind();
    }
}
