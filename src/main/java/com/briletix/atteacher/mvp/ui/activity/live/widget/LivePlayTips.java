/*
 * Overlay over the player that shows either a loading indicator or an error message with a retry
 * button, or hides itself with hideTips. Each show method picks which child is visible and makes
 * the overlay visible.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briletix.faqs.student.R;

/**
 * 直播播放器状态提示
 */
public class LivePlayTips extends FrameLayout {

    private View loadingView, errorView;
    private TextView tvErrorMsg, tvErrorCode, tvErrorRetry;

    public LivePlayTips(Context context) {
        super(context);
        init(context);
    }

    public LivePlayTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePlayTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated directly into this FrameLayout, so the view references below exist from
        // construction on.
        inflate(context, R.layout.view_live_play_tips, this);

        loadingView = findViewById(R.id.v_tips_loading);
        errorView = findViewById(R.id.v_tips_error);
        tvErrorMsg = (TextView) findViewById(R.id.tv_error_msg);
        tvErrorCode = (TextView) findViewById(R.id.tv_error_code);
        tvErrorRetry = (TextView) findViewById(R.id.tv_error_retry);
    }

    public void setOnRetryListener(OnClickListener listener) {
        tvErrorRetry.setOnClickListener(listener);
    }

    public void showLoadingView() {
        // Hides the error child first so the two states never show together.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    public void showErrorView(int errCode, String errorMsg) {
        // Message and code both go into the code text view; message "Timeout" with code 404 gives
        // "Timeout（错误码：404）".
        tvErrorCode.setText(String.format("%s（错误码：%s）", errorMsg, errCode));
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        // Child visibility is left as it was; the next show call decides which child appears.
        setVisibility(View.GONE);
    }
}
