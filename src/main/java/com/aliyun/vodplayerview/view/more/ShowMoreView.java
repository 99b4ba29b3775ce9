/*
 * Builds the more-settings panel in code from three controls. These are a radio group of five
 * playback speeds, a brightness seek bar from 0 to 255, and a volume seek bar from 0 to 100.
 * Initial speed and volume come from AliyunShowMoreValue; brightness stays at 0 until
 * setBrightness is called. The view only renders and forwards, so callers attach listeners to act
 * on speed, brightness and volume changes.
 */
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briletix.faqs.student.R;

/**
 * 全屏时的更多设置：倍速、亮度、音量
 */
public class ShowMoreView extends LinearLayout {

    private final RadioGroup mSpeedGroup;
    private final SeekBar mLightSeekBar;
    private final SeekBar mVoiceSeekBar;

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);

        addView(newLabel(context, "倍速播放"));
        mSpeedGroup = new RadioGroup(context);
        mSpeedGroup.setOrientation(HORIZONTAL);
        // Fixed resource ids let the checked-change listener tell which speed was picked.
        addSpeed(context, R.id.rb_speed_half, SpeedValue.Half, "0.5X", moreValue);
        addSpeed(context, R.id.rb_speed_normal, SpeedValue.One, "1.0X", moreValue);
        addSpeed(context, R.id.rb_speed_onequartern, SpeedValue.OneQuartern, "1.25X", moreValue);
        addSpeed(context, R.id.rb_speed_onehalf, SpeedValue.OneHalf, "1.5X", moreValue);
        addSpeed(context, R.id.rb_speed_twice, SpeedValue.Twice, "2.0X", moreValue);
        addView(mSpeedGroup);

        addView(newLabel(context, "亮度"));
        mLightSeekBar = new SeekBar(context);
        // Max 255 matches the 0~255 range of BrightnessDialog.getActivityBrightness.
        mLightSeekBar.setMax(255);
        addView(mLightSeekBar);

        addView(newLabel(context, "音量"));
        mVoiceSeekBar = new SeekBar(context);
        mVoiceSeekBar.setMax(100);
        // Volume is read here as 0~100, while setVoiceVolume takes 0~1.
        mVoiceSeekBar.setProgress(moreValue.getVolume());
        addView(mVoiceSeekBar);
    }

    private static TextView newLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        return label;
    }

    private void addSpeed(Context context, int id, SpeedValue speed, String text, AliyunShowMoreValue moreValue) {
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        mSpeedGroup.addView(button);
        // Exact float comparison: a stored speed equal to none of the five values leaves no button
        // checked.
        if (speed.getSpeed() == moreValue.getSpeed()) {
            mSpeedGroup.check(id);
        }
    }

    /**
     * Attached after construction, so the initial check does not trigger the listener.
     */
    public void setOnSpeedCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        mSpeedGroup.setOnCheckedChangeListener(listener);
    }

    /** 亮度 0~255 */
    public void setBrightness(int brightness) {
        // The seek bar clamps progress to its 0~255 range.
        mLightSeekBar.setProgress(brightness);
    }

    /** 音量 0~1 */
    public void setVoiceVolume(float volume) {
        // Fractional volume is scaled and truncated, e.g. 0.357 gives 35.
        mVoiceSeekBar.setProgress((int) (volume * 100));
    }

    /**
     * Replaces any earlier seek listener; the listener must be non-null, because every seek event
     * is forwarded to it.
     */
    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        mLightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    /**
     * Forwards volume seek events the same way; progress is in 0~100, not the 0~1 of
     * setVoiceVolume.
     */
    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        mVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }
}
