/*
 * Opens the offline cache screen, then checks its title, its five pager pages and the title of
 * page 2. It then counts the cached-items fragments the screen holds: there must be five, and each
 * list must show four items.
 */
package com.briletix.atteacher.mvp.ui.activity.offline;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.ui.fragment.offline.TabOfflineCachefragment;
import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job: the offline cache screen, its five tabs and their cached items (OfflineCacheActivity, TabOfflineCachefragment). */
@RunWith(RobolectricTestRunner.class)
public class OfflineCacheActivityTest {

    @Test
    public void everyTabListsTheCachedItems() {
        OfflineCacheActivity activity = Robolectric.setupActivity(OfflineCacheActivity.class);
        // Running pending main-thread work lets the pager attach all its fragments before they are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals("离线缓存", activity.tv_activity_title.getText().toString());
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        // Index 2 is the third of the five pages.
        assertEquals("短视频", activity.viewPager.getAdapter().getPageTitle(2).toString());
        int tabs = 0;
        // Only TabOfflineCachefragment instances are counted, so other fragments in the manager do
        // not affect the tally.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabOfflineCachefragment) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
                assertEquals(4, list.getAdapter().getItemCount());
                tabs++;
            }
        }
        assertEquals(5, tabs);
    }
}
