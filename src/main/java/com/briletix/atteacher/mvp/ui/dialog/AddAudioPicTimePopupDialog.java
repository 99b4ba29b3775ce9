/*
 * Bottom popup with a time picker: after onCreate binds the views, tapping tvSubmit reads the
 * picker's selected time, passes it to the OnSubmit callback set through initSubmit, and then
 * dismisses the popup.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import top.defaults.view.TimeAudioPicPickerView;

public class AddAudioPicTimePopupDialog extends BottomPopupView {
    @BindView(R.id.timePickerView)
    TimeAudioPicPickerView timePickerView;
    String stime = null;
    String eTime = null;
    BaseQuickAdapter adapter;
    private OnSubmit onSubmit = null;

    public AddAudioPicTimePopupDialog(Context context ) {
        super(context);
    }

    public void initSubmit(OnSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }


    @OnClick({ R.id.tvSubmit})
    public void onClick(View view) {
        if (view.getId() == R.id.tvSubmit) {
            dealData();
        }

    }

    /**
     * The callback runs before dismiss, while the picker is still bound; with no callback set the
     * popup just closes and the chosen time is dropped.
     */
    private void dealData() {
        String time = timePickerView.getSelectTime();
        if(onSubmit!=null){
            onSubmit.submit(time);
        }
        dismiss();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Views exist only after super.onCreate inflates the layout, so binding has to follow that
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_time_audio_pic;
    }


    public interface OnSubmit {
        void submit(String time);
    }

}
