/*
 * Bottom sheet for picking an upload type: video, audio, picture or PPT. Each choice calls the
 * matching OnActionListener method, when a listener is set, and then dismisses. The close icon
 * only dismisses. The sheet uploads nothing itself; it only reports which option was tapped.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class GoAllUploadDialog extends BottomPopupView {

    /**
     * Optional; without it, every option just closes the sheet.
     */
    private OnActionListener mListener;

    public void setOnActionListener(OnActionListener listener) {
        this.mListener = listener;
    }

    public GoAllUploadDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_go_all_upload;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvVideo, R.id.tvAudio, R.id.ivClose, R.id.tvPic, R.id.tvPPT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAudio:
                // The callback fires before dismiss, so the listener runs while the sheet is still
                // showing.
                if (mListener != null) {
                    mListener.upLoadAudio();
                }
                dismiss();
                break;
            case R.id.tvPic:
                if (mListener != null) {
                    mListener.upLoadPic();
                }
                dismiss();
                break;
            case R.id.tvPPT:
                if (mListener != null) {
                    mListener.upLoadPPT();
                }
                dismiss();
                break;
            case R.id.tvVideo:
                if (mListener != null) {
                    mListener.upLoadVideo();
                }
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnActionListener {
        void upLoadVideo();

        void upLoadAudio();

        void upLoadPic();

        void upLoadPPT();
    }
}
