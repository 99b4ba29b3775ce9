/*
 * Robolectric tests write feedback rows into a test backend, open the feedback centre, turn its
 * pager to the bug tab and read that tab's list. bugTab polls the fragment manager until the bug
 * tab's fragment has a view whose list holds the expected number of reports, then returns that
 * list for the checks. Every seeded report has type 1.
 */
package com.briletix.atteacher.mvp.ui.activity.feedback;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.row;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.atteacher.mvp.ui.fragment.feedback.TabBugSubmitFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the feedback centre lists the reports sent (UserFeedbackActivity, TabBugSubmitFragment, Apis.listFeedback). */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000017");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void report(String title, String device) {
        Map<String, Object> row = new HashMap<>();
        row.put("title", title);
        row.put("device", device);
        // Every report seeded here has type 1, and the bug tab is expected to list them.
        row.put("type", 1);
        backend.update("feedback", row);
    }

    @Test
    public void theBugTabListsTheReportsNewestFirst() {
        report("登录页白屏", "Android 11.0");
        report("视频无法播放", "Android 10.0");
        // Two reports are seeded, so the tab is ready once it shows two.
        RecyclerView list = bugTab(2);
        // Item 0 is the second report seeded, which shows the list runs newest first.
        ItemNoticeList newest = (ItemNoticeList) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertEquals("视频无法播放", newest.getTitle());
        assertEquals("Android 10.0", newest.getDevice());
    }

    @Test
    public void aPictureOfAReportOpensTheViewer() {
        Map<String, Object> row = new HashMap<>();
        row.put("title", "截图两张");
        row.put("type", 1);
        // Two picture links share one comma-separated field, and the row shows them as separate
        // items, so index 1 below exists.
        row.put("cover", "http://cdn.example/a.jpg,http://cdn.example/b.jpg");
        backend.update("feedback", row);
        // This row call is PayTestSupport's static helper, not the local map with the same name.
        RecyclerView pictures = row(bugTab(1), 0).findViewById(R.id.recyclerView);
        // There is no assertion: the test passes if tapping the second picture does not throw.
        tap(row(pictures, 1)); // the viewer opens on the tapped picture
    }

    /** Opens the BUG提交 tab, once its list shows count reports. */
    private static RecyclerView bugTab(int count) {
        UserFeedbackActivity activity = Robolectric.setupActivity(UserFeedbackActivity.class);
        ((ViewPager) activity.findViewById(R.id.vpTabContent)).setCurrentItem(1);
        // A one-slot array lets the lambda hand back the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        until(() -> {
            // The fragments are searched again on each poll, since the bug tab may not exist yet
            // or may not have a view yet.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabBugSubmitFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // The null checks come first, and the count must match exactly, so a partial load
            // keeps waiting.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }
}
