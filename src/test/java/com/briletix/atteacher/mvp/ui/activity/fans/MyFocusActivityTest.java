/*
 * Robolectric tests of the follows screen run against a fresh test backend, and the signed-in user
 * is cleared after each test. The first test follows a user from their home page, then walks from
 * the home screen's 我的 tab to the follows screen. There it reads group names and counts through
 * listed and expands groups to read their nested member lists through members. It then moves the
 * followed user into another group through the member's more button, checks that the counts shift,
 * and checks that the two header buttons start the group and fans screens. The second test stops
 * the backend before opening the screen, so its list request fails.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFocusFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 我的 → 好友列表 opens the user's follows (MyFocusActivity) in their groups: a user followed from their page, in 默认分组, moved to another group; group and fans management opened. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started with null rather than with a seed file path.
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /**
     * Each group row holds its own nested member list, found by the same recyclerView id inside
     * the row at that position.
     */
    private static RecyclerView members(RecyclerView groups, int at) {
        return SocialTestSupport.item(groups, at).findViewById(R.id.recyclerView);
    }

    /** The groups as listed: name and number of each. */
    private static List<String> listed(RecyclerView groups) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View row = SocialTestSupport.item(groups, i);
            // Name and count are joined by one space, so entries read like "默认分组 1".
            out.add(((TextView) row.findViewById(R.id.tvName)).getText() + " " + ((TextView) row.findViewById(R.id.tvNum)).getText());
        }
        return out;
    }

    @Test
    public void aUserFollowedFromTheirPageIsInTheDefaultGroupAndMovesToAnother() {
        backend.update("stu", row("id", 9L, "nickName", "王老师"));
        // Signs in with a nested certify row, where the other form of signIn takes only a mobile
        // number.
        AppUser me = AccountTestSupport.signIn(backend, row("mobile", "13800000041", "nickName", "小明", "certify", row("makId", 3)));
        // One custom group is added beside the two fixed ones, so the follows screen lists three
        // groups.
        backend.update("focusgroup", row("stuId", me.getId(), "name", "teachers"));
        // A bare activity is built only to start the home page from, and its recorded next intent
        // is then used to build that page.
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(9).startActivity(feed);
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class,
                Shadows.shadowOf(feed).getNextStartedActivity()).setup().visible().get();
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText()));
        tap(page.findViewById(R.id.tvFocus));
        // The cancel-follow view becoming visible shows that the follow was accepted.
        until(() -> page.findViewById(R.id.tvCancelFocus).getVisibility() == View.VISIBLE);

        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "我的"));
        // The first entry of the 我的 list is the one expected to open the follows screen, as the
        // intent's class check below confirms.
        tap(SocialTestSupport.item(home.findViewById(R.id.recyclerView1), 0));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyFocusActivity.class.getName(), opened.getComponent().getClassName());
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class, opened).setup().visible().get();
        RecyclerView groups = SocialTestSupport.fragment(focus, TabMyFocusFragment.class).getView().findViewById(R.id.recyclerView);
        // Three groups are expected: the two fixed ones plus teachers.
        until(() -> groups.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("特别关注 0", "默认分组 1", "teachers 0"), listed(groups));
        assertNotNull(SocialTestSupport.viewWithText(focus, "关注 1"));
        // Tapping a group row expands it and loads its members.
        tap(SocialTestSupport.item(groups, 1));
        until(() -> members(groups, 1).getAdapter().getItemCount() == 1);
        assertEquals("王老师", ((TextView) SocialTestSupport.item(members(groups, 1), 0).findViewById(R.id.tvName)).getText().toString());

        // The member's more button offers the groups, and picking teachers then 提交 sends the move.
        tap(SocialTestSupport.item(members(groups, 1), 0).findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(focus, "teachers"));
        tap(SocialTestSupport.viewWithText(focus, "提交"));
        // shown, not the latest: the move also reloads the 关注 lists earlier tests left open, whose toasts may follow it
        until(() -> ShadowToast.showedToast("移动成功") && listed(groups).contains("teachers 1"));
        // After the move, one member has left 默认分组 and one has joined teachers.
        assertEquals(Arrays.asList("特别关注 0", "默认分组 0", "teachers 1"), listed(groups));
        tap(SocialTestSupport.item(groups, 2));
        until(() -> members(groups, 2).getAdapter().getItemCount() == 1);

        tap(focus.findViewById(R.id.tvGroupManage));
        assertEquals(GroupManageActivity.class.getName(), nextStarted());
        tap(focus.findViewById(R.id.tvFansData));
        assertEquals(FansManageActivity.class.getName(), nextStarted());
    }

    /** 粉丝 whose list cannot be read shows its error view (加载失败) instead of loading on. */
    @Test
    public void theFansListThatCannotBeReadShowsItsError() {
        // Signs in while the backend is still running, then stops it so that the list request
        // fails.
        AppUser me = AccountTestSupport.signIn(backend, "13800000042");
        Backend.stop();
        // The authorId extra names whose lists are shown, and goPos 1 is the position the screen
        // opens on.
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyFocusActivity.class)
                .putExtra("authorId", me.getId()).putExtra("goPos", 1)).setup().visible().get();
        until(() -> AccountTestSupport.texts(focus).contains("加载失败"));
    }
}
