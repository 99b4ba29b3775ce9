/*
 * Robolectric tests of the group management screen run against a test backend that is started and
 * signed into before each test and stopped after it. Each test writes focusgroup rows straight
 * into the backend, builds the activity, then taps views through a helper that drains the main
 * looper, so dialog and list updates land before the asserts. The first test checks that only the
 * signed-in user's groups are listed and that adding a group needs a name. The second renames a
 * group, then opens the screen again to check that the new name is read back.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: follow groups (GroupManageActivity): list the user's own groups (the server's 特别关注 and 默认分组 hidden), add one by name, rename one. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
    private Backend backend;
    private long me;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
        // The signed-in user's id is kept so that seeded rows can belong to this user, while me +
        // 1 gives some other user.
        me = AccountTestSupport.signIn(backend, "13800000042").getId();
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
        // Clears the app-wide user so that the next test does not start signed in.
        XswApplication.APP.user = null;
    }

    /**
     * Idles the main looper after each click, so that posted work such as showing a dialog or
     * refreshing the list has run before the caller checks.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(550); // past the app's double-tap guard
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ownGroupsListWithoutTheFixedOnesAndANamedGroupIsAdded() throws Exception {
        backend.update("focusgroup", row("stuId", me, "name", "friends"));
        backend.update("focusgroup", row("stuId", me, "name", "teachers"));
        // This row has a different user id, and the count of 2 below shows that it is not listed.
        backend.update("focusgroup", row("stuId", me + 1, "name", "another user's"));
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        tap(activity.findViewById(R.id.ivAddGroup));
        // The add dialog's fields are found through the activity's decor view.
        View dialog = activity.getWindow().getDecorView();
        // Submitting with the name field still empty is refused with a toast.
        tap(dialog.findViewById(R.id.tvSubmit));
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etNewName)).setText("classmates");
        tap(dialog.findViewById(R.id.tvSubmit));
        // The 2 seeded groups plus classmates make 3, which also shows that the empty submit added
        // nothing.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRenamedGroupIsListedUnderItsNewName() throws Exception {
        backend.update("focusgroup", row("stuId", me, "name", "friends"));
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        // Tapping the first group's name opens the rename dialog.
        tap(SocialTestSupport.item(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvName));
        View dialog = activity.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etNewName)).setText("classmates");
        tap(dialog.findViewById(R.id.tvSubmit));

        // A new activity loads again from the backend, so this checks that the rename was stored
        // and not only changed on screen.
        RecyclerView again = Robolectric.buildActivity(GroupManageActivity.class).setup().get().findViewById(R.id.recyclerView);
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("classmates", ((TextView) SocialTestSupport.item(again, 0).findViewById(R.id.tvName)).getText().toString());
    }
}
