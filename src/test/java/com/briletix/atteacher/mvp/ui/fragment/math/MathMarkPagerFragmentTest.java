/*
 * Checks that the maths and English marking pages each send their photo button and their record
 * row to the same two screens, and that the screens are told apart only by the int extra "from".
 * Each test runs under Robolectric against a started Backend with a user signed in. It hosts one
 * fragment in a bare FragmentActivity, taps a view and reads the intent that the tap started. The
 * maths test also presses and releases the picture to see its colour filter come and go.
 */
package com.briletix.atteacher.mvp.ui.fragment.math;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.RecordLogActivity;
import com.briletix.atteacher.mvp.ui.fragment.english.PaperMarkPagerFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the paper marking pages, maths and English, each opening the photo and the records of its kind. */
@RunWith(RobolectricTestRunner.class)
public class MathMarkPagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts its own Backend and signs in before any page is built, so tearDown must
        // stop it again.
        signIn(Backend.start(null), "13800000119");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow, not commit, so the fragment's views are already in the activity when host
        // returns and findViewById can find them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static void opens(FragmentActivity activity, int view, Class<?> screen, int from) {
        tap(activity.findViewById(view));
        Intent intent = started(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so an intent without "from" fails both callers, since they
        // expect 1 or 2.
        assertEquals(from, intent.getIntExtra("from", 0));
    }

    @Test
    public void theMathsPageOpensThePhotoAndTheRecordsAsMaths() {
        FragmentActivity activity = host(MathMarkPagerFragment.newInstance(0));
        // The maths page tags both screens with 2; the English page below uses 1 for the same two
        // screens.
        opens(activity, R.id.iv_math, TakePhotoActivity.class, 2);
        opens(activity, R.id.ll_record, RecordLogActivity.class, 2);

        // the picture darkens while pressed and clears on release
        ImageView math = activity.findViewById(R.id.iv_math);
        // The point (1, 1) lies inside the picture, so the view itself receives both the down and
        // the up event.
        math.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNotNull(math.getColorFilter());
        math.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNull(math.getColorFilter());
    }

    @Test
    public void theEnglishPageOpensThePhotoAndTheRecordsAsEnglish() {
        FragmentActivity activity = host(PaperMarkPagerFragment.newInstance(0));
        opens(activity, R.id.iv_english, TakePhotoActivity.class, 1);
        opens(activity, R.id.ll_record, RecordLogActivity.class, 1);
    }
}
