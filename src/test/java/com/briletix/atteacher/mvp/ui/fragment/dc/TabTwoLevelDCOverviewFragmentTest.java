/*
 * Checks the overview page of DataCenterActivity, TabTwoLevelDCOverviewFragment, by reading its
 * fields directly. items holds the count tiles and allEntries and addEntries hold the points of
 * the total and increment charts; allIncomeLabel, allYMax and curType are read as well. setUp
 * signs in, and articles finds the page in the fragment tree once the activity is set up. The
 * tests compare those fields, and the requests the backend recorded, against the article counts
 * and view history they stored.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.backend.Backend;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the creator's data centre: the overview's counts and its charts by time (DataCenterActivity, TabTwoLevelDCOverviewFragment). */
@RunWith(RobolectricTestRunner.class)
public class TabTwoLevelDCOverviewFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000907");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The overview page of articles (tab 84), the first one shown. */
    public static TabTwoLevelDCOverviewFragment articles(DataCenterActivity activity) {
        // The page appears asynchronously, so the lookup is polled. The one-element array carries
        // the found fragment out of the lambda.
        TabTwoLevelDCOverviewFragment[] found = new TabTwoLevelDCOverviewFragment[1];
        until(() -> (found[0] = find(activity.getSupportFragmentManager())) != null);
        return found[0];
    }

    /**
     * Walks the fragment tree depth-first, including child managers. It returns the first overview
     * fragment that has a view, or null if there is none yet.
     */
    private static TabTwoLevelDCOverviewFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TabTwoLevelDCOverviewFragment && f.getView() != null) return (TabTwoLevelDCOverviewFragment) f;
            TabTwoLevelDCOverviewFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theCountsAndTheChartsOfTheOverviewAreShown() {
        Object id = backend.update("article", map("stuId", XswApplication.APP.user.getId(), "title", "一次函数", "watch", 10, "likes", 3, "comment", 4, "share", 5, "collect", 6))
                .get("id"); // the counts of their one article, and two views kept, yesterday and today
        // The two view rows, one dated yesterday, give the seven-day charts data on their last two
        // days.
        backend.update("viewhistory", map("module", 84, "relateId", id, "createTime", LocalDate.now().minusDays(1) + " 08:00:00"));
        backend.update("viewhistory", map("module", 84, "relateId", id));
        DataCenterActivity activity = Robolectric.setupActivity(DataCenterActivity.class);
        TabTwoLevelDCOverviewFragment page = articles(activity);
        // Waits until the first tile shows 12 and both charts hold seven points. The asserts below
        // read these fields only after they are filled.
        until(() -> "12".equals(page.items.get(0).getNum()) && page.allEntries.size() == 7 && page.addEntries.size() == 7);
        assertEquals("点赞数", page.items.get(1).getName());
        assertEquals("3", page.items.get(1).getNum());
        // The last of the seven labels is today in MM.dd form: the ISO date with the year dropped
        // and the dash turned into a dot.
        assertEquals(LocalDate.now().toString().substring(5).replace('-', '.'), page.allIncomeLabel[6]);
        // Index 5 is yesterday, the second-to-last point, and its total is expected to be 11.
        assertEquals(11f, page.allEntries.get(5).getY(), 0f);
        assertEquals(32, page.allYMax);

        // Tapping tile 1 sets curType to likes and moves the check mark from tile 0 to tile 1.
        tap(row(page.rvNums, 1));
        assertEquals("likes", page.curType);
        assertTrue(page.items.get(1).isCheck());
        assertTrue(!page.items.get(0).isCheck());
    }

    /** 总量 on 年 and 增量 on 周: another tile asks 增量 from today again, not from the year's first day. */
    @Test
    public void anotherTileAsksEachChartFromItsOwnRange() {
        DataCenterActivity activity = Robolectric.setupActivity(DataCenterActivity.class);
        TabTwoLevelDCOverviewFragment page = articles(activity);
        until(() -> page.allEntries.size() == 7 && page.addEntries.size() == 7);
        // rbYear switches the total chart to the year, which is expected to hold twelve points.
        tap(page.rbYear);
        until(() -> page.allEntries.size() == 12);

        tap(row(page.rvNums, 1));
        // Both assertions read the last request of each kind the backend received. The poll makes
        // sure the likes request has arrived before the startTime values are compared.
        until(() -> "likes".equals(backend.received("listDataByTimeForIncrement").get("countType")));
        assertEquals(LocalDate.now().toString(), backend.received("listDataByTimeForIncrement").get("startTime"));
        assertEquals(LocalDate.now().getYear() + "-01-01", backend.received("listDataByTimeForTotal").get("startTime"));
    }
}
