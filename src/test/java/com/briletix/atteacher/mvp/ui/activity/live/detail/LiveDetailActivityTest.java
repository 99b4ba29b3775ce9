/*
 * Tests a live's detail page. Each test seeds a preview with live() and, if it is bought, a paid
 * order. open() then builds the page with the same number as previewId and anchorId and waits
 * until the status text is filled. The tests check labels and prices, and which activity, if any,
 * the entry or buy button starts, as recorded by the shadow application. Status 1 is shown as live
 * now, 3 opens the replay and 2 makes the user wait; the replay can only be opened once bought.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.live.palyback.LivePlaybackActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.NowPayActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.comment.api.UICommentsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A live's detail page: what it costs, whether it is bought, and the entry to the live or its
 * replay, which stays shut until the live is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = signIn(backend, "13800000061");
        // The comments agent is given a supplier of the signed-in user's id as a string. This is
        // registered before any activity is built, so the page can read it during setup.
        UICommentsAgent.getInstance().registerVideoUser(() -> String.valueOf(user.getId()));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The live's preview, kept under the anchor's number, which app3/live/getDetail reads by the previewId sent; bought: a paid order of it (moduleId 87) is kept. */
    private void live(int anchorId, int status, int bought, int price) {
        Map<String, Object> author = new HashMap<>();
        author.put("id", anchorId);
        author.put("nickName", "王老师");
        author.put("focus", 0);
        Map<String, Object> live = new HashMap<>();
        // The preview id is the anchor id as a long, so open(anchorId) finds it. For example,
        // live(501, 1, 0, 30) is looked up with previewId "501".
        live.put("id", (long) anchorId);
        live.put("title", "函数的单调性");
        live.put("summary", "高一数学直播");
        live.put("status", status);
        live.put("currentPrice", price);
        live.put("author", author);
        backend.update("preview", live);
        // Only when bought is 1, a paid order (status 1) is kept for this user. Its single line
        // points at this preview through moduleId 87 and relateId anchorId; with 0, no order
        // exists.
        if (bought == 1) backend.update("order", Map.of("stuId", user.getId(), "status", 1, "list", List.of(Map.of("moduleId", 87, "relateId", anchorId))));
    }

    /**
     * The shadow of the application records every intent an activity starts, in a queue the tests
     * read or clear.
     */
    private static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    private LiveDetailActivity open(int anchorId) {
        // roomId is fixed at "77" and anchorId repeats the preview number; the player test asserts
        // both extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("itemType", 1)
                .putExtra("previewId", String.valueOf(anchorId))
                .putExtra("roomId", "77")
                .putExtra("roomName", "函数的单调性")
                .putExtra("anchorId", String.valueOf(anchorId));
        LiveDetailActivity activity = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_live_status);
        // Setup returns before the detail arrives; a non-empty status text marks that it has
        // loaded.
        until(() -> status.getText().length() > 0);
        return activity;
    }

    @Test
    public void anUnboughtLiveCannotBeEntered() {
        live(501, 1, 0, 30);
        LiveDetailActivity activity = open(501);
        assertEquals("正在直播", ((TextView) activity.findViewById(R.id.tv_live_status)).getText().toString());
        // The price of 30 seeded above is shown with its unit as "30学币".
        assertEquals("30学币", ((TextView) activity.findViewById(R.id.tv_live_price)).getText().toString());
        assertEquals("购买", ((TextView) activity.findViewById(R.id.tv_live_buy)).getText().toString());

        // Clearing first means the next assertions see only what the entry tap starts, not
        // anything queued during setup.
        app().clearNextStartedActivities();
        tap(activity.findViewById(R.id.btn_live_entry));
        assertEquals("请购买后进入", ShadowToast.getTextOfLatestToast());
        // The toast plus a null next activity means the tap stopped at the purchase check.
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void aBoughtLiveOpensThePlayerWithItsRoom() {
        live(502, 1, 1, 30);
        LiveDetailActivity activity = open(502);
        assertEquals("已购买", ((TextView) activity.findViewById(R.id.tv_live_buy)).getText().toString());

        app().clearNextStartedActivities();
        tap(activity.findViewById(R.id.btn_live_entry));
        // Bought and live (status 1), so the tap starts the player at once, carrying roomId "77"
        // from open's extras and the anchor "502".
        Intent started = app().getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("77", started.getStringExtra("roomId"));
        assertEquals("502", started.getStringExtra("anchorId"));
    }

    @Test
    public void aBoughtReplayOpensThePlaybackAndAGeneratingOneWaits() {
        // Status 3 with a paid order and price 0: the entry starts the playback activity.
        live(503, 3, 1, 0);
        LiveDetailActivity activity = open(503);
        app().clearNextStartedActivities();
        tap(activity.findViewById(R.id.btn_live_entry));
        assertEquals(LivePlaybackActivity.class.getName(),
                app().getNextStartedActivity().getComponent().getClassName());

        // Same buyer, status 2: the replay is still being made, so a toast is shown and nothing is
        // started.
        live(504, 2, 1, 0);
        activity = open(504);
        app().clearNextStartedActivities();
        tap(activity.findViewById(R.id.btn_live_entry));
        assertEquals("回放正在生成中，请稍后进入...", ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void buyingMakesAnOrderAndOpensItsPayment() {
        live(505, 1, 0, 30);
        LiveDetailActivity activity = open(505);
        app().clearNextStartedActivities();
        tap(activity.findViewById(R.id.tv_live_buy));
        // The order is made before payment opens, so the test polls with peek, which leaves the
        // intent queued for the get below. The intent carries the price as the string "30" and a
        // positive orderId.
        until(() -> app().peekNextStartedActivity() != null);
        Intent pay = app().getNextStartedActivity();
        assertEquals(NowPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("30", pay.getStringExtra("price"));
        assertTrue(pay.getIntExtra("orderId", 0) > 0);
    }
}
