/*
 * An image view for audio state: a muted icon, an open icon, or, while speaking, an animation that
 * alternates two images every 500 ms. setAudioState switches the image only when the state
 * actually changes. For SPEAKING it starts the animation runnable, which reschedules itself with
 * postDelayed. The runnable returns at its next run once the state has left SPEAKING.
 */
package com.company.business.room.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;

import com.company.business.room.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UIAudioView extends AppCompatImageView {

    @IntDef({State.CLOSED, State.OPENED, State.SPEAKING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int CLOSED = 0;
        int OPENED = 1;
        int SPEAKING = 2;
    }

    /**
     * Frames shown in turn while speaking.
     */
    private int[] mSpeakings = new int[]{
            R.drawable.ic_room_speaking_2,
            R.drawable.ic_room_speaking_3
    };

    private int mShowIndex = 0;

    // -1 so that the first setAudioState call always applies
    private int mAudioState = -1;

    public UIAudioView(Context context) {
        this(context, null);
    }

    public UIAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mAudioState starts at -1, so this call passes the change check and sets the muted icon.
        setAudioState(State.CLOSED);
    }

    public void setAudioState(@State int audioState) {
        // Repeating the current state does nothing, so calling SPEAKING twice in a row does not
        // start a second animation loop.
        if (mAudioState != audioState) {
            mAudioState = audioState;
            if (mAudioState == State.CLOSED) {
                setImageResource(R.drawable.ic_room_speaker_mute);
            }
            else if (mAudioState == State.OPENED) {
                setImageResource(R.drawable.ic_room_speaker_open);
            }
            else if (mAudioState == State.SPEAKING) {
                // Resetting the index makes every speaking period begin on the first frame.
                mShowIndex = 0;
                mSpeakingRunnable.run();
            }
        }
    }

    public int getAudioState() {
        return mAudioState;
    }

    private Runnable mSpeakingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAudioState != State.SPEAKING) {
                return;
            }

            // The modulo keeps the growing index inside the array, so indexes 0, 1, 2, 3 show
            // frames 0, 1, 0, 1.
            int resId = mSpeakings[mShowIndex % mSpeakings.length];
            UIAudioView.this.setImageResource(resId);
            mShowIndex++;
            UIAudioView.this.postDelayed(this, 500);
        }
    };
}
