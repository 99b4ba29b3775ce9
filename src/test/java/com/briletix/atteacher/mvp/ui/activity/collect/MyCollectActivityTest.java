/*
 * Seeds two favourite rows for the signed-in user in the test backend, opens MyCollectActivity and
 * waits for both to be listed. It then checks that tapping a row starts RichTextArticleActivity.
 * It also checks that removing the second row through its more menu shrinks the list to one and
 * shows a toast. Setup starts the backend and signs in; teardown stops it and clears the app's
 * current user, so the next test starts signed out.
 */
package com.briletix.atteacher.mvp.ui.activity.collect;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Favourites (MyCollectActivity, opened from 我的): listed, opened, one removed. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void favouritesAreListedOpenedAndOneIsRemoved() {
        // Read after setUp has signed in, so both seeded rows carry this user's id as stuId.
        int me = XswApplication.APP.user.getId(); // the asker's collects (like 1)
        backend.update("collect", row("relateId", 41, "module", "84", "stuId", me, "like", 1, "title", "a", "cover", "c.png"));
        backend.update("collect", row("relateId", 42, "module", "84", "stuId", me, "like", 1, "title", "b", "cover", "c.png"));
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter may not be attached right after setup, so null is checked first. Waiting for
        // exactly 2 rows keeps the position-based taps below in range.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        tap(SocialTestSupport.item(list, 0));
        assertEquals(RichTextArticleActivity.class.getName(), SocialTestSupport.nextStarted());
        tap(SocialTestSupport.item(list, 1).findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(screen, "删除收藏"));
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
    }
}
