/*
 * Overlays player tips inside a relative layout: two centered status texts for loading and
 * buffering, and one dimmed full-size panel whose message and two buttons are shared by the error,
 * replay and mobile-network tips. Only one panel tip is active at a time, and mCurrentTip records
 * which one. Showing a tip overwrites the panel, and hiding succeeds only for the tip currently
 * shown. Button clicks are routed by mCurrentTip to OnTipClickListener and do nothing while no
 * listener is set. The two status texts are toggled independently of the panel.
 */
package com.aliyun.vodplayerview.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorCode;

/**
 * 播放器上的提示：加载中、缓冲中、出错重试、重播、移动网络提醒
 */
public class TipsView extends RelativeLayout {

    /**
     * Panel tip kinds. TIP_NONE means the panel is hidden; each other value tells onFirstClick
     * which callback the first button triggers.
     */
    private static final int TIP_NONE = 0;
    private static final int TIP_ERROR = 1;
    private static final int TIP_REPLAY = 2;
    private static final int TIP_NET_CHANGE = 3;

    private TextView mNetLoadingView;
    private TextView mBufferLoadingView;
    private LinearLayout mTipPanel;
    private TextView mTipText;
    private Button mFirstButton;
    private Button mSecondButton;
    private int mCurrentTip = TIP_NONE;
    /**
     * Saved by showErrorTipView so a retry click can tell an expired-auth error from any other
     * error.
     */
    private int mErrorCode;
    private OnTipClickListener mOnTipClickListener;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before the panel, so the panel, drawn later, covers these texts when both are
        // visible.
        mNetLoadingView = addCenterText(context, "加载中...");
        mBufferLoadingView = addCenterText(context, "缓冲中...");

        mTipPanel = new LinearLayout(context);
        mTipPanel.setOrientation(LinearLayout.VERTICAL);
        mTipPanel.setGravity(Gravity.CENTER);
        mTipPanel.setBackgroundColor(0x99000000);
        mTipText = new TextView(context);
        mTipText.setTextColor(Color.WHITE);
        mTipText.setGravity(Gravity.CENTER);
        mTipPanel.addView(mTipText);
        mFirstButton = new Button(context);
        mFirstButton.setOnClickListener(this::onFirstClick);
        mTipPanel.addView(mFirstButton);
        mSecondButton = new Button(context);
        // The second button always means stop. Only showNetChangeTipView passes a second label, so
        // that is the only tip that makes this button visible.
        mSecondButton.setOnClickListener(v -> {
            if (mOnTipClickListener != null) {
                mOnTipClickListener.onStopPlay();
            }
        });
        mTipPanel.addView(mSecondButton);
        mTipPanel.setVisibility(GONE);
        addView(mTipPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView addCenterText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
        return view;
    }

    private void onFirstClick(View v) {
        if (mOnTipClickListener == null) {
            return;
        }
        // Dispatches on the tip that last filled the panel. A click while mCurrentTip is TIP_NONE
        // matches no branch and does nothing.
        if (mCurrentTip == TIP_ERROR) {
            // 鉴权过期时刷新sts，否则重试
            if (mErrorCode == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                    || mErrorCode == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                mOnTipClickListener.onRefreshSts();
            } else {
                mOnTipClickListener.onRetryPlay();
            }
        } else if (mCurrentTip == TIP_REPLAY) {
            mOnTipClickListener.onReplay();
        } else if (mCurrentTip == TIP_NET_CHANGE) {
            mOnTipClickListener.onContinuePlay();
        }
    }

    private void showTip(int tip, String text, String firstText, String secondText) {
        mCurrentTip = tip;
        mTipText.setText(text);
        mFirstButton.setText(firstText);
        mSecondButton.setText(secondText);
        // A null label hides the second button, so the error and replay tips show a single button.
        mSecondButton.setVisibility(secondText == null ? GONE : VISIBLE);
        mTipPanel.setVisibility(VISIBLE);
    }

    private void hideTip(int tip) {
        // This guard keeps one tip's hide call from closing a different tip. For example,
        // hideErrorTipView called after showReplayTipView leaves the replay panel up.
        if (mCurrentTip == tip) {
            mCurrentTip = TIP_NONE;
            mTipPanel.setVisibility(GONE);
        }
    }

    public void setOnTipClickListener(OnTipClickListener onTipClickListener) {
        mOnTipClickListener = onTipClickListener;
    }

    public void showNetLoadingTipView() {
        mNetLoadingView.setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        mNetLoadingView.setVisibility(GONE);
    }

    public void showBufferLoadingTipView() {
        // Clears any percentage left over from the previous buffering by updateLoadingPercent.
        mBufferLoadingView.setText("缓冲中...");
        mBufferLoadingView.setVisibility(VISIBLE);
    }

    public void updateLoadingPercent(int percent) {
        // Only rewrites the text and does not make the view visible, so call
        // showBufferLoadingTipView first. For percent 40 the text reads 缓冲中 40%.
        mBufferLoadingView.setText("缓冲中 " + percent + "%");
    }

    public void hideBufferLoadingTipView() {
        mBufferLoadingView.setVisibility(GONE);
    }

    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        // Stored before showTip so onFirstClick sees this code. For code 7, event "net" and
        // message "failed", the panel shows two lines: failed, then 错误码：7（net）.
        mErrorCode = errorCode;
        showTip(TIP_ERROR, errorMsg + "\n错误码：" + errorCode + "（" + errorEvent + "）", "重试", null);
    }

    public void hideErrorTipView() {
        hideTip(TIP_ERROR);
    }

    public void showReplayTipView() {
        showTip(TIP_REPLAY, "播放结束", "重播", null);
    }

    public void showNetChangeTipView() {
        showTip(TIP_NET_CHANGE, "当前为移动网络，继续播放将消耗流量", "继续播放", "停止播放");
    }

    public void hideAll() {
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        // Passing mCurrentTip always matches the guard, so the panel is hidden whatever tip it
        // holds, including when it is already TIP_NONE.
        hideTip(mCurrentTip);
    }

    public interface OnTipClickListener {
        /** 移动网络下继续播放 */
        void onContinuePlay();

        /** 移动网络下停止播放 */
        void onStopPlay();

        /** 出错后重试 */
        void onRetryPlay();

        /** 播放结束后重播 */
        void onReplay();

        /** 鉴权过期，刷新sts */
        void onRefreshSts();
    }
}
