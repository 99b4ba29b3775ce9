/*
 * Bottom popup with a single back button that dismisses it. The click is attached when onCreate
 * binds the view.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class RoomWaitDialog extends BottomPopupView {
    public RoomWaitDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.btn_activity_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_back:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_room_wait;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must follow super.onCreate, so the inflated layout exists when the back button is looked
        // up.
        ButterKnife.bind(this);
    }
}
