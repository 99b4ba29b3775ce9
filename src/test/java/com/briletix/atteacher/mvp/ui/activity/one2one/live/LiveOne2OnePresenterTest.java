/*
 * Tests drive LiveOne2OnePresenter through an anonymous view that turns each callback into a
 * string in calls, so a test waits for the first entry and then checks its text. A fresh
 * in-process Backend runs for each test. With a stored token, joining the messaging channel still
 * fails with code -1; without a token, a failure comes back from the fetch instead. Finishing a
 * class that has no joined channel reports finished:false, and the live status stays 0 throughout.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: the one-to-one class room. Entering fetches the room token (app3/one/getToken) and joins
 * the room's messaging channel, whose service cannot be reached here: the room reports that
 * entering failed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveOne2OnePresenterTest {
    private Backend backend;
    /**
     * Filled from the callbacks and polled with until. JUnit makes a new test instance per test,
     * so the list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private LiveOne2OnePresenter presenter() {
        LiveOne2OnePresenter presenter = new LiveOne2OnePresenter();
        presenter.attachViewToPresenter(new LiveOne2OneImpl() {
            // The application context, since the presenter runs here without an activity.
            public Context getAttachContext() { return XswApplication.APP; }
            public void onLiveChannelJoined(LiveOne2OneToken data) { calls.add("joined:" + data.getChannelName()); }
            public void onLiveChannelFail(int code, String error) { calls.add("fail:" + code + ":" + error); }
            public void onInvitationForClass(boolean success) { calls.add("invited:" + success); }
            public void onAcceptWithStartClass() { calls.add("accepted"); }
            public void onSendWithFinishClass(boolean success) { calls.add("finished:" + success); }
        });
        return presenter;
    }

    @Test
    public void theRoomTokenIsFetchedAndTheChannelJoinFailureReported() {
        Map<String, Object> token = new HashMap<>();
        token.put("id", 51L);
        token.put("userId", "7");
        token.put("uid", 7);
        token.put("channelName", "one51");
        token.put("rtmToken", "rtm");
        token.put("rtcToken", "rtc");
        // The token row the presenter fetches for room 51; its channel name is the one the join
        // would use.
        backend.update("token", token);

        LiveOne2OnePresenter presenter = presenter();
        // init takes the room id, the user id and a number, 100 here; fetchTokenData then starts
        // the asynchronous fetch.
        presenter.init("51", "7", 100);
        presenter.fetchTokenData("51");
        // Still 0 right after the call, before any callback has arrived.
        assertEquals(0, presenter.getLiveStatus());
        until(() -> !calls.isEmpty());
        // Only the prefix is checked, since the rest of the message comes from the channel
        // service's error.
        assertTrue(calls.toString(), calls.get(0).startsWith("fail:-1:进入房间失败："));
        assertEquals(0, presenter.getLiveStatus());
    }

    @Test
    public void anUnknownRoomFailsWithTheServerMessage() {
        LiveOne2OnePresenter presenter = presenter();
        // No token row is stored for room 52.
        presenter.init("52", "7", 102);
        presenter.fetchTokenData("52");
        until(() -> !calls.isEmpty());
        assertTrue(calls.toString(), calls.get(0).startsWith("fail:"));
        assertEquals(0, presenter.getLiveStatus());
    }

    /** 下课 is kept by the server, but the student cannot be told (no channel joined): the room hears that it failed and does not wait on. */
    @Test
    public void a下课ThatCannotReachTheChannelIsReportedFailed() {
        Map<String, Object> question = new HashMap<>();
        question.put("teaId", 7);
        // The question row's generated id serves as the class to finish, with teaId matching the
        // teacher id passed below.
        long id = (Long) backend.update("ques", question).get("id");
        presenter().finishClassWithMessage(String.valueOf(id), "7", 60000);
        until(() -> !calls.isEmpty());
        // Exactly one callback, the failed finish, and nothing else.
        assertEquals("[finished:false]", calls.toString());
    }
}
