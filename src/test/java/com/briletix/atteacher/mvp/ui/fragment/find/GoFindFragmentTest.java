/*
 * Tests GoFindFragment, the video feed. It is hosted in a FragmentActivity themed with AppTheme
 * and fed by an empty backend, with nobody signed in. video stores a row in a given table with the
 * fixed author 7. show adds a fragment for a tab and type and waits for rows or a status view, and
 * open lays out the list, taps a row and returns the Intent the activity started. The checks cover
 * the VideoPlayerActivity extras: the tapped position, the full list of VideoSourceData, and
 * VIDEO_LIST_MODE, which is 0 for the recommend tab and 2 for the followed one.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.video.api.UIVideoConstant;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.ui.player.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Job: the short-video feed of the find tabs and opening the player on a tapped video (GoFindFragment, VodListPresenterImpl, Apis.listVod/listMyFocus). */
@RunWith(RobolectricTestRunner.class)
public class GoFindFragmentTest {

    private Backend backend;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Clears any signed-in user left in the application, so every test here runs signed out.
        XswApplication.APP.user = null;
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // setTheme is called before setup, so the activity is created with AppTheme and the
        // fragment inflates under it.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Stores a row in the kind table with the given cover, author 7, two likes and a videoId built
     * from the cover. Java string concatenation turns a null cover into "vid-null", so videoId is
     * never null.
     */
    private void video(String kind, String cover) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("cover", cover);
        fields.put("stuId", 7L);
        fields.put("likes", 2L);
        fields.put("videoId", "vid-" + cover);
        backend.update(kind, fields);
    }

    /**
     * tab and type go straight to newInstance. The tests use (1, 0) for the recommend tab and (0,
     * -1) for the followed one.
     */
    private GoFindFragment show(int tab, int type) {
        GoFindFragment fragment = GoFindFragment.newInstance(tab, type);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // loading first; then the rows, or an empty/error view added in front of the list
        until(() -> fragment.adapter.getData().size() > 0 || fragment.msvStatus.getChildCount() > 2);
        return fragment;
    }

    private Intent open(GoFindFragment fragment, int position) {
        // The list is measured and laid out at 720×1280 and the looper is drained, so that a view
        // holder exists for position. assertNotNull checks this before the tap.
        RecyclerView list = fragment.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        tap(holder.itemView); // after the app's double-tap guard
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theRecommendTabListsTheVideosAndOpensThePlayerAtTheTappedOne() {
        // Two videos are stored in vod. Tapping row 1 must pass position 1 together with both
        // entries, which gives the player the whole list and the item to start at.
        video("vod", "http://cdn.example/a.png");
        video("vod", "http://cdn.example/b.png");
        GoFindFragment fragment = show(1, 0);
        assertEquals(2, fragment.adapter.getData().size());

        Intent intent = open(fragment, 1);
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(UIVideoConstant.VIDEO_LIST_POSITION, -1));
        ArrayList<VideoSourceData> videos = intent.getParcelableArrayListExtra(UIVideoConstant.VIDEO_LIST_DATA);
        assertEquals(2, videos.size());
        // a tab other than the followed feed continues with the player's default list
        assertEquals(0, intent.getIntExtra(UIVideoConstant.VIDEO_LIST_MODE, -1));
    }

    @Test
    public void theFollowedTabOpensThePlayerOnTheFollowedList() {
        Map<String, Object> follow = new HashMap<>(); // the viewer (no one signed in: 0) follows the videos' author
        follow.put("stuId", 0L);
        follow.put("focusedId", 7L);
        backend.update("follow", follow);
        video("vod", "http://cdn.example/c.png");
        video("vod", "http://cdn.example/d.png");
        GoFindFragment fragment = show(0, -1);
        assertEquals(2, fragment.adapter.getData().size());
        // whichever video is tapped, the player goes on with the followed list (mode 2)
        assertEquals(2, open(fragment, 1).getIntExtra(UIVideoConstant.VIDEO_LIST_MODE, -1));
    }

    @Test
    public void aVideoWithoutACoverIsListedAndOpensThePlayer() {
        // Even with a null cover, the row still binds and tapping it still opens the player.
        video("vod", null);
        GoFindFragment fragment = show(1, 0);
        assertEquals(1, fragment.adapter.getData().size());
        assertEquals(VideoPlayerActivity.class.getName(), open(fragment, 0).getComponent().getClassName());
    }

    @Test
    public void aTabWithNoVideosShowsTheEmptyState() {
        // No videos are stored, so child 0 of msvStatus is visible. Because it holds no
        // recyclerView, it is the empty view and not the content layout.
        GoFindFragment fragment = show(1, 0);
        assertTrue(fragment.adapter.getData().isEmpty());
        View shown = fragment.msvStatus.getChildAt(0);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(null, shown.findViewById(R.id.recyclerView));
    }
}
