/*
 * Drives AudioPicActivity under Robolectric to check its list of page-turn times. The list starts
 * with one row, and a tap on the add control appends a row holding the placeholder text. Picking a
 * time for that row in the picker and submitting writes the picked value into that row only. Each
 * tap is preceded by a pause and followed by draining the main looper, so the click's work has
 * landed before the adapter is read.
 */
package com.briletix.atteacher.mvp.ui.activity.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.ui.adapter.AudioPicTimeAdapter;
import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import top.defaults.view.TimeAudioPicPickerView;

/** Job: set the page-turn times of an audio's pictures (AudioPicActivity, AddAudioPicTimePopupDialog). */
@RunWith(RobolectricTestRunner.class)
public class AudioPicActivityTest {

    private static AudioPicTimeAdapter adapter(AudioPicActivity activity) {
        // Fetched anew at each call rather than cached. The cast expects an AudioPicTimeAdapter;
        // any other adapter fails the test with a ClassCastException.
        return (AudioPicTimeAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Taps closer than 500 ms are taken as one repeated tap. */
    private static void pause() throws InterruptedException {
        // 520 ms clears the 500 ms window by 20 ms, so the next tap counts as a new tap rather
        // than a repeat.
        Thread.sleep(520);
    }

    @Test
    public void aPageTurnTimeIsAddedAndSet() throws Exception {
        AudioPicActivity activity = Robolectric.setupActivity(AudioPicActivity.class);
        assertEquals(1, adapter(activity).getItemCount());

        pause();
        activity.findViewById(R.id.tvAddTime).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter(activity).getItemCount());
        assertEquals("翻页时间点", adapter(activity).getItem(1).getTime());

        // tap the second row's time, pick, submit
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Relies on row 1 already being laid out; if its view holder were null, this line would
        // throw a NullPointerException.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        pause();
        second.findViewById(R.id.tvTime).performClick();
        ShadowLooper.idleMainLooper();
        TimeAudioPicPickerView picker = activity.findViewById(R.id.timePickerView);
        // Captured before submitting, so the assertion below compares against whatever the picker
        // shows rather than a fixed time.
        String picked = picker.getSelectTime();
        activity.findViewById(R.id.tvSubmit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(picked, adapter(activity).getItem(1).getTime());
        assertEquals("翻页时间点", adapter(activity).getItem(0).getTime());
        assertNotEquals(null, picked);
    }

    @Test
    public void aSecondTapWithinHalfASecondAddsNoRow() throws Exception {
        AudioPicActivity activity = Robolectric.setupActivity(AudioPicActivity.class);
        pause();
        activity.findViewById(R.id.tvAddTime).performClick();
        // The two clicks run back to back with no pause, well inside 500 ms. The second is
        // dropped, so the count goes from 1 to 2, not 3.
        activity.findViewById(R.id.tvAddTime).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter(activity).getItemCount());
    }
}
