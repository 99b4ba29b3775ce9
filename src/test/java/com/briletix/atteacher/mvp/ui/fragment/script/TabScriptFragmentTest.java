/*
 * Robolectric tests of TabScriptFragment's list of the signed-in user's drafts for module 84. Each
 * test gets a fresh Backend and a user from setUp, seeds drafts carrying that user's id, then
 * hosts the fragment in a bare AppCompatActivity. The tests wait on the adapter's item count with
 * until. One test opens a draft's detail from the list. The other checks that a failed load-more
 * page is asked for again.
 */
package com.briletix.atteacher.mvp.ui.fragment.script;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Job: manuscripts: the signed-in author's drafts of one kind, opened from the list (TabScriptFragment; Apis.listDraft). */
@RunWith(RobolectricTestRunner.class)
public class TabScriptFragmentTest {
    private Backend backend;
    /**
     * Id of the user signed in by setUp; each seeded draft uses it as stuId, so the drafts count
     * as that user's.
     */
    private long user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = AccountTestSupport.signIn(backend, "13800000011").getId();
    }

    @After
    public void tearDown() {
        // Stops the backend after each test, so every test starts from a fresh Backend.start.
        Backend.stop();
    }

    @Test
    public void theDraftsAreListedAndOneOpensItsDetail() {
        seed(backend, "draft", "moduleId", 84L, "title", "Fractions", "stuId", user, "state", 1L);
        seed(backend, "draft", "moduleId", 84L, "title", "Decimals", "stuId", user, "state", 1L);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TabScriptFragment.create(new TabCommon(84, "文章"), 0)).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Without a measure and layout pass the list binds no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(RichTextArticleActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A next page that fails (the server out of reach) is asked again by the next load-more, which lists the rest. */
    @Test
    public void aFailedNextPageIsAskedAgain() throws Exception {
        for (int i = 0; i < 12; i++) seed(backend, "draft", "moduleId", 84L, "title", "Draft " + i, "stuId", user, "state", 1L);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TabScriptFragment.create(new TabCommon(84, "文章"), 0)).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = host.findViewById(R.id.refreshLayout);
        // Twelve drafts are seeded, but the first page holds only 10 of them, so two are left for
        // load-more.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // With the backend stopped, the next page request fails while the 10 listed rows stay.
        Backend.stop();
        refresh.autoLoadMore();
        until(() -> refresh.getState() == RefreshState.LoadFinish); // the failed page has answered
        // The footer closes only after LoadFinish, so the main looper is idled before the next
        // load-more.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // and its footer has closed
        backend = Backend.start(null); // reachable again, with the same drafts
        // The drafts are seeded again on the restarted backend, so the retried page can find them.
        for (int i = 0; i < 12; i++) seed(backend, "draft", "moduleId", 84L, "title", "Draft " + i, "stuId", user, "state", 1L);
        refresh.autoLoadMore();
        // A count of exactly 12 means the retry added the last two drafts and did not list the
        // first ten again.
        until(() -> list.getAdapter().getItemCount() == 12);
    }
}
