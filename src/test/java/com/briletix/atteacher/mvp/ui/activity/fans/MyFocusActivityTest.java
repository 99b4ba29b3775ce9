package com.briletix.atteacher.mvp.ui.activity.fans;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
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

/** P3 job 7: 我的 → 好友列表 opens the user's follows (MyFocusActivity): a followed user moved to another group, group and fans management opened. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {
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

    private static RecyclerView members(RecyclerView groups, int at) {
        return SocialTestSupport.item(groups, at).findViewById(R.id.recyclerView);
    }

    @Test
    public void aFollowedUserIsMovedToAnotherGroupAndTheManagementScreensOpen() {
        Object friends = backend.update("focusgroup", row("name", "friends", "number", 1)).get("id");
        Object teachers = backend.update("focusgroup", row("name", "teachers")).get("id");
        backend.update("stu", row("id", 9L, "nickName", "王老师"));
        AppUser me = AccountTestSupport.signIn(backend, row("mobile", "13800000041", "nickName", "小明", "certify", row("makId", 3)));
        backend.update("follow", row("stuId", me.getId(), "focusedId", 9, "groupId", friends));
        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "我的"));
        tap(SocialTestSupport.item(home.findViewById(R.id.recyclerView1), 0));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyFocusActivity.class.getName(), opened.getComponent().getClassName());

        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class, opened).setup().visible().get();
        RecyclerView groups = SocialTestSupport.fragment(focus, TabMyFocusFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> groups.getAdapter().getItemCount() == 2);
        int at = "friends".contentEquals(((TextView) SocialTestSupport.item(groups, 0).findViewById(R.id.tvName)).getText()) ? 0 : 1;
        tap(SocialTestSupport.item(groups, at));
        until(() -> members(groups, at).getAdapter().getItemCount() == 1);
        tap(SocialTestSupport.item(members(groups, at), 0).findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(focus, "teachers"));
        tap(SocialTestSupport.viewWithText(focus, "提交"));
        until(() -> rows("Userfocusgroup").size() == 1);
        assertEquals("9", String.valueOf(rows("Userfocusgroup").get(0).get("authorId")));
        assertEquals(String.valueOf(teachers), String.valueOf(rows("Userfocusgroup").get(0).get("groupId")));
        tap(focus.findViewById(R.id.tvGroupManage));
        assertEquals(GroupManageActivity.class.getName(), nextStarted());
        tap(focus.findViewById(R.id.tvFansData));
        assertEquals(FansManageActivity.class.getName(), nextStarted());
    }
}
