/*
 * Bottom sheet with a cancel row and two picture-source rows. Cancel only dismisses. The tvPic and
 * tvAlbum rows report type 1 or 2 to the listener set through initListener and then dismiss.
 * ButterKnife.bind in onCreate is what connects the rows to onClick.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class HeadPicPickDialog extends BottomPopupView {

    private OnHeadListener listener;

    public void initListener(OnHeadListener listener) {
        this.listener = listener;
    }

    public interface OnHeadListener {
        void headListener(int type);
    }

    @OnClick({R.id.tvCancel, R.id.tvAlbum, R.id.tvPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                return;
            case R.id.tvPic:
                // tvPic maps to type 1 and tvAlbum to type 2, and a listener can tell them apart
                // only by these values.
                dealPic(1);
                return;
            case R.id.tvAlbum:
                dealPic(2);
                return;
        }

    }

    private void dealPic(int type) {
        // Even with no listener set, the tap still dismisses the sheet.
        if (listener != null) {
            listener.headListener(type);
        }
        dismiss();
    }

    public HeadPicPickDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_head_pic_pick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

    }

}
