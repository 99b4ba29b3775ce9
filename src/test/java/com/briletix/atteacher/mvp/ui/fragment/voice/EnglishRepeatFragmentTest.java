/*
 * Drives English read-aloud evaluation against a local backend. The follow entry starts
 * EnglishRepeatActivity, whose pager shows one page per item of the seeded paper, with counters
 * for the position and the total. An item that carries a point shows that score and opens
 * MarkResultActivity with its details. A recording that gets no score shows a toast and leaves the
 * score empty. Without a paper, the server's message shows and no pager adapter is set. The custom
 * entry opens its own screen, the school entry only shows a toast, and a signed-out user is sent
 * to registration.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishCustomActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishRepeatActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.MarkResultActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: English read-aloud evaluation, from the English page's entries to the paper read page by
 * page (EnglishMarkPagerFragment, EnglishRepeatActivity, EnglishRepeatFragment, Apis.getPaper).
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishRepeatFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Signs in with only a mobile number; aVisitorIsSentToRegistration clears this user again
        // before hosting the page.
        signIn(backend, "13800000111");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The app's own pages sit on an AllenBaseFragment, hosted here in a plain activity. */
    static <F extends Fragment> F host(F fragment) {
        // setupActivity brings the activity to resumed, and commitNow attaches the fragment before
        // returning, so its view exists for the taps that follow.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Taps the follow entry, checks that the started intent targets EnglishRepeatActivity, builds
     * that activity from the same intent, and waits until the pager has an adapter, which happens
     * once the paper has answered.
     */
    private EnglishRepeatActivity openPaper() {
        EnglishMarkPagerFragment page = host(EnglishMarkPagerFragment.newInstance(0));
        tap(page.getView().findViewById(R.id.iv_follow));
        Intent intent = started(page.getActivity());
        assertEquals(EnglishRepeatActivity.class.getName(), intent.getComponent().getClassName());
        EnglishRepeatActivity activity = Robolectric.buildActivity(EnglishRepeatActivity.class, intent).setup().get();
        until(() -> ((ViewPager) activity.findViewById(R.id.vp_loop)).getAdapter() != null);
        return activity;
    }

    /**
     * ViewPager does not say which fragment holds which item, so pages are found by the text in
     * tv_content. Only fragments with a view are searched, and if no page matches an
     * AssertionError names the content.
     */
    private EnglishRepeatFragment page(EnglishRepeatActivity activity, String content) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && content.equals(((TextView) f.getView().findViewById(R.id.tv_content)).getText().toString())) {
                return (EnglishRepeatFragment) f;
            }
        }
        throw new AssertionError("no page for " + content);
    }

    @Test
    public void theFollowEntryOpensThePaperOnePagePerItem() {
        // Item 12 carries a point and an answer URL, so it counts as read before; item 11 has
        // neither.
        backend.update("paper", map("items", Arrays.asList(
                map("id", 11, "content", "Good morning"),
                map("id", 12, "content", "How are you", "point", 86, "answer", "http://cdn.example/a.mp3"))));
        EnglishRepeatActivity activity = openPaper();

        ViewPager pager = activity.findViewById(R.id.vp_loop);
        assertEquals(2, pager.getAdapter().getCount());
        // tv_all_num reads "/" plus the item count, here "/2". tv_cur_num is 1-based, so index 1
        // shows "2".
        assertEquals("/2", ((TextView) activity.findViewById(R.id.tv_all_num)).getText().toString());
        assertTrue(texts(activity).contains("Good morning"));
        pager.setCurrentItem(1);
        // Runs the main-looper work posted by the page change before the counter is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_cur_num)).getText().toString());
    }

    @Test
    public void anItemReadBeforeShowsItsScoreAndOpensItsResult() {
        backend.update("paper", map("items", Arrays.asList(
                map("id", 11, "content", "Good morning"),
                map("id", 12, "content", "How are you", "point", 86, "answer", "http://cdn.example/a.mp3"))));
        EnglishRepeatActivity activity = openPaper();
        ((ViewPager) activity.findViewById(R.id.vp_loop)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();

        EnglishRepeatFragment read = page(activity, "How are you");
        // The score shown is the item's point, 86.
        assertEquals("86", ((TextView) read.getView().findViewById(R.id.tv_score)).getText().toString());
        tap(read.getView().findViewById(R.id.ll_score_state));
        Intent result = started(activity);
        assertEquals(MarkResultActivity.class.getName(), result.getComponent().getClassName());
        // The extras carry the item itself: score 86, questionId 12 (the item id), voiceUrl from
        // answer, and content.
        assertEquals(86, result.getIntExtra("score", 0));
        assertEquals(12, result.getIntExtra("questionId", 0));
        assertEquals("http://cdn.example/a.mp3", result.getStringExtra("voiceUrl"));
        assertEquals("How are you", result.getStringExtra("content"));
    }

    @Test
    public void aRecordingTheSpeechServiceCannotScoreAsksToTryAgain() {
        backend.update("paper", map("items", Arrays.asList(map("id", 11, "content", "Good morning"))));
        EnglishRepeatActivity activity = openPaper();
        // With RECORD_AUDIO granted, the long press goes on to record instead of asking for the
        // permission.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        EnglishRepeatFragment fresh = page(activity, "Good morning");
        // Recording starts on a long press, not a tap. The test expects the speech service to
        // return no score, so the page should show the retry toast and leave tv_score empty.
        fresh.getView().findViewById(R.id.ll_record).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("检测不成功，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) fresh.getView().findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void withoutAPaperTheServersMessageIsShownAndNoPageIsMade() {
        EnglishMarkPagerFragment page = host(EnglishMarkPagerFragment.newInstance(0));
        tap(page.getView().findViewById(R.id.iv_follow));
        // No paper is seeded in this test, so the paper request gets the server's "记录不存在" answer.
        EnglishRepeatActivity activity = Robolectric.buildActivity(EnglishRepeatActivity.class, started(page.getActivity())).setup().get();
        // The paper request is asynchronous, so this waits for any toast before checking its text.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertNull(((ViewPager) activity.findViewById(R.id.vp_loop)).getAdapter());
    }

    @Test
    public void theOtherEntriesAreTheCustomTextOrNotOpenYet() {
        EnglishMarkPagerFragment page = host(EnglishMarkPagerFragment.newInstance(0));
        tap(page.getView().findViewById(R.id.iv_custom));
        assertEquals(EnglishCustomActivity.class.getName(), started(page.getActivity()).getComponent().getClassName());
        tap(page.getView().findViewById(R.id.iv_school));
        assertEquals("时间未到，暂未开放", ShadowToast.getTextOfLatestToast());
        // The school entry should only show a toast, so nothing may have been started.
        assertNull(started(page.getActivity()));
    }

    @Test
    public void aVisitorIsSentToRegistration() {
        // Clearing the user before the page is hosted makes it see a visitor.
        XswApplication.APP.user = null;
        EnglishMarkPagerFragment page = host(EnglishMarkPagerFragment.newInstance(0));
        tap(page.getView().findViewById(R.id.iv_follow));
        assertEquals(RegistActivity.class.getName(), started(page.getActivity()).getComponent().getClassName());
    }
}
