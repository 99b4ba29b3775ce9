/*
 * Seeds two blocked users, opens BlackListManageActivity and checks that the later-added one is
 * listed first. It then removes that user through the row's delete icon and checks that only the
 * other remains. The Backend is started with a signed-in user in setUp and stopped in tearDown.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.ItemBlack;
import com.briletix.atteacher.mvp.ui.adapter.BlackAdapter;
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
import org.robolectric.shadows.ShadowToast;

/** Job: the black list, and taking someone off it (BlackListManageActivity, Apis.listBlack, submitBlack). */
@RunWith(RobolectricTestRunner.class)
public class BlackListManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000013");
        // Added in order 甲 then 乙; the test expects 乙 first, so the newest entry is listed first.
        blocked(501, "甲");
        blocked(502, "乙");
    }

    /**
     * Stores one black-list row with just the blocked user's stuId and nick name.
     */
    private void blocked(int stuId, String name) {
        Map<String, Object> row = new HashMap<>();
        row.put("stuId", stuId);
        row.put("nickName", name);
        backend.update("black", row);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void blockedUsersAreListedAndOneCanBeRemoved() {
        BlackListManageActivity activity = Robolectric.setupActivity(BlackListManageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("乙", ((BlackAdapter) list.getAdapter()).getItem(0).getNickName());

        // The list is measured and laid out at 1080x1080 so its rows get view holders;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1080);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDel));
        // Removal finishes after a request, so wait for the success toast before counting rows.
        until(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        ItemBlack left = ((BlackAdapter) list.getAdapter()).getItem(0);
        // The entry left is the earlier-added 甲.
        assertEquals("甲", left.getNickName());
    }
}
