/*
 * Robolectric tests open a user's video page by id against a fresh test backend, with no user
 * signed in until each test signs in itself. author writes a user row plus one follow row per fan
 * and returns the new id. authorVideo adds a video for a user id, and open builds the page from an
 * intent carrying that id. The tests wait for the page to fill, then check the fans count, the
 * video count and whether the follow button shows, both after following and after reopening the
 * page.
 */
package com.briletix.atteacher.mvp.ui.activity.find;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job: a user's video page with their profile, videos and follow button (MyVideoActivity, MyVideoPresenter, Apis.getUser/listMy/submitFocus). */
@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Each test starts signed out and signs in itself.
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A user as the app's users are kept ("stu"), with that many fans: other users' follows of them. */
    private int author(String nickName, int fans) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nickName", nickName);
        fields.put("sex", "男");
        // The backend returns the stored row with its assigned id as a Long, narrowed here to the
        // int that the page's intent carries.
        int id = ((Long) backend.update("stu", fields).get("id")).intValue();
        for (int i = 0; i < fans; i++) {
            Map<String, Object> follow = new HashMap<>();
            // Fan ids count up from 5000, one per fan, so each follow comes from a different user:
            // fans 3 gives ids 5000, 5001 and 5002.
            follow.put("stuId", 5000L + i);
            follow.put("focusedId", (long) id);
            backend.update("follow", follow);
        }
        return id;
    }

    private void authorVideo(int author) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("stuId", (long) author);
        fields.put("cover", "http://cdn.example/v.png");
        backend.update("vod", fields);
    }

    private MyVideoActivity open(int id) {
        // The page reads which user to show from the id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(MyVideoActivity.class, intent).setup().get();
    }

    @Test
    public void theAuthorsProfileAndVideosAreShown() {
        signIn(backend, "13800000021");
        int id = author("张老师", 3);
        authorVideo(id);
        authorVideo(id);
        authorVideo(4242); // another user's video
        MyVideoActivity activity = open(id);
        // Both conditions are waited on in one poll, since the profile and the video list load
        // separately.
        until(() -> "张老师".contentEquals(activity.tvNickName.getText()) && activity.adapter.getData().size() == 2);
        // Three follows of this author were seeded.
        assertEquals("3", activity.tvFans.getText().toString());
        // Only the two videos with this author's stuId are counted, and the one for 4242 is left
        // out.
        assertEquals("作品 2", activity.tvVideoNum.getText().toString());
        // The follow button shows because the page does not belong to the signed-in user.
        assertEquals(View.VISIBLE, activity.ivSelect.getVisibility());
    }

    @Test
    public void followingAddsAFan() {
        signIn(backend, "13800000022");
        int id = author("李老师", 3);
        MyVideoActivity activity = open(id);
        until(() -> "李老师".contentEquals(activity.tvNickName.getText()));
        // Tapping follow posts the follow, and the fans count goes from 3 to 4.
        tap(activity.ivSelect);
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", activity.tvFans.getText().toString());

        MyVideoActivity again = open(id); // the follow is kept: the fan is counted, the button offers to unfollow
        until(() -> "李老师".contentEquals(again.tvNickName.getText()));
        assertEquals("4", again.tvFans.getText().toString());
        // isFollow is read straight from the page's field.
        assertTrue(again.isFollow);
    }

    @Test
    public void onYourOwnPageThereIsNoFollowButton() {
        AppUser me = signIn(backend, "13800000023");
        MyVideoActivity activity = open(me.getId());
        until(() -> me.getNickName().contentEquals(activity.tvNickName.getText()));
        // No follows of this user were seeded, so the count is 0.
        assertEquals("0", activity.tvFans.getText().toString());
        assertEquals(View.GONE, activity.ivSelect.getVisibility());
    }

    @Test
    public void anUnknownUserLeavesTheHeaderEmpty() throws Exception {
        signIn(backend, "13800000024");
        // No stu row exists for 4242.
        MyVideoActivity activity = open(4242);
        // The video count text filling in shows that the page has loaded.
        until(() -> activity.tvVideoNum.length() > 0);
        // The pause and a poll that passes at once give any late answer time to be handled before
        // the name is checked.
        Thread.sleep(200);
        until(() -> true);
        assertEquals(0, activity.tvNickName.length());
        // The page stays open for an unknown user.
        assertFalse(activity.isFinishing());
    }
}
