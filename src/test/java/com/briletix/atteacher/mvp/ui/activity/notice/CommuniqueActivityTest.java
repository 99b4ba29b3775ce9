/*
 * Seeds two "activity" rows with different moduleIds, opens CommuniqueActivity and waits for its
 * list to load both. The list is a multi-type adapter: each row's view type is its moduleId, and
 * the row with moduleId 95 must come first.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.atteacher.mvp.ui.adapter.CommuniqueMultiAdapter;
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

/** Job: notices and activities (CommuniqueActivity, TabCommuniqueFragment, Apis.listActivity). */
@RunWith(RobolectricTestRunner.class)
public class CommuniqueActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000016");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Stores one row whose moduleId later becomes that row's view type.
     */
    private void notice(int moduleId, String title) {
        Map<String, Object> row = new HashMap<>();
        row.put("moduleId", moduleId);
        row.put("title", title);
        // Both rows get the same createTime, so the expected order is not due to differing times.
        row.put("createTime", "2026-12-01 10:00:00");
        backend.update("activity", row);
    }

    @Test
    public void noticesAndActivitiesAreListedWithTheirOwnRows() {
        notice(94, "系统维护公告");
        notice(95, "暑期活动");
        CommuniqueActivity activity = Robolectric.setupActivity(CommuniqueActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter may be attached late and filled after loading, so the wait checks both that
        // it exists and that it holds two items.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        CommuniqueMultiAdapter adapter = (CommuniqueMultiAdapter) list.getAdapter();
        ItemNoticeList first = adapter.getItem(0);
        assertEquals("暑期活动", first.getTitle());
        // View types equal the moduleIds: 95 for the first row, 94 for the second.
        assertEquals(95, adapter.getItemViewType(0));
        assertEquals(94, adapter.getItemViewType(1));
    }
}
