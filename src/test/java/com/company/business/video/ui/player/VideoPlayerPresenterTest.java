/*
 * Tests VideoPlayerPresenter directly against a test backend, with an inner View class that
 * records each callback in a field. Each test seeds videos through video(), calls one presenter
 * method, polls with until until the matching field is set, and then asserts on it. setUp signs a
 * user in and registers the same user id with both the comments and the video agents before
 * attaching the view, since sending a danmaku needs a signed-in user. Danmaku tests first send one
 * through addDanmaku and wait for its toast, then read it back through the list or the detail
 * path.
 */
package com.company.business.video.ui.player;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.backend.Backend;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.data.VideoListData;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.component.comment.api.UICommentsAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs: the player's video list and its danmaku, shown and sent (VideoPlayerPresenter, app3/vod/*, app3/danmu/*). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerPresenterTest {

    private Backend backend;
    private VideoPlayerPresenter presenter;
    /**
     * JUnit builds a new test instance for each method, so this recorder and its fields start
     * empty in every test.
     */
    private final View view = new View();

    /** Records what the presenter reports. */
    private class View implements VideoPlayerView {
        Context context;
        /**
         * Each of these fields stays null until its callback runs; the tests wait on exactly that.
         */
        VideoListData list;
        String failure;
        VideoSourceData described;
        List<DanmakuData> danmaku;

        @Override
        public Context getContext() {
            // Set in setUp to a Robolectric activity, so the presenter has a real context for
            // toasts.
            return context;
        }

        @Override
        public void onRequestSuc(VideoListData result) {
            list = result;
        }

        @Override
        public void onRequestFail(String reason) {
            failure = reason;
        }

        @Override
        public void onRequestVideoDescribeSuc(VideoSourceData videoData) {
            described = videoData;
        }

        @Override
        public void onRequestVideoDanmaku(VideoSourceData video, List<DanmakuData> list) {
            danmaku = list;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view.context = activity;
        // a signed-in user (sending a danmaku asks for one), registered as HomeActivity does: the sender
        AccountTestSupport.signIn(backend, "13800000007");
        UICommentsAgent.getInstance().registerVideoUser(() -> "7");
        UIVideoAgent.getInstance().registerVideoUser(() -> "7");
        presenter = new VideoPlayerPresenter();
        // The view is attached once per test, before any request is made.
        presenter.attachViewToPresenter(view);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private long video(String title) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("title", title);
        fields.put("videoId", "vid-" + title);
        fields.put("stuId", "7");
        // backend.update stores a new vod record; the returned map carries its generated id as a
        // Long.
        return (Long) backend.update("vod", fields).get("id");
    }

    private VideoSourceData source(long id) {
        VideoSourceData data = new VideoSourceData();
        // Only id and stuId are set; the detail test shows the presenter fetching the rest, such
        // as videoId, from the backend.
        data.setId((int) id);
        data.setStuId(7);
        return data;
    }

    @Test
    public void theNewestListReachesThePlayer() {
        video("a");
        video("b");
        presenter.initVideoModeAndType(0, -1, 0);
        presenter.getVideoList(0, 1, 10);
        until(() -> view.list != null);
        // Both stored videos arrive in one list and no failure is reported.
        assertEquals(2, view.list.getList().size());
        assertNull(view.failure);
    }

    @Test
    public void myVideosAreReadPageByPage() {
        for (int i = 0; i < 12; i++) video("v" + i);
        presenter.initVideoModeAndType(1, -1, 0);
        // Read as page 2 of size 10, the twelve stored videos leave 12 - 10 = 2 on that page,
        // which is what the assert checks.
        presenter.getVideoList(0, 2, 10);
        until(() -> view.list != null);
        assertEquals(2, view.list.getList().size());
    }

    @Test
    public void aPlayedVideoGetsItsDetail() {
        long id = video("detail");
        presenter.getVideoPlayDesc(source(id), false);
        until(() -> view.described != null);
        // The videoId came from the stored record, since source() never sets it.
        assertEquals("vid-detail", view.described.getVideoId());
    }

    private void send(long videoId, String text, long position) {
        presenter.addDanmaku(view.context, text, position, source(videoId));
        // Waits for the success toast, then resets ShadowToast so a later wait in the same test
        // cannot match this old toast.
        until(() -> "弹幕发布成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void aSentDanmakuIsShownWithTheVideosList() {
        long id = video("danmaku");
        send(id, "第一条弹幕", 1200);
        // The true flag asks for danmaku, which the switched-off test below turns to false.
        presenter.getVideoDanmaKuList(source(id), true);
        until(() -> view.danmaku != null);
        assertEquals("第一条弹幕", view.danmaku.get(0).getText());
        // The danmaku keeps its text, and its time is the 1200 position given to addDanmaku.
        assertEquals(1200, view.danmaku.get(0).getTime());
    }

    @Test
    public void danmakuIsNotRequestedWhileSwitchedOff() throws Exception {
        long id = video("off");
        send(id, "不显示", 100);
        // With the switch false nothing should reach the view; the sleep leaves time for a reply
        // that should not come, and danmaku must then still be null.
        presenter.getVideoDanmaKuList(source(id), false);
        Thread.sleep(300);
        until(() -> true);
        assertNull(view.danmaku);
    }

    @Test
    public void anUnknownVideoStillLoadsItsDanmaku() {
        send(9999, "还在", 100); // a danmu on the unknown video
        // the detail request fails (no such video), the danmaku are loaded all the same
        presenter.getVideoPlayDesc(source(9999), true);
        // The true flag makes the danmaku load even though the detail request fails, leaving
        // described null.
        until(() -> view.danmaku != null);
        assertNull(view.described);
        assertEquals("还在", view.danmaku.get(0).getText());
    }
}
