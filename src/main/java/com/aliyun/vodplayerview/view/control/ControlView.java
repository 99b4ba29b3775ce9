/*
 * Builds a translucent control bar in code from three stacked rows: a title, a play button with
 * seek bar and time text, and a menu of buttons. Clicks go to whichever listener owns them. The
 * only playback state the view keeps is mSeeking, which stops setProgress from moving the seek bar
 * while the user drags it. The owner pushes state back through setters such as setPlayState,
 * setProgress, setScreenMode and setVideoPrice. The seek bar's maximum is the duration, so
 * positions are in milliseconds.
 */
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 播放控制栏：标题、播放/暂停、进度、弹幕开关与输入、价格（购买）、下载、更多、全屏
 */
public class ControlView extends LinearLayout {

    private final TextView mTitleView;
    private final TextView mPlayView;
    private final SeekBar mSeekBar;
    private final TextView mTimeView;
    private final TextView mDanmakuView;
    private final TextView mDanmakuInputView;
    private final TextView mPriceView;
    private final TextView mDownloadView;
    private final TextView mMoreView;
    private final TextView mScreenModeView;

    private OnShowMoreClickListener mOnShowMoreClickListener;
    private OnDanmakuClickListener mOnDanmakuClickListener;
    private OnMenuClickListener mOnMenuClickListener;
    private OnControlActionListener mOnControlActionListener;
    /**
     * True from the start to the end of a user drag on the seek bar.
     */
    private boolean mSeeking;

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnDanmakuClickListener {
        void onDanmakuStateChanged();

        void onClickDanmaku(boolean inFull);
    }

    public interface OnMenuClickListener {
        void onClickBuy();
    }

    /** 播放器自身响应的操作 */
    public interface OnControlActionListener {
        void onPlayStateClick();

        void onSeekEnd(int position);

        void onDownloadClick();

        void onScreenModeClick();
    }

    public ControlView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 0x66000000 is black at about 40 percent opacity.
        setBackgroundColor(0x66000000);

        mTitleView = newText(context, "");
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout progressBar = new LinearLayout(context);
        progressBar.setGravity(Gravity.CENTER_VERTICAL);
        mPlayView = newText(context, "播放");
        mSeekBar = new SeekBar(context);
        mTimeView = newText(context, formatTime(0) + "/" + formatTime(0));
        progressBar.addView(mPlayView);
        // Zero width with weight 1 lets the seek bar fill the space left by the play and time
        // texts.
        progressBar.addView(mSeekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        progressBar.addView(mTimeView);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout menuBar = new LinearLayout(context);
        menuBar.setGravity(Gravity.CENTER_VERTICAL);
        mDanmakuView = newText(context, "弹幕");
        mDanmakuInputView = newText(context, "发弹幕");
        mPriceView = newText(context, "");
        // Hidden until setVideoPrice shows it for an unbought paid video.
        mPriceView.setVisibility(GONE);
        mDownloadView = newText(context, "下载");
        mMoreView = newText(context, "更多");
        mScreenModeView = newText(context, "全屏");
        // The order of this array fixes the left-to-right order of the menu row.
        for (View view : new View[]{mDanmakuView, mDanmakuInputView, mPriceView, mDownloadView, mMoreView, mScreenModeView}) {
            menuBar.addView(view);
        }
        addView(menuBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPlayView.setOnClickListener(v -> {
            if (mOnControlActionListener != null) mOnControlActionListener.onPlayStateClick();
        });
        mDanmakuView.setOnClickListener(v -> {
            if (mOnDanmakuClickListener != null) mOnDanmakuClickListener.onDanmakuStateChanged();
        });
        mDanmakuInputView.setOnClickListener(v -> {
            // The full-screen button's selected state, set by setScreenMode, tells the listener
            // whether the input was opened in full screen.
            if (mOnDanmakuClickListener != null) mOnDanmakuClickListener.onClickDanmaku(mScreenModeView.isSelected());
        });
        mPriceView.setOnClickListener(v -> {
            if (mOnMenuClickListener != null) mOnMenuClickListener.onClickBuy();
        });
        mDownloadView.setOnClickListener(v -> {
            if (mOnControlActionListener != null) mOnControlActionListener.onDownloadClick();
        });
        mMoreView.setOnClickListener(v -> {
            if (mOnShowMoreClickListener != null) mOnShowMoreClickListener.showMore();
        });
        mScreenModeView.setOnClickListener(v -> {
            if (mOnControlActionListener != null) mOnControlActionListener.onScreenModeClick();
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here; programmatic changes come from
                // setProgress, which sets the label itself.
                if (fromUser) {
                    mTimeView.setText(formatTime(progress) + "/" + formatTime(seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeeking = false;
                // The seek is reported once, on release, in the duration's units.
                if (mOnControlActionListener != null) mOnControlActionListener.onSeekEnd(seekBar.getProgress());
            }
        });
    }

    private static TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // 8 dp converted to pixels, e.g. 24 px at density 3.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /** 毫秒转 mm:ss，例如 65000 为 "01:05" */
    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Minutes do not wrap at an hour: 3,725,000 ms gives 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setPlayState(boolean playing) {
        mPlayView.setText(playing ? "暂停" : "播放");
    }

    /** 更新进度（拖动进度条时不更新） */
    public void setProgress(long position, long duration) {
        // Skipping updates during a drag keeps the thumb under the finger instead of jumping back
        // to the playing position.
        if (mSeeking) {
            return;
        }
        // Max is set before progress, so a position beyond the old maximum is not clamped.
        mSeekBar.setMax((int) duration);
        mSeekBar.setProgress((int) position);
        mTimeView.setText(formatTime(position) + "/" + formatTime(duration));
    }

    public void setDanmakuState(boolean open) {
        mDanmakuView.setSelected(open);
        mDanmakuView.setText(open ? "关弹幕" : "开弹幕");
    }

    /** 未购买的付费视频显示价格，点击购买 */
    public void setVideoPrice(boolean unBuy, int price) {
        // Shown only when the video is unbought and the price is positive; a price of 0 hides it.
        mPriceView.setVisibility(unBuy && price > 0 ? VISIBLE : GONE);
        // The label is updated even while hidden, so it is current the next time it is shown.
        mPriceView.setText(price + "学币购买");
    }

    public void setScreenMode(boolean full) {
        // The selected flag doubles as the full-screen state read by the danmaku input click.
        mScreenModeView.setSelected(full);
        mScreenModeView.setText(full ? "退出全屏" : "全屏");
    }

    /** 主题色：进度条颜色 */
    public void setThemeColor(int color) {
        // Tints the progress track and the thumb with the same color.
        mSeekBar.setProgressTintList(android.content.res.ColorStateList.valueOf(color));
        mSeekBar.setThumbTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mOnDanmakuClickListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    /**
     * One listener of each kind; setting another replaces the previous one, and null turns
     * forwarding off.
     */
    public void setOnControlActionListener(OnControlActionListener listener) {
        mOnControlActionListener = listener;
    }
}
