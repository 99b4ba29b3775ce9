/*
 * Exercises TabAlbumListHomeFragment, the album list, hosted either in a bare FragmentActivity or
 * in HomeActivity's 专辑 tab. setUp starts an empty backend, signs in and stores two albums, one
 * priced 19.9 and one at 0. The tests wait for the RecyclerView to bind the albums, tap a row and
 * check the AlbumActivity Intent, and open and submit the llDialog filter panel. One test clears
 * XswApplication.APP.user and expects a toast when the filter is tapped. Another restarts the
 * backend from the seed file and checks that choosing the 英语 domain narrows three albums to one.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: browsing albums (the 专辑 tab of the home page, TabAlbumListHomeFragment). */
@RunWith(RobolectricTestRunner.class)
public class TabAlbumListHomeFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000908");
        backend.update("album", map("title", "初中数学", "nickName", "王老师", "currentPrice", "19.9"));
        backend.update("album", map("title", "小学语文", "nickName", "李老师", "currentPrice", "0"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Adds the fragment to android.R.id.content of a freshly set-up activity with commitNow. The
     * fragment's view therefore exists when this returns, and findViewById can be used on it at
     * once.
     */
    private static FragmentActivity host(TabAlbumListHomeFragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void theAlbumsAreListedAndOneOpens() {
        TabAlbumListHomeFragment fragment = TabAlbumListHomeFragment.newInstance(1);
        FragmentActivity activity = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The albums load asynchronously, so the test waits until both stored albums are bound.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(activity).contains("小学语文"));

        // Row 1 is the second album. Its Intent has to carry a positive albumId, the id the
        // backend assigned, and not the default 0 that getIntExtra returns when the extra is
        // missing.
        tap(row(list, 1));
        Intent detail = started(activity);
        assertEquals(AlbumActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("albumId", 0) > 0);

        // tvAlbumFilter shows the llDialog panel and tvSubmit hides it. With nothing chosen in
        // between, the list is awaited again and still holds both albums.
        tap(fragment.getView().findViewById(R.id.tvAlbumFilter));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.llDialog).getVisibility());
        tap(fragment.getView().findViewById(R.id.tvSubmit));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.llDialog).getVisibility());
        until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void filteringNeedsASignedInUser() {
        // setUp signed a user in; clearing the application's user leaves the fragment without one,
        // and tapping the filter then raises the 请先登录 toast.
        XswApplication.APP.user = null;
        TabAlbumListHomeFragment fragment = TabAlbumListHomeFragment.newInstance(1);
        host(fragment);
        tap(fragment.getView().findViewById(R.id.tvAlbumFilter));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** The shipped seed from the start (同意): 首页 › 专辑 lists its three albums; 筛选 › 英语 › 确定 narrows them to that 领域's. */
    @Test
    public void theDomainFilterNarrowsTheSeedAlbums() throws Exception {
        // Starts the backend again from stubs/backend-seed.json, so agree and signIn below run
        // against seeded data. The seed holds three albums, and one of them belongs to the 英语
        // domain.
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000909");
        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "专辑"));
        View tab = SocialTestSupport.fragment(home, TabAlbumListHomeFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 3);
        tap(tab.findViewById(R.id.tvAlbumFilter));
        RecyclerView domains = tab.findViewById(R.id.rvOne);
        // Looks through the domain list rvOne for the row whose tvTag reads 英语 and taps it, so the
        // test does not depend on where that row sits.
        for (int i = 0; i < domains.getAdapter().getItemCount(); i++) {
            if ("英语".equals(((TextView) row(domains, i).findViewById(R.id.tvTag)).getText().toString())) tap(row(domains, i));
        }
        tap(tab.findViewById(R.id.tvSubmit));
        // After submitting, the list shrinks from three rows to the one seeded album in that
        // domain, 英语音标入门.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("英语音标入门", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
