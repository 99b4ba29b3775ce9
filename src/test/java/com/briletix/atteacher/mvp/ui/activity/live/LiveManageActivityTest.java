/*
 * Tests for 直播管理 on 我的, each starting an empty backend and signing in a user whose certify map
 * decides what the entry does. A teacher's certification starts LiveManageActivity, whose notice
 * and tutor entries start the preview and tutor-setting pages, and whose list holds only the
 * signed-in user's previews. A certification with only makId starts nothing and shows a message
 * instead. Each test stops the backend and clears the app's user afterwards.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: live management reached from 我的 → 直播管理 (a teacher or an organisation only), and its entries (LiveManageActivity). */
@RunWith(RobolectricTestRunner.class)
public class LiveManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // null loads no seed file, so every row the tests check is one they add themselves.
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /** Signs in a user with that certification, opens 我的 and taps 直播管理 in the management grid. */
    private HomeActivity tapLiveManage(Object certify) {
        // The certify value is stored on the signed-in user; its keys, teaId or makId, are what
        // the tests vary.
        AccountTestSupport.signIn(backend, map("mobile", "13800000560", "nickName", "王老师", "certify", certify));
        HomeActivity home = SocialTestSupport.openHome();
        tap(viewWithText(home, "我的"));
        // Row 1 of the management grid is the 直播管理 entry.
        tap(row(home.findViewById(R.id.recyclerView2), 1));
        return home;
    }

    @Test
    public void aTeacherOpensLiveManagementAndItsPreviews() {
        tapLiveManage(map("teaId", 3));
        assertEquals(LiveManageActivity.class.getName(), nextStarted());
        // The activity is built fresh rather than from the recorded intent, so it starts with no
        // extras.
        LiveManageActivity manage = Robolectric.setupActivity(LiveManageActivity.class);
        tap(manage.findViewById(R.id.tvLiveNotice));
        assertEquals(LivePreviewActivity.class.getName(), nextStarted());
        tap(manage.findViewById(R.id.tvTutorSet));
        assertEquals(LiveTutorSetActivity.class.getName(), nextStarted());
    }

    @Test
    public void liveManagementListsTheUsersPreviewsOnly() {
        tapLiveManage(map("teaId", 3));
        // The user's own preview with status 0; the app user's id ties it to the signed-in
        // account.
        backend.update("preview", map("stuId", XswApplication.APP.user.getId(), "title", "周末数学直播", "status", 0));
        // update returns the stored row, whose id becomes the owner of the second teacher's
        // preview.
        Object other = backend.update("stu", map("mobile", "13800000561", "nickName", "李老师")).get("id");
        backend.update("preview", map("stuId", other, "title", "英语口语直播", "status", 0)); // another teacher's, newer
        assertEquals(LiveManageActivity.class.getName(), nextStarted());
        LiveManageActivity manage = Robolectric.setupActivity(LiveManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rvActivity);
        // The list fills only after setup, so the test waits for its first item before counting.
        AccountTestSupport.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = row(list, 0);
        assertEquals("周末数学直播", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        // Status 0 is shown as 未开播.
        assertEquals("未开播", ((TextView) item.findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void aCreatorWithoutTeacherOrOrganisationIsAskedToCertify() {
        HomeActivity home = tapLiveManage(map("makId", 4));
        // null means the tap started no activity; the message appears on home instead.
        assertNull(nextStarted());
        assertTrue(texts(home).contains("当前按钮仅 高级认证 可以操作！"));
    }
}
