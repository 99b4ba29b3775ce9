package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A user's home page (AllRoleHomePageActivity, opened from a feed's avatar): info, follow, report, message. */
@RunWith(RobolectricTestRunner.class)
public class AllRoleHomePageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000007");
        backend.update("stu", row("id", 9L, "nickName", "王老师", "code", "U9", "memo", "数学"));
        backend.update("stu", row("id", 10L, "nickName", "李老师")); // a newer user: the page shows the one asked for
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void theUserIsShownFollowedReportedAndMessaged() {
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(9).startActivity(feed);
        Intent opened = Shadows.shadowOf(feed).getNextStartedActivity();
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class, opened).setup().visible().get();
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText()));

        tap(page.findViewById(R.id.tvFocus));
        until(() -> page.findViewById(R.id.tvCancelFocus).getVisibility() == View.VISIBLE);

        tap(page.findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(page, "举报"));
        tap(SocialTestSupport.viewWithText(page, "确定"));
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.etContent)).setText("广告");
        tap(SocialTestSupport.viewWithText(page, "确定"));
        until(() -> rows("Report").size() == 1);
        assertEquals("广告", rows("Report").get(0).get("des"));

        tap(page.findViewById(R.id.tvPrivateMessage));
        assertEquals(PrivMessActivity.class.getName(), SocialTestSupport.nextStarted());
    }

    @Test
    public void theFanAndFollowTilesCountTheUsersFollows() {
        backend.update("follow", row("stuId", 10L, "focusedId", 9L));
        backend.update("follow", row("stuId", 11L, "focusedId", 9L));
        backend.update("follow", row("stuId", 9L, "focusedId", 10L));
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(9).startActivity(feed);
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class, PayTestSupport.started(feed)).setup().visible().get();
        RecyclerView tiles = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent0 + ":0") // 互动
                .getView().findViewById(R.id.recyclerView);
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText())); // the profile has answered: the tiles show 0 until then
        until(() -> tiles.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) PayTestSupport.row(tiles, 0).findViewById(R.id.tvNum)).getText().toString()); // 粉丝数
        tiles.scrollToPosition(1); // the tiles side by side: one fits the test screen
        assertEquals("1", ((TextView) PayTestSupport.row(tiles, 1).findViewById(R.id.tvNum)).getText().toString()); // 关注数
    }

    @Test
    public void theForecastTileCountsTheUsersPreviews() throws Exception {
        Backend seeded = Backend.start("stubs/backend-seed.json");
        agree();
        for (long anchor : new long[]{11L, 11L, 12L}) seeded.update("preview", row("stuId", anchor, "title", "函数的单调性")); // as 直播预告's + keeps them
        AllRoleHomePageActivity page = SocialTestSupport.authorPage(11); // the seed's 王老师
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText())); // the profile has answered
        tap(SocialTestSupport.viewWithText(page, "直播"));
        RecyclerView tiles = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent0 + ":2") // 直播
                .getView().findViewById(R.id.recyclerView);
        until(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 3);
        tiles.scrollToPosition(1);
        assertEquals("2", ((TextView) PayTestSupport.row(tiles, 1).findViewById(R.id.tvNum)).getText().toString()); // 预告数
    }

    /**
     * The seed's 李老师 (12), a certified teacher: 我的 › 个人主页's 稿件, 直播 and 一对一 tiles count his kept works and albums, his lives that went
     * on air and their lengths, his ended classes' booked hours and his students' evaluation (评价, score 10) in 评价数 and 评分.
     */
    @Test
    public void aTeachersTilesCountHisWorksLivesClassesAndEvaluations() throws Exception {
        Backend seeded = Backend.start("stubs/backend-seed.json");
        agree();
        seeded.update("article", row("stuId", 12L, "title", "连读的三条规则")); // as 发布 keeps it, beside the seed's videos 102 and 152 (album 42)
        seeded.update("preview", row("stuId", 12L, "title", "英语连读", "status", 3, "duration", 7200)); // as 停播 leaves it
        seeded.update("preview", row("stuId", 12L, "title", "英语音标", "status", 1)); // on air
        seeded.update("preview", row("stuId", 12L, "title", "自然拼读", "status", 0)); // not yet on air
        seeded.update("appoint", row("stuId", 15L, "anchorId", 12L, "state", 2, "preStartTime", "2026-12-10 19:00:00", "preEndTime", "2026-12-10 20:30:00")); // as 下课 leaves it
        seeded.update("appoint", row("stuId", 15L, "anchorId", 12L, "state", 3, "preStartTime", "2026-12-11 19:00:00", "preEndTime", "2026-12-11 20:30:00")); // as 评价 leaves it
        seeded.update("stutoteascore", row("stuId", 15L, "anchorId", 12L, "score", 10, "comment", "连读讲得很清楚")); // as 小明's 评价 keeps it
        signIn(seeded, row("id", 12L));
        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "我的"));
        tap(SocialTestSupport.viewWithText(home, "个人主页"));
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class, PayTestSupport.started(home)).setup().visible().get();
        until(() -> "李老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText())); // the profile has answered
        assertEquals("投稿数 3;专辑数 1;", tiles(page, "稿件", 1, 2));
        assertEquals("开播时长 2h;预告数 3;上播率 66%;", tiles(page, "直播", 2, 3)); // 2 of 3 on air
        assertEquals("执教时长 3h;评价数 1;评分 10分;", tiles(page, "一对一", 3, 3)); // the seed's booking 1210, not ended, not counted
    }

    /** The seed's 王老师's page, its profile answering before the page is laid out, shows his 教师认证, team row and tiles, no error. */
    @Test
    public void theProfileAnsweringBeforeTheFirstLayoutFillsThePage() throws Exception {
        Backend seeded = Backend.start("stubs/backend-seed.json");
        agree();
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(11).startActivity(feed);
        ActivityController<AllRoleHomePageActivity> opening = Robolectric.buildActivity(AllRoleHomePageActivity.class, PayTestSupport.started(feed)).create();
        until(() -> "王老师".contentEquals(((TextView) opening.get().findViewById(R.id.tvName)).getText())); // the profile has answered, the page not yet shown
        AllRoleHomePageActivity page = opening.start().postCreate(null).resume().visible().get();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.laoshi, Shadows.shadowOf(((ImageView) page.findViewById(R.id.ivLogo)).getDrawable()).getCreatedFromResId());
        assertEquals("教师认证 杭州启明教育", ((TextView) page.findViewById(R.id.tvTip)).getText() + " " + ((TextView) page.findViewById(R.id.tvTeamName)).getText()); // the team row
        assertEquals("粉丝数 0;关注数 0;", tiles(page, "互动", 0, 2));
    }

    /** The seed's 王老师, a member of 杭州启明教育 (member 3051), shows it in his page's team row, whose tap opens its page. */
    @Test
    public void aMembersTeamRowOpensHisOrganisationsPage() throws Exception {
        Backend.start("stubs/backend-seed.json");
        agree();
        AllRoleHomePageActivity page = SocialTestSupport.authorPage(11);
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText())); // the profile has answered
        assertEquals("杭州启明教育", ((TextView) page.findViewById(R.id.tvTeamName)).getText().toString());
        tap(page.findViewById(R.id.llTeam));
        AllRoleHomePageActivity org = Robolectric.buildActivity(AllRoleHomePageActivity.class, PayTestSupport.started(page)).setup().visible().get();
        until(() -> "305".contentEquals(((TextView) org.findViewById(R.id.tvUid)).getText())); // 305's page, its UID (its member strip lists 王老师, whose row has a tvName too)
    }

    /** The tab's tiles (its title, its place in the upper pager, its number of tiles), tapped: each tile's title and number, read from its text views. */
    private static String tiles(AllRoleHomePageActivity page, String tab, int position, int count) {
        tap(SocialTestSupport.viewWithText(page, tab));
        RecyclerView tiles = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent0 + ":" + position)
                .getView().findViewById(R.id.recyclerView);
        until(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == count);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < count; i++) {
            tiles.scrollToPosition(i); // the tiles side by side
            View tile = PayTestSupport.row(tiles, i);
            shown.append(((TextView) tile.findViewById(R.id.tvTitle)).getText()).append(' ').append(((TextView) tile.findViewById(R.id.tvNum)).getText()).append(';');
        }
        return shown.toString();
    }
}
