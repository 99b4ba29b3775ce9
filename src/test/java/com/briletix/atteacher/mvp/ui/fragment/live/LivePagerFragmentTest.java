/*
 * Adds LivePagerFragment to a bare FragmentActivity and checks its live course strip twice: first
 * against the shipped seed, then against an empty backend. setUp replaces RxJava's io scheduler
 * and RxAndroid's main-thread scheduler with trampoline, then starts the seeded backend and signs
 * an account in before any page is built. livePage() can be called again after the backend is
 * restarted, and it then builds a fresh page for the new data.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.course.CourseDetailActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The shipped seed: the live page's course strip (LivePagerFragment, course!listLiveCatalog) lists the kept lessons and hides when there are none. */
@RunWith(RobolectricTestRunner.class)
public class LivePagerFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs each task scheduled on these schedulers on the calling thread instead of
        // a background or looper thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000072");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    /** The live page, once its strip's list has answered. */
    private FragmentActivity livePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LivePagerFragment.newInstance(0)).commitNow();
        // Waits only for the catalog request to reach the backend; the strip is read straight
        // after this returns.
        until(() -> backend.received("course!listLiveCatalog.action") != null);
        return host;
    }

    @Test
    public void theStripListsTheKeptLessonsAndHidesWhenThereAreNone() throws Exception {
        // The seed keeps one lesson, which belongs to course 81.
        FragmentActivity page = livePage(); // the seed's lesson of course 81
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_live).getVisibility());
        RecyclerView strip = page.findViewById(R.id.hrecyclerView);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals("第一讲 一次函数", ((TextView) SocialTestSupport.item(strip, 0).findViewById(R.id.tv_title)).getText().toString());
        tap(SocialTestSupport.item(strip, 0));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped tile passes its course's id on as the courseId extra.
        assertEquals(81, detail.getIntExtra("courseId", 0));

        // Restarting with no seed leaves no lessons, and the account is signed in again on the new
        // backend.
        backend = Backend.start(null); // none kept: no blank tile
        signIn(backend, "13800000072");
        // With an empty catalog the whole ll_live strip is GONE rather than shown blank.
        assertEquals(View.GONE, livePage().findViewById(R.id.ll_live).getVisibility());
    }
}
