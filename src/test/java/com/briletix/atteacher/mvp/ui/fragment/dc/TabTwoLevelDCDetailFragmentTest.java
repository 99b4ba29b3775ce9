/*
 * Tests the comparison flow of the data centre. Works are picked on TabTwoLevelDCDetailFragment,
 * shown on the second page of DataCenterActivity's ViewPager, and DataDetailActivity is opened
 * with them. setUp signs in and stores two articles owned by that user, and keeps their ids joined
 * with a comma in ids. The first test checks that tvGoDetail does nothing until exactly two works
 * are picked, then runs DataDetailActivity on the Intent it starts. The second test starts
 * DataDetailActivity directly from ids and reads the requests the backend recorded to check the
 * chart's start date.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataDetailActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: the data centre's detail: two works picked and compared (TabTwoLevelDCDetailFragment, DataDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class TabTwoLevelDCDetailFragmentTest {
    private Backend backend;
    private String ids;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The signed-in user's id goes into each article's stuId, so both articles belong to the
        // user whose data centre is opened.
        long me = signIn(backend, "13800000909").getId(); // and his two articles
        // Each update returns the stored row, and the two ids are joined as "first,second". That
        // is the shape of the ids extra, which the first test splits on commas.
        ids = backend.update("article", map("stuId", me, "title", "函数入门", "watch", 12)).get("id") + ","
                + backend.update("article", map("stuId", me, "title", "函数进阶", "watch", 30)).get("id");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Searches the fragment tree depth-first for a detail fragment that has a view and is
     * user-visible. The visibility check skips pages the ViewPager holds but is not showing. It
     * returns null until such a fragment exists.
     */
    private static TabTwoLevelDCDetailFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TabTwoLevelDCDetailFragment && f.getView() != null && f.getUserVisibleHint()) {
                return (TabTwoLevelDCDetailFragment) f;
            }
            TabTwoLevelDCDetailFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void exactlyTwoPickedWorksAreCompared() {
        DataCenterActivity activity = Robolectric.setupActivity(DataCenterActivity.class);
        until(() -> backend.received("getSummary") != null); // the overview's summary (no works: 0s) is asked; it answers without a toast
        ((ViewPager) activity.findViewById(R.id.vpTabContent)).setCurrentItem(1);
        // A lambda cannot assign local variables, so these one-element arrays let the polling
        // lambda store the fragment and the list it finds.
        TabTwoLevelDCDetailFragment[] page = new TabTwoLevelDCDetailFragment[1];
        RecyclerView[] list = new RecyclerView[1];
        // The && chain stops at the first step that fails. Nothing is dereferenced before it
        // exists, and the loop repeats until both articles are bound.
        until(() -> (page[0] = find(activity.getSupportFragmentManager())) != null
                && (list[0] = page[0].getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && list[0].getAdapter().getItemCount() == 2);

        // With only one work picked, tvGoDetail raises the 请选择两项对比 toast and starts nothing, so
        // started returns null.
        tap(row(list[0], 0).findViewById(R.id.ivPick));
        tap(page[0].getView().findViewById(R.id.tvGoDetail));
        assertEquals("请选择两项对比", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        // Picking the second row makes two picks. The Intent then carries moduleId 84 and an ids
        // string that splits into two ids.
        tap(row(list[0], 1).findViewById(R.id.ivPick));
        tap(page[0].getView().findViewById(R.id.tvGoDetail));
        Intent compare = started(activity);
        assertEquals(DataDetailActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals(84, compare.getIntExtra("moduleId", 0));
        assertEquals(2, compare.getStringExtra("ids").split(",").length);

        // Runs the comparison screen on exactly the Intent the fragment built. Row 0 of rvItem is
        // expected to show 30 in tvClickNum, which is the watch count stored for 函数进阶.
        DataDetailActivity detail = Robolectric.buildActivity(DataDetailActivity.class, compare).setup().get();
        RecyclerView compared = detail.findViewById(R.id.rvItem);
        until(() -> compared.getAdapter().getItemCount() == 2);
        assertEquals("30", ((android.widget.TextView) row(compared, 0).findViewById(R.id.tvClickNum)).getText().toString());
    }

    @Test
    public void theYearChartKeepsItsYearWhenTheCountChanges() {
        // Builds the same extras the fragment sends, moduleId 84 and the comma-joined ids, so the
        // screen can be tested without picking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataDetailActivity.class)
                .putExtra("moduleId", 84).putExtra("ids", ids);
        DataDetailActivity detail = Robolectric.buildActivity(DataDetailActivity.class, intent).setup().get();
        // Waits for the first total-by-time request before tapping, so the taps act on a screen
        // that has already loaded.
        until(() -> backend.received("listCompareByTimeForTotal") != null);
        tap(detail.findViewById(R.id.rbYear)); // the total by year
        tap(detail.findViewById(R.id.rbAddMonth)); // the increment by month
        tap(detail.findViewById(R.id.t2)); // 点赞
        // Tapping t2 changes the count type, so the test waits for a request with countType
        // "likes". That request's startTime must still be the first day of the current year that
        // rbYear chose: the first four characters of DateHelper.CurrentTime() followed by -01-01.
        until(() -> "likes".equals(backend.received("listCompareByTimeForTotal").get("countType")));
        assertEquals(DateHelper.CurrentTime().substring(0, 4) + "-01-01",
                backend.received("listCompareByTimeForTotal").get("startTime"));
    }
}
