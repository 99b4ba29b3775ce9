/*
 * A centred chooser with two room options and a close button. tvCamera reports 1 and tvWhite
 * reports 0 to an OnPicklListener set through initListener, and both then close the dialog;
 * ivClose closes without reporting.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class PickRoomTypeDialog extends CenterPopupView {
    public PickRoomTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pick_room_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    private OnPicklListener listener;
    public void initListener(OnPicklListener listener){
        this.listener=listener;
    }


    @OnClick({R.id.tvCamera, R.id.tvWhite, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCamera:
                // With no listener set, either option only closes the dialog.
                if (listener!=null){
                    listener.onPick(1);
                }
                dismiss();
                break;
            case R.id.tvWhite:
                if (listener!=null){
                    listener.onPick(0);
                }
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }


    public interface OnPicklListener{
        /**
         * position is a fixed code tied to the tapped button, not a list index: 1 for tvCamera and
         * 0 for tvWhite.
         */
        void onPick(int position);
    }
}
