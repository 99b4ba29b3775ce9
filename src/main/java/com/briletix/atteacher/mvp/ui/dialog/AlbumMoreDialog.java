/*
 * Bottom popup with add-script and cancel actions; add-script calls the optional AllListener, and
 * both actions close the popup.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class AlbumMoreDialog extends BottomPopupView {

    public interface AllListener{
        void addScript();
    }

    private AllListener listener;

    public void initListener(AllListener s){
        listener = s;
    }

    public AlbumMoreDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.tvAddScript,R.id.tvCancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvAddScript:
                // With no listener, the tap only dismisses.
                if (listener != null){
                    listener.addScript();
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_album_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding is what connects the @OnClick handler to the views.
        ButterKnife.bind(this);
    }
}
