/*
 * Robolectric tests drive the question forum against a fresh Backend started with no seed file,
 * signing a user in only where a test needs one. Navigation is checked by popping intents off the
 * application's queue of started activities. List contents are checked by adapter counts, after
 * idling the main looper where a search runs.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;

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

/**
 * Job: the "学海" question forum: its list, my questions and answers, asking and search (SeaLearnActivity,
 * started by name: MyFragment's "小班课" case opens it, but no item of its grids carries that label; MyFaqActivity,
 * FaqSearchActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SeaLearnActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // APP.user is cleared after the backend starts, so a sign-in left by an earlier test
        // cannot leak in; the signed-out test depends on this.
        backend = Backend.start(null);
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
        // Cleared again on the way out, so whatever test runs next also begins signed out.
        XswApplication.APP.user = null;
    }

    /**
     * Each call consumes one intent from the queue, so two calls in a row return two different
     * starts; null means nothing was started since the last call.
     */
    private static String next(android.app.Activity activity) {
        android.content.Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aSignedInUserOpensAskingAndAnExercise() {
        signIn(backend, "13800000094");
        SeaLearnActivity activity = Robolectric.setupActivity(SeaLearnActivity.class);
        // Checked straight after setup with no wait, so the four forum rows must already be in the
        // adapter when setupActivity returns.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        tap(activity.findViewById(R.id.tvSubmitQues));
        assertEquals(PublishQuesActivity.class.getName(), next(activity));
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null; the 5000 height leaves room for every row.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 5000);
        tap(activity.recyclerView.getChildAt(0));
        // The PublishQuesActivity intent was already consumed above, so this call sees only the
        // start caused by tapping the first row.
        assertEquals(SubjectDetailActivity.class.getName(), next(activity));
    }

    @Test
    public void signedOutTheForumAsksToSignIn() {
        SeaLearnActivity activity = Robolectric.setupActivity(SeaLearnActivity.class);
        tap(activity.findViewById(R.id.tvMyQues));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Null shows the sign-in check stopped the tap before any activity was started, leaving
        // only the toast.
        assertNull(next(activity));
    }

    @Test
    public void myQuestionsAndAnswersLeadToTheSearchWhichNeedsWords() {
        signIn(backend, "13800000095");
        tap(Robolectric.setupActivity(SeaLearnActivity.class).findViewById(R.id.tvMyQues));
        // started picks up the MyFaqActivity launched by the tap above.
        MyFaqActivity mine = started(MyFaqActivity.class);
        ViewPager pager = mine.findViewById(R.id.vpTabContent);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("提问", pager.getAdapter().getPageTitle(0));
        assertEquals("回答", pager.getAdapter().getPageTitle(1));
        tap(mine.ivSearch);
        FaqSearchActivity activity = started(FaqSearchActivity.class);
        // A single space is treated as no words: the search only toasts and the result list stays
        // empty.
        activity.etSearch.setText(" ");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs the work posted by the editor action, so the toast and
        // adapter change are visible to the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        activity.etSearch.setText("三角形");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // The same search with real words fills the list with four results.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
    }
}
