/*
 * Tests FindFanAndFocusListFragment as hosted by ContentActivity, whose extra picks the list: 1
 * for the users being followed and 0 for fans. person stores a stu row plus a follow row whose
 * direction the boolean sets. open builds the activity and waits until rows or a status view
 * appear, and tap lays out the RecyclerView so that a row's view holder exists before it is
 * clicked. Followed rows open MyVideoActivity with the user's id and fan rows open nothing.
 * Following or unfollowing on AllRoleHomePageActivity shows up in a freshly opened followed list.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.ContentActivity;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Job: the fan and follow lists of the find area (FindFanAndFocusListFragment, FindFanListPresenterImpl, Apis.listUserFan/listUserFocus). */
@RunWith(RobolectricTestRunner.class)
public class FindFanAndFocusListFragmentTest {

    private Backend backend;
    private AppUser me;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Clears any user left in the application object before signing in, so me is the user
        // signed in against this backend.
        XswApplication.APP.user = null;
        me = signIn(backend, "13800000031");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A user, whom the signed-in user follows (or who follows the signed-in user), as requestFocus keeps it. */
    private void person(boolean followed, long stuId, String nickName) {
        // The stu row gives the other user the id and nickName that the list shows.
        Map<String, Object> fields = new HashMap<>();
        fields.put("id", stuId);
        fields.put("nickName", nickName);
        backend.update("stu", fields);
        Map<String, Object> follow = new HashMap<>();
        follow.put("stuId", followed ? (long) me.getId() : stuId);
        follow.put("focusedId", followed ? stuId : (long) me.getId());
        backend.update("follow", follow);
    }

    /**
     * Puts tab in Constants.INTENT_KEY_EXTRA and takes the activity's first fragment as the list.
     * The wait also ends when msvStatus has more than two children, which happens when an empty or
     * error view has been added, so an empty result does not hang.
     */
    private FindFanAndFocusListFragment open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(Constants.INTENT_KEY_EXTRA, tab);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        FindFanAndFocusListFragment fragment =
                (FindFanAndFocusListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        until(() -> fragment.adapter.getData().size() > 0 || fragment.msvStatus.getChildCount() > 2);
        return fragment;
    }

    /**
     * Without a layout pass, findViewHolderForAdapterPosition has no holder to return. The list is
     * therefore measured and laid out at 720×1280, and the main looper is drained so the rows get
     * bound.
     */
    private void tap(FindFanAndFocusListFragment fragment, int position) {
        RecyclerView list = fragment.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        AccountTestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theFollowedListOpensAPersonsVideoPage() {
        person(true, 41, "王老师");
        person(true, 42, "赵老师");
        FindFanAndFocusListFragment fragment = open(1);
        assertEquals(2, fragment.adapter.getData().size());
        // Row 0 is expected to be user 42, the second person stored, and MyVideoActivity receives
        // that id as "id".
        tap(fragment, 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MyVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("id", 0));
    }

    @Test
    public void theFanListShowsTheFansButOpensNothing() {
        person(false, 51, "小明");
        person(false, 52, "小红");
        person(true, 53, "小刚"); // followed, not a fan
        FindFanAndFocusListFragment fragment = open(0);
        assertEquals(2, fragment.adapter.getData().size());
        // Tapping a fan row starts no activity, so the next started activity is null.
        tap(fragment, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void followingOnAUsersPageListsThemAndUnfollowingTakesThemOut() {
        // User 41 is stored without a follow row; the follow is made through the UI below.
        Map<String, Object> wang = new HashMap<>();
        wang.put("id", 41L);
        wang.put("nickName", "王老师");
        backend.update("stu", wang);
        // A plain activity runs the Builder's startActivity. shadowOf(feed) then hands back the
        // recorded Intent, which builds AllRoleHomePageActivity for user 41.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(41).startActivity(feed);
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        // Tapping tvFocus follows the user. Waiting for tvCancelFocus to become visible marks the
        // request as done, and after that a freshly opened followed list holds 王老师.
        AccountTestSupport.tap(page.findViewById(R.id.tvFocus));
        until(() -> page.findViewById(R.id.tvCancelFocus).getVisibility() == View.VISIBLE);
        assertEquals("王老师", open(1).adapter.getData().get(0).getNickName());

        // Unfollowing brings tvFocus back, and a freshly opened followed list comes back empty.
        AccountTestSupport.tap(page.findViewById(R.id.tvCancelFocus));
        until(() -> page.findViewById(R.id.tvFocus).getVisibility() == View.VISIBLE);
        assertTrue(open(1).adapter.getData().isEmpty());
    }

    @Test
    public void noFansShowsTheEmptyState() {
        FindFanAndFocusListFragment fragment = open(0);
        assertTrue(fragment.adapter.getData().isEmpty());
        // With no fans the list stays empty, and child 0 of msvStatus, the status view placed in
        // front of the list, is visible.
        assertEquals(View.VISIBLE, fragment.msvStatus.getChildAt(0).getVisibility());
    }
}
