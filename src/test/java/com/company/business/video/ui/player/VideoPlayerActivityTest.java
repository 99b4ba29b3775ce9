/*
 * Drives the short-video player through Robolectric against a test backend. A plain host activity
 * calls UIVideoAgent.startPlayer, and the intent it starts is captured and used to build
 * VideoPlayerActivity. Each test first seeds videos into the backend's "vod" store, so the ids
 * placed in VideoSourceData match stored records. One test toggles the first row's like button
 * twice, checking the toast and the icon's selected state after each tap. The other checks that a
 * video carrying an album makes the player send listByType with that album's id.
 */
package com.company.business.video.ui.player;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job: the vertical player opened on a list; liking the shown video (UIVideoPlayerView, app3/article/submitLike). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Restarted for every test in setUp and stopped in tearDown, so seeded records never carry
     * over between tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Signs a user in before any screen opens, so the like requests go out as that user.
        RichTextTestSupport.signIn(backend, "13800000561");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private VideoSourceData video(String cover) {
        // seed stores the record and returns it; its generated id comes back as a Long, hence the
        // cast before intValue.
        Object id = RichTextTestSupport.seed(backend, "vod", "cover", cover, "stuId", 7L, "likes", 2L).get("id");
        VideoSourceData data = new VideoSourceData();
        data.setId(((Long) id).intValue());
        data.setStuId(7);
        data.setVideoId("vid-" + cover);
        return data;
    }

    @Test
    public void aLikeIsSentAndShownThenTakenBack() {
        ArrayList<VideoSourceData> list = new ArrayList<>();
        list.add(video("a.png"));
        list.add(video("b.png"));
        // as the feeds open it (GoFindFragment, TabRecommendFragment...)
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        UIVideoAgent.getInstance().startPlayer(feed, 0, -1, 0, list);
        // The player is not launched for real; the intent startPlayer fired is read back from the
        // host and built below.
        Intent intent = Shadows.shadowOf(feed).getNextStartedActivity();
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_video_list_player);
        // The list is measured and laid out by hand at 720x1280 so the RecyclerView attaches rows
        // before the first row is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        // Runs tasks posted to the main looper during setup and layout, so the first row is bound
        // before it is used.
        ShadowLooper.idleMainLooper();
        View row = rows.findViewHolderForLayoutPosition(0).itemView;

        // The first tap sends the like; until polls until the latest toast matches, and then the
        // icon must be selected.
        tap(row.findViewById(R.id.btn_video_like));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row.findViewById(R.id.iv_video_like).isSelected());
        // A second tap on the same row takes the like back, so the icon's selected state must be
        // cleared.
        tap(row.findViewById(R.id.btn_video_like));
        until(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, row.findViewById(R.id.iv_video_like).isSelected());
    }

    @Test
    public void anAlbumsVideosAskForTheirAlbumsNextPage() {
        ArrayList<VideoSourceData> list = new ArrayList<>();
        list.add(video("a.png").setAlbum(41, "英语音标"));
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened with the arguments 4, 12, 0 rather than the feed test's 0, -1, 0, and with album
        // 41 set on its only video.
        UIVideoAgent.getInstance().startPlayer(album, 4, 12, 0, list);
        Robolectric.buildActivity(VideoPlayerActivity.class, Shadows.shadowOf(album).getNextStartedActivity()).setup();
        // The player's request is made after setup returns, so the test polls until the backend
        // has recorded a listByType call; its albumId must be the 41 given to setAlbum.
        until(() -> backend.received("listByType") != null);
        assertEquals("41", String.valueOf(backend.received("listByType").get("albumId")));
    }
}
