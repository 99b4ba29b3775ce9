/*
 * Seeds two bought courses for a signed-in user, opens MyCourseActivity and waits for both rows.
 * It then taps the row at position 1 and checks that CourseDetailActivity is started with that
 * row's course id. The backend is started before each test and stopped after it.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The student's bought courses, by kind in tabs; a course opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn(backend, "13800000068");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void bought(int courseId, String title) {
        Map<String, Object> row = new HashMap<>();
        row.put("courseId", courseId);
        row.put("title", title);
        row.put("curPrice", "99");
        backend.update("course", row);
    }

    @Test
    public void theBoughtCoursesAreListedAndOpen() {
        bought(41, "高一数学同步课");
        bought(42, "初三物理冲刺");
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Null is checked first because the adapter may be attached only after setup returns.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Forces a layout, so the row at position 1 has a view holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Drops intents already recorded during setup, so the next one read is the one the tap
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 holds course 41, the first one seeded, so the list shows the seeded rows in
        // reverse order.
        assertEquals(41, detail.getIntExtra("courseId", 0));
    }
}
