/*
 * Drives LivePusherPresenter through an anonymous view that turns each start or end callback into
 * a string in heard, against a backend restarted for every test. Each test starts a broadcast from
 * a preview built from JSON, waits for the first callback, then checks that callback's message
 * prefix and that the presenter reports status 0. The first test gives the backend no course
 * access. The second stores one for room 77 first, so the start gets one step further before it
 * fails.
 */
package com.briletix.atteacher.mvp.ui.activity.live.pusher;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.backend.Backend;
import com.company.business.room.api.RoomManager;
import com.company.business.room.bean.RoomLiveData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A teacher's broadcast as its presenter drives it: the room's access, then the messaging channel,
 * then the start. (The broadcasting screen itself needs Agora's native engine,
 * which cannot start here; the messaging service cannot be reached, so a start ends at the join.)
 */
@RunWith(RobolectricTestRunner.class)
public class LivePusherPresenterTest {
    private Backend backend;
    /**
     * Callback strings in arrival order. The tests read only the first, so whichever callback
     * fires first decides the outcome.
     */
    private final List<String> heard = new ArrayList<>();
    private LivePusherPresenter presenter;

    /**
     * Start success and the end callbacks are recorded too, so an unexpected success would show up
     * as "started" in the failed assertion's message.
     */
    private final LivePusherImpl view = new LivePusherImpl() {
        @Override
        public void onEndLiveSuccess() {
            heard.add("ended");
        }

        @Override
        public void onEndLiveFail(int errorCode, String error) {
            heard.add("end failed: " + error);
        }

        @Override
        public void onStarLiveFail(int errorCode, String error) {
            heard.add(error);
        }

        @Override
        public void onStartLiveSuccess(MultiItemLivePreview livePreview, RoomLiveData data) {
            heard.add("started");
        }

        @Override
        public Context getAttachContext() {
            return RuntimeEnvironment.getApplication();
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        RoomManager.getInstance().init(RuntimeEnvironment.getApplication());
        presenter = new LivePusherPresenter();
        presenter.attachViewToPresenter(view);
        // User id 62 matches the preview's stuId and the token's userId set up below.
        presenter.setUserId("62");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds the preview the way Gson reads a server reply; for example, preview(31, 0) yields id
     * 31, status 0, room 77 and student 62.
     */
    private static MultiItemLivePreview preview(int id, int status) {
        return new Gson().fromJson("{\"id\":" + id + ",\"agoraRoomId\":77,\"stuId\":62,\"status\":" + status
                + ",\"title\":\"函数的单调性\"}", MultiItemLivePreview.class);
    }

    @Test
    public void withoutTheRoomsAccessTheLiveDoesNotStart() {
        presenter.startLivePusher(preview(31, 0));
        until(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("直播失败："));
        assertEquals(0, presenter.getLivePusherStatus());
    }

    @Test
    public void theStartStopsAtTheUnreachableMessagingChannel() {
        Map<String, Object> token = new HashMap<>();
        token.put("channelName", "live77");
        token.put("rtmToken", "rtm-token");
        token.put("userId", "62");
        Map<String, Object> access = new HashMap<>();
        access.put("id", 77L);
        access.put("urlPush", "rtmp://push.example/live77");
        access.put("token", token);
        // Stored under courseaccess before the start. Its id is the same 77 as the preview's room,
        // and its token names the channel live77, so the failure that follows comes from the join,
        // with code -1.
        backend.update("courseaccess", access);

        presenter.startLivePusher(preview(32, 0));
        until(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("进入房间失败：-1"));
        assertEquals(0, presenter.getLivePusherStatus());
    }
}
