package com.briletix.atteacher.mvp.ui.activity.team;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.article.RichTextClient;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: the organisation's dashboard: signed members, their chart by time, the announcement and the member list (TeamManageActivity). */
@RunWith(RobolectricTestRunner.class)
public class TeamManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        backend.update("signedsummary", map("total", 12, "certifying", 3, "increment", 2));
        // newest first: the chart reads them oldest first
        backend.update("signeddatabytimefortotal", map("date", "2026-12-09", "total", 12));
        backend.update("signeddatabytimefortotal", map("date", "2026-12-08", "total", 10));
        backend.update("signeddatabytimeforincrement", map("date", "2026-12-09", "total", 2));
        backend.update("signeddatabytimeforincrement", map("date", "2026-12-08", "total", 0));
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    private static String text(TeamManageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryAndTheSignedChartAreShownAndSwitched() {
        signIn(backend, map("mobile", "13800000911", "nickName", "星光教育", "memo", "专注初中数学"));
        TeamManageActivity activity = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> "12".equals(text(activity, R.id.tvPerNum)) && activity.entries.size() == 2
                && "星光教育".equals(text(activity, R.id.tvName)));
        assertEquals("3", text(activity, R.id.tvCheckNum));
        assertEquals("2", text(activity, R.id.tvNewAddNum));
        assertEquals("12.08", activity.incomeLabel[0]);
        assertEquals(32, activity.yMax);

        tap(activity.findViewById(R.id.tvAdd));
        until(() -> activity.yMax == 22);
        assertEquals(2f, activity.entries.get(1).getY(), 0f);
        tap(activity.findViewById(R.id.rbYear));
        until(() -> "12月".equals(activity.incomeLabel[0]));
        Map<String, Object> year = backend.received("listSignedDataByTimeForIncrement");
        assertTrue(String.valueOf(year.get("startTime")).endsWith("-01-01"));
        assertEquals("3", year.get("type"));

        RichTextClient.getInstance().init(activity); // as the consent in GateActivity does
        tap(activity.findViewById(R.id.tvNoticeEdit));
        Intent notice = started(activity);
        assertEquals(RichEditorActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(1, notice.getIntExtra("pageAction", 0));
        tap(activity.findViewById(R.id.tvMemberManager));
        assertEquals(MemberManageActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void signedOutNothingOpens() {
        TeamManageActivity activity = Robolectric.setupActivity(TeamManageActivity.class);
        // the page asks for user 0 on resume: its refusal is shown before the tap, not after it
        until(() -> ShadowToast.shownToastCount() == 1);
        tap(activity.findViewById(R.id.tvMemberManager));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }
}
