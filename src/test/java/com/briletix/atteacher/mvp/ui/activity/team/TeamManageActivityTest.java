/*
 * Tests TeamManageActivity's head counts, its signed-members chart and its links. The chart is
 * read through the activity's entries (points), incomeLabel (x-axis labels) and yMax fields, and
 * switched with rbYear, rbMonth, tvAdd and tvAll. Four tests restart the Backend on the seed file,
 * sign in as organisation 305, and add 赵老师 as a member or invite 张老师 through inviteZhang, which
 * drives the 签约 flow end to end. tearDown also clears the signed-in user, since signIn sets it and
 * signedOutNothingOpens needs none.
 */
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.ItemDCNums;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.adapter.DCNumsAdapter;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCOverviewFragment;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCOverviewFragmentTest;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.article.RichTextClient;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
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
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void theSummaryAndTheSignedChartAreShownAndSwitched() {
        // The profile's nickName is what the head shows in tvName.
        signIn(backend, map("mobile", "13800000911", "nickName", "星光教育", "memo", "专注初中数学"));
        TeamManageActivity activity = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> "0".equals(text(activity, R.id.tvPerNum)) && activity.entries.size() == 7 // no members yet: a week of none
                && "星光教育".equals(text(activity, R.id.tvName)));
        // yMax is the chart's top: 20 with no members here, 23 when the largest point is 3 and 21
        // when it is 1, as the later tests expect.
        assertEquals(20, activity.yMax);

        // The year view asks listSignedDataByTimeForTotal from 1 January with type "3" and labels
        // its first month 01月.
        tap(activity.findViewById(R.id.rbYear));
        until(() -> "01月".equals(activity.incomeLabel[0]));
        // received gives the parameters the backend got for that request.
        Map<String, Object> year = backend.received("listSignedDataByTimeForTotal");
        assertTrue(String.valueOf(year.get("startTime")).endsWith("-01-01"));
        assertEquals("3", year.get("type"));

        RichTextClient.getInstance().init(activity); // as the consent in GateActivity does
        // tvNoticeEdit starts RichEditorActivity with pageAction 1.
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
        // started returns null here, so the tap launched nothing.
        assertNull(started(activity));
    }

    @Test
    public void theSeedsOrganisationsHeadAndDataCentreAreWorkedOutFromItsRecords() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // organisation 305: 王老师 and 李老师, members before today; its articles 303 and 304
        signIn(backend, map("id", 305L));
        backend.update("member", map("orgId", 305, "orgType", 2189, "anchorId", 14, "nickName", "赵老师")); // joins today, accepting outside the app
        inviteZhang(); // 签约: 张老师 (UID 13) invited, not answered yet

        TeamManageActivity again = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> !text(again, R.id.tvPerNum).isEmpty());
        // Total 3 is the two seed members plus 赵老师; new 1 is 赵老师, who joined today; waiting 1 is
        // the invited 张老师, who is not a member.
        assertEquals("总数 3, 新增 1, 待认证 1", "总数 " + text(again, R.id.tvPerNum) + ", 新增 " + text(again, R.id.tvNewAddNum) + ", 待认证 " + text(again, R.id.tvCheckNum));

        TabTwoLevelDCOverviewFragment articles = TabTwoLevelDCOverviewFragmentTest.articles(Robolectric.setupActivity(DataCenterActivity.class)); // 数据中心 › 总览 › 文章
        List<ItemDCNums> tiles = ((DCNumsAdapter) ((RecyclerView) articles.getView().findViewById(R.id.rvNums)).getAdapter()).getData();
        // The tiles start at "0" and are refreshed by the answer, so the first tile is awaited
        // before all are read.
        until(() -> !"0".equals(tiles.get(0).getNum()));
        StringBuilder counts = new StringBuilder();
        for (ItemDCNums tile : tiles) counts.append(tile.getName()).append(' ').append(tile.getNum()).append(", ");
        assertEquals("点击量 131, 点赞数 10, 评论数 0, 转发数 0, 收藏数 3, ", counts.toString()); // 303's and 304's summed
    }

    @Test
    public void theChartCountsTheOrganisationsMembersByTheDayEachJoined() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // organisation 305: 王老师 (since September) and 李老师 (since October)
        signIn(backend, map("id", 305L));
        backend.update("member", map("orgId", 305, "orgType", 2189, "anchorId", 14, "nickName", "赵老师")); // joins today
        inviteZhang(); // 张老师 invited, no member yet

        TeamManageActivity activity = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> activity.yMax == 23); // 总量, 周: the week up to today
        // The first label is six days before today in MM.dd form, so the week is the seven days
        // ending today.
        assertEquals(LocalDate.now().minusDays(6).format(DateTimeFormatter.ofPattern("MM.dd")), activity.incomeLabel[0]);
        // Both seed members count on each of the seven days and 赵老师 only on the last, giving 2 six
        // times, then 3.
        assertEquals("[2, 2, 2, 2, 2, 2, 3]", points(activity));
        tap(activity.findViewById(R.id.rbYear));
        until(() -> activity.entries.size() == 12); // 总量, 年: the months of this year
        // Labels run 01月 to 12月 and the twelfth point counts all three members.
        assertEquals("01月 12月 3", activity.incomeLabel[0] + " " + activity.incomeLabel[11] + " " + (int) activity.entries.get(11).getY());
        tap(activity.findViewById(R.id.rbMonth));
        until(() -> activity.entries.size() == 30); // 总量, 月: the 30 days up to today
        // Thirty days back both seed members already count (2); today 赵老师 makes 3.
        assertEquals("2 3", (int) activity.entries.get(0).getY() + " " + (int) activity.entries.get(29).getY());
        tap(activity.findViewById(R.id.tvAdd));
        until(() -> activity.yMax == 21); // 新增, 月: 赵老师 today
        assertEquals("[1]", points(activity).replace("0, ", "")); // 29 days of none, then today's
    }

    @Test
    public void theYearKeepsItsMonthsWhenTheChartSwitchesBetweenTotalAndNew() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // organisation 305: 王老师 and 李老师
        signIn(backend, map("id", 305L));
        // createTime puts 赵老师's joining on 2 January of the current year, so only January holds a
        // new member.
        backend.update("member", map("orgId", 305, "orgType", 2189, "anchorId", 14, "nickName", "赵老师",
                "createTime", LocalDate.now().getYear() + "-01-02 10:00:00")); // joined on 2 January

        TeamManageActivity activity = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> activity.entries.size() == 7);
        tap(activity.findViewById(R.id.rbYear));
        until(() -> activity.entries.size() == 12); // 总量, 年
        tap(activity.findViewById(R.id.tvAdd));
        // The wait is on the top dropping below 23, the total's top, which shows the new-member
        // answer has replaced it.
        until(() -> activity.yMax < 23); // 新增, 年
        // January's point is 1, 赵老师's joining, and the labels still span the year.
        assertEquals("01月 12月 1", activity.incomeLabel[0] + " " + activity.incomeLabel[11] + " " + (int) activity.entries.get(0).getY());
        tap(activity.findViewById(R.id.tvAll));
        // Back on the total, yMax 23 shows the answer arrived, and the labels must still be the
        // year's months rather than another range.
        until(() -> activity.yMax == 23); // 总量, 年 again: the three members
        assertEquals("01月 12月", activity.incomeLabel[0] + " " + activity.incomeLabel[11]);
    }

    @Test
    public void aUserInvitedTwiceIsOnePersonWaiting() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, map("id", 305L));
        inviteZhang(); // 签约: 张老师 (UID 13) invited twice, not answered yet
        inviteZhang();

        TeamManageActivity again = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> !text(again, R.id.tvPerNum).isEmpty());
        // Two invites of the same UID count as one waiting person, and neither adds to the total
        // of 2 seed members.
        assertEquals("总数 2, 待认证 1", "总数 " + text(again, R.id.tvPerNum) + ", 待认证 " + text(again, R.id.tvCheckNum));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The chart's points, as whole numbers. */
    private static String points(TeamManageActivity activity) {
        // Casts each point's y to int so the list prints as whole numbers.
        List<Integer> points = new ArrayList<>();
        activity.entries.forEach(e -> points.add((int) e.getY()));
        return points.toString();
    }

    /** 团队管理 › 签约: 张老师 (UID 13) found and invited at 30/70. */
    private static void inviteZhang() {
        // Opens the head page, taps 签约 and builds TeamInviteActivity from the intent that tap
        // started.
        TeamManageActivity head = Robolectric.setupActivity(TeamManageActivity.class);
        tap(head.findViewById(R.id.tvSign));
        TeamInviteActivity invite = Robolectric.buildActivity(TeamInviteActivity.class, started(head)).setup().get();
        ((EditText) invite.findViewById(R.id.etUID)).setText("13");
        tap(invite.findViewById(R.id.tvFind));
        // The name shows once the UID 13 lookup answers; the split is filled after it.
        until(() -> !text(invite, R.id.tvName).isEmpty());
        ((EditText) invite.findViewById(R.id.etTeamPer)).setText("30");
        ((EditText) invite.findViewById(R.id.etCreatorPer)).setText("70");
        // 30/70 sums to 100 with the creator over 60, so submit sends the invite; waiting for the
        // screen to finish ensures it went out before returning.
        tap(invite.findViewById(R.id.tvSubmit));
        until(invite::isFinishing);
    }
}
