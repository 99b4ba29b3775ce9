/*
 * Records two upload choices as numeric codes: whether the video is original or reposted, and, for
 * original work, its reprint policy. Two radio groups update the fields through their listeners,
 * and the getters and getOriginalTag read them. Choosing the repost option hides the reprint group
 * and shows an authorization note instead.
 */
package com.briletix.atteacher.mvp.ui.activity.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.briletix.faqs.student.R;

public class UploadDeclareView extends LinearLayout {

    private RadioGroup rgDeclare;
    private RadioGroup rgLimit;
    private View tvLimit;
    private View tvAuthorizeDescribe;

    private int original = 200; //视频类型(是否原创)：200.原创 201.转载
    private int reprint = 206; //是否允许转载：206.禁止转载 207.允许标明出处转载 208.未经授权不能转载

    public UploadDeclareView(Context context) {
        super(context);
        init(context);
    }

    public UploadDeclareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadDeclareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_upload_declare, this);

        rgDeclare = findViewById(R.id.rg_upload_declare);
        rgLimit = findViewById(R.id.rg_upload_limit);
        tvLimit = findViewById(R.id.tv_upload_limit);
        tvAuthorizeDescribe = findViewById(R.id.tv_upload_authorize_describe);

        // These defaults match the field defaults 200 and 206. They are checked before any
        // listener is attached, so no callback runs here.
        rgDeclare.check(R.id.rb_upload_declare_original);
        rgLimit.check(R.id.rb_upload_limit_forbid);

        rgDeclare.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching to repost sets 201 but leaves reprint at its last value, so getReprint
            // still returns the earlier policy.
            if (checkedId == R.id.rb_upload_declare_reship) {
                original = 201;
                tvLimit.setVisibility(GONE);
                rgLimit.setVisibility(GONE);
                tvAuthorizeDescribe.setVisibility(VISIBLE);
            } else {
                original = 200;
                tvLimit.setVisibility(VISIBLE);
                rgLimit.setVisibility(VISIBLE);
                tvAuthorizeDescribe.setVisibility(GONE);
            }
        });
        rgLimit.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_upload_limit_forbid) {
                reprint = 206;
            } else if (checkedId == R.id.rb_upload_limit_mark) {
                reprint = 207;
            } else {
                reprint = 208;
            }
        });
    }

    public int getOriginal() {
        return original;
    }

    public int getReprint() {
        return reprint;
    }

    /**
     * The repost status takes priority over the reprint policy. For example, original 200 with
     * reprint 207 gives the marked-source tag, while original 201 gives the repost tag whatever
     * reprint holds.
     */
    public String getOriginalTag() {
        String originalTag;
        if (original == 201) {
            originalTag = "转载";
        } else if (reprint == 208) {
            originalTag = "原创·未经授权不能转载";
        } else if (reprint == 207) {
            originalTag = "原创·允许标明出处转载";
        } else {
            originalTag = "原创·禁止转载";
        }
        return originalTag;
    }
}
