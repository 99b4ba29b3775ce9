/*
 * Bottom popup with delete-album, add-script and cancel actions that forwards taps to an optional
 * AllListener.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class AlbumListMoreDialog extends BottomPopupView {

    public interface AllListener{
        void delAlbum();
        void addScript();
    }

    private AllListener listener;

    public void initListener(AllListener s){
        listener = s;
    }

    public AlbumListMoreDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.tvDelAlbum,R.id.tvAddScript,R.id.tvCancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvAddScript:
                if (listener != null){
                    listener.addScript();
                }
                dismiss();
                break;
            // Unlike the other actions, this one does not dismiss, so the popup stays shown after
            // delAlbum unless the listener closes it.
            case R.id.tvDelAlbum:
                if (listener != null){
                    listener.delAlbum();
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_album_list_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The @OnClick handler only receives taps once this bind has run.
        ButterKnife.bind(this);
    }
}
