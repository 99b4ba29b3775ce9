/*
 * Opens IDApproveNewActivity under Robolectric with the app-wide user built from a map, so each
 * test chooses which certify fields exist. Each test then checks which choice views are hidden and
 * which screen a tap starts. The user lives in the global XswApplication.APP, so tearDown clears
 * it to keep one test's user out of the next.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.mine.PrivilegeActivity;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: choosing what to certify (IDApproveNewActivity, as the 我的 page and the security centre open it). */
@RunWith(RobolectricTestRunner.class)
public class IDApproveActivityTest {

    @After
    public void tearDown() {
        XswApplication.APP.user = null;
    }

    /**
     * The map is round-tripped through Gson so AppUser is filled the way a JSON reply would fill
     * it, and a null certify leaves the user with no certification data. The user is set before
     * setupActivity because that call runs the activity through create, start and resume.
     */
    private IDApproveNewActivity open(Object certify) {
        XswApplication.APP.user = new Gson().fromJson(new Gson().toJson(map("id", 7, "certify", certify)), AppUser.class);
        return Robolectric.setupActivity(IDApproveNewActivity.class);
    }

    @Test
    public void withoutARealNameOnlyTheCreatorFormIsOffered() {
        // With no certify object the teacher choice is hidden. The creator choice starts
        // CreatorApproveActivity and this screen finishes behind it.
        IDApproveNewActivity activity = open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_tea).getVisibility());
        tap(activity.findViewById(R.id.iv_creator));
        assertEquals(CreatorApproveActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRealNameLeadsToTheTeacherForm() {
        // makId on its own is the real-name case, where the creator choice is hidden and the
        // teacher choice leads on.
        IDApproveNewActivity activity = open(map("makId", 3));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_creator).getVisibility());
        tap(activity.findViewById(R.id.iv_tea));
        assertEquals(TeaNewApproveActivity.class.getName(), nextStarted());
    }

    @Test
    public void aTeacherIsToldThereIsNothingLeftAndCanReadThePrivileges() {
        // With teaId as well, the teacher choice is also hidden and tvEmpty is shown in its place,
        // while tvGoPower still opens PrivilegeActivity.
        IDApproveNewActivity activity = open(map("makId", 3, "teaId", 4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_tea).getVisibility());
        tap(activity.findViewById(R.id.tvGoPower));
        assertEquals(PrivilegeActivity.class.getName(), nextStarted());
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        // With a null user at setup, the tap starts nothing and only the log-in toast appears.
        XswApplication.APP.user = null;
        IDApproveNewActivity activity = Robolectric.setupActivity(IDApproveNewActivity.class);
        tap(activity.findViewById(R.id.iv_creator));
        assertNull(nextStarted());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
