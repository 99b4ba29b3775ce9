/*
 * A text view showing an elapsed-time counter in mm:ss or HH:mm:ss that ticks once a second
 * through a Handler. A negative mTimerSeconds means stopped; the runnable then shows the default
 * time string and does not reschedule. start makes the view visible and restarts the tick chain
 * from the current count. stop resets the count to -1 and runs the runnable once to show the
 * default text.
 */
package com.company.business.room.widget.video;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.company.business.room.R;
import com.company.business.room.util.TimeUtil;

public class UIVideoTimeView extends AppCompatTextView {

    /**
     * -1 means not started; a value of 0 or more is the next value to display.
     */
    private long mTimerSeconds = -1;
    private boolean minutesFormat;

    private Handler mHandler;

    public UIVideoTimeView(Context context) {
        this(context, null);
    }

    public UIVideoTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIVideoTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    public void setMinutesFormat(boolean minutes) {
        minutesFormat = minutes;
    }

    public long getTimerSeconds() {
        return mTimerSeconds;
    }

    /**
     * Lets a count resume from a known value: 125 followed by start shows 02:05 in minutes format.
     */
    public void setTimerSeconds(int seconds) {
        mTimerSeconds = seconds;
    }

    public boolean isStarted() {
        return mTimerSeconds >= 0;
    }

    public void start() {
        if (mTimerSeconds < 0) {
            mTimerSeconds = 0;
        }
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Clearing pending callbacks first stops repeated start calls from running two chains that
        // would advance the count twice a second.
        mHandler.removeCallbacks(updateTimeRunnable);
        updateTimeRunnable.run();
    }

    public void stop() {
        mTimerSeconds = -1;
        if (mHandler != null) {
            mHandler.removeCallbacks(updateTimeRunnable);
            updateTimeRunnable.run();
        }
    }

    public long getRelativeDuration() {
        return mTimerSeconds;
    }

    /**
     * Shows the current count and then increments it, so starting from 0 shows 00:00:00 at once
     * and 00:00:01 a second later.
     */
    private Runnable updateTimeRunnable = () -> {
        if (mTimerSeconds >= 0) {
            if (minutesFormat) {//format mm:ss
                setText(TimeUtil.stringForTimeMS(mTimerSeconds, "%02d:%02d"));
            }
            else {//format HH:mm:ss
                setText(TimeUtil.stringForTimeHMS(mTimerSeconds, "%02d:%02d:%02d"));
            }
            mTimerSeconds += 1;
            mHandler.postDelayed(this.updateTimeRunnable, 1000);
        }
        else {
            setText(R.string.time_default);
        }
    };
}
