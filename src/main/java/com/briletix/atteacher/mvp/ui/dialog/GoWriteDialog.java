/*
 * Bottom sheet that opens an editing screen. The tvDongtai, audio, short-video and long-video
 * options each start a fixed activity through ArmsUtils.startActivity. The article option opens
 * RichEditorActivity through RichTextClient using the dialog's context. Every option dismisses the
 * sheet after starting its screen, and the close icon only dismisses. Nothing is reported back to
 * the caller.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.component.article.RichTextClient;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.atteacher.mvp.ui.activity.audio.WriteAudioActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.PublishDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.video.UploadLongVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.video.UploadShortVideoActivity;
import com.briletix.faqs.student.R;

public class GoWriteDialog extends BottomPopupView {

    public GoWriteDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_go_write;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvDongtai, R.id.tvAudio, R.id.ivClose, R.id.tvArticle, R.id.tvShortVideo, R.id.tvVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            // The braces only scope the case body; break follows them, so there is no fall-through
            // into the next case.
            case R.id.tvDongtai: {
                ArmsUtils.startActivity(PublishDynamicActivity.class);
                dismiss();
            }
            break;
            case R.id.tvAudio: {
                ArmsUtils.startActivity(WriteAudioActivity.class);
                dismiss();
            }
            break;
            case R.id.tvArticle: {
                // Unlike the other options, this one hands getContext() and the editor class to
                // RichTextClient instead of starting the activity directly; the trailing 0 is
                // passed as is.
                RichTextClient.getInstance().gotoRichTextEditor(getContext(), RichEditorActivity.class, 0);
                dismiss();
            }
            break;
            case R.id.tvShortVideo:
                ArmsUtils.startActivity(UploadShortVideoActivity.class);
                dismiss();
                break;
            case R.id.tvVideo:
                ArmsUtils.startActivity(UploadLongVideoActivity.class);
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
            default:
                break;
        }
    }
}
