/*
 * Opens PrivilegeActivity with no signed-in user and checks the privilege table: 16 rows, "浏览" as
 * the first row's name, and the visitor column's header drawn in white as the marked column.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.SocialTestSupport.item;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the account privilege table, its column of the user's level marked (PrivilegeActivity, 设置 › 特权服务). */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeActivityTest {

    @Test
    public void aVisitorSeesTheTableWithTheVisitorColumnMarked() {
        // With the user cleared, the visitor column is the one marked.
        XswApplication.APP.user = null;
        PrivilegeActivity activity = Robolectric.setupActivity(PrivilegeActivity.class);
        RecyclerView table = activity.findViewById(R.id.recyclerView);
        // The table is read right after setup without waiting, so its rows are present as soon as
        // the activity is set up.
        assertEquals(16, table.getAdapter().getItemCount());
        assertEquals("浏览", ((TextView) item(table, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvVisitor)).getCurrentTextColor());
    }
}
