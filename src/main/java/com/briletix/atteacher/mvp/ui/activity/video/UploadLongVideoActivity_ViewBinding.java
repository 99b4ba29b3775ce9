/*
 * Connects the activity's fields to views in its layout and routes the submit and back buttons to
 * onAllClick. The constructors look up each view by id under the given root: required views throw
 * when absent, while a missing title is left null. unbind reverses this by clearing the activity's
 * fields and both click listeners, and it may run only once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDeclareView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDomainView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadTimerView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadVideoPreview;
import com.briletix.faqs.student.R;

public class UploadLongVideoActivity_ViewBinding implements Unbinder {
    private UploadLongVideoActivity target;

    private View btnSubmitView;
    private View btnBackView;


    public UploadLongVideoActivity_ViewBinding(UploadLongVideoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public UploadLongVideoActivity_ViewBinding(final UploadLongVideoActivity target, View source) {
        this.target = target;

        // Optional lookup: returns null instead of throwing when the layout has no title view.
        target.tv_activity_title = Utils.findOptionalViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);

        // Required lookups throw IllegalStateException naming the field when the id is missing or
        // the view has the wrong type.
        target.ivQuery = Utils.findRequiredViewAsType(source, R.id.ivQuery, "field 'ivQuery'", ImageView.class);

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tvTitleNum, "field 'tvTitleNum'", TextView.class);
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.etIntro, "field 'etIntro'", EditText.class);
        target.tvIntroNum = Utils.findRequiredViewAsType(source, R.id.tvIntroNum, "field 'tvIntroNum'", TextView.class);
        target.etCoin = Utils.findRequiredViewAsType(source, R.id.etCoin, "field 'etCoin'", EditText.class);

        target.mDomainView = Utils.findRequiredViewAsType(source, R.id.v_upload_domain, "field 'mDomainView'", UploadDomainView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
        target.mVideoPreview = Utils.findRequiredViewAsType(source, R.id.v_upload_video, "field 'mVideoPreview'", UploadVideoPreview.class);
        target.mCoverPreview = Utils.findRequiredViewAsType(source, R.id.v_upload_cover, "field 'mCoverPreview'", UploadCoverPreview.class);
        target.mDeclareView = Utils.findRequiredViewAsType(source, R.id.v_upload_declare, "field 'mDeclareView'", UploadDeclareView.class);
        target.mTimerView = Utils.findRequiredViewAsType(source, R.id.v_upload_timer, "field 'mTimerView'", UploadTimerView.class);

        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onAllClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        // Kept so unbind can remove the listener without going through the activity's field.
        btnSubmitView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, on top of the 500 ms check in submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);

        // The back button has no field; only its listener is wired.
        view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'onAllClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadLongVideoActivity target = this.target;
        // A second unbind throws here instead of silently clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_activity_title = null;
        target.ivQuery = null;
        target.etTitle = null;
        target.tvTitleNum = null;
        target.etIntro = null;
        target.tvIntroNum = null;
        target.etCoin = null;
        target.mDomainView = null;
        target.rlPrice = null;
        target.mVideoPreview = null;
        target.mCoverPreview = null;
        target.mDeclareView = null;
        target.mTimerView = null;
        target.btnSubmit = null;
        target.tvTips = null;

        // Removing the listeners stops clicks from reaching the activity after unbinding.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
