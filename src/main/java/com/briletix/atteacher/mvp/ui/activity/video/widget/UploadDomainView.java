/*
 * Lets the user pick a subject domain from a popup and keeps the chosen item's name, id and code
 * for the host to read. Tapping the domain text opens the picker, and the result is read when the
 * popup is dismissed. A separate row opens the feedback page. All three values stay null until a
 * domain has been picked.
 */
package com.briletix.atteacher.mvp.ui.activity.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.ui.activity.feedback.ReleaseFeedbackActivity;
import com.briletix.atteacher.mvp.ui.dialog.SubjectPickerDialog;
import com.briletix.faqs.student.R;

public class UploadDomainView extends LinearLayout implements View.OnClickListener {

    private TextView tvUploadDomain;
    /**
     * These three fields are written together, only in the popup's dismiss callback, so they
     * always come from the same picked item.
     */
    private String domain;
    private String domainCodes;
    private String domainIds;

    public UploadDomainView(Context context) {
        super(context);
        init(context);
    }

    public UploadDomainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadDomainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_upload_domain, this);
        tvUploadDomain = findViewById(R.id.tv_upload_domain);
        tvUploadDomain.setOnClickListener(this);
        findViewById(R.id.ll_upload_domain_feedback).setOnClickListener(this);
    }

    public String getDomain() {
        return domain;
    }


    public String getDomainCodes() {
        return domainCodes;
    }

    public String getDomainIds() {
        return domainIds;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload_domain:
                openUploadDomain();
                break;
            case R.id.ll_upload_domain_feedback:
                ReleaseFeedbackActivity.gotoFeedbackPage(getContext(), ReleaseFeedbackActivity.COME_FROM_1);
                break;
        }
    }

    private void openUploadDomain() {
        // A new picker is created on each open, and its selection is read only when the popup
        // closes. This way any dismissal with a chosen item applies it.
        final SubjectPickerDialog dialog = new SubjectPickerDialog(getContext());
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        @SuppressWarnings("rawtypes") ItemDomain item = dialog.getDomain();
                        // A null item keeps the earlier label and values, so closing without
                        // picking changes nothing.
                        if (item != null) {
                            // The label shows the item's content text, while domain stores the
                            // underlying data's name, so the two can differ.
                            tvUploadDomain.setText(item.getContent());
                            domain =item.getmData().getName();
                            // The id is turned into a string by concatenation, e.g. 12 becomes
                            // "12".
                            domainIds = item.getmData().getId() + "";
                            domainCodes = item.getmData().getCode();
                        }
                    }
                }).asCustom(dialog).show();
    }
}
