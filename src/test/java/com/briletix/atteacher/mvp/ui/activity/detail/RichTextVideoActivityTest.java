/*
 * Tests the course-video detail screen. Each test seeds a video, and sometimes orders or album
 * items, in a Backend started for that test, then opens RichTextVideoActivity with module 86 and
 * waits for the price label. The player is driven through onSeekEnd, the download button, the
 * danmaku input dialog and an EventBus purchase event. A preview cut-off shows up as the latest
 * dialog still showing. Purchase state is read from the buy label and download permission from the
 * private isDownloadable flag. Seeded tests sign in different users to show that a purchase
 * belongs to one user.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.findByText;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.signIn;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.aliyun.vodplayerview.widget.AliVideoPlayerView;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventHasBuy;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Job: watch a long course video (RichTextVideoActivity, app3/video/getDetail): a paid video the
 * user has not bought stops after its free preview and offers purchase, and is open once his order of it is
 * paid, or his order of an album holding it (bought, from the asker's paid orders); download needs purchase;
 * a danmaku is sent (app3/danmu/submitDanmu).
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextVideoActivityTest {
    /**
     * Replaced by the seeded tests that restart the backend.
     */
    private Backend backend;
    /**
     * Reassigned when a seeded test signs in its own buyer.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000004");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The price label fills only once the detail reply has been bound, so later checks see the
     * real purchase state.
     */
    private RichTextVideoActivity openVideo(long id, int authorId) {
        RichTextVideoActivity activity = open(RichTextVideoActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("86").setRelateId(String.valueOf(id)).setAuthorId(String.valueOf(authorId))
                .setTitle("video " + id));
        until(() -> text(activity, R.id.tv_rich_video_price).length() > 0);
        return activity;
    }

    /** The user drags the progress bar to this position (ms). */
    private static void seekTo(RichTextVideoActivity activity, int position) {
        AliVideoPlayerView player = activity.findViewById(R.id.ui_video_player);
        // onSeekEnd is handled as a finished drag. idleMainLooper runs the work it posts, so any
        // cut-off dialog exists before the caller checks.
        player.onSeekEnd(position);
        ShadowLooper.idleMainLooper();
    }

    /** Whether the page holds the download permission (what the detail asked with payVerify set answers). */
    private static boolean downloadable(RichTextVideoActivity activity) {
        try {
            // The field is private, so it is read by reflection. A renamed field turns into an
            // AssertionError.
            java.lang.reflect.Field downloadable = RichTextVideoActivity.class.getDeclaredField("isDownloadable");
            downloadable.setAccessible(true);
            return downloadable.getBoolean(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog shown last, if it is still showing. */
    private static Dialog showingDialog() {
        // getLatestDialog can return a dialog that was already dismissed, hence the isShowing
        // check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aPaidVideoStopsAfterItsFreePreviewAndOffersPurchase() {
        seed(backend, "video", "id", 41L, "title", "Fractions", "stuId", 900L,
                "price", 50L, "currentPrice", 30L, "bought", 0L, "durationFree", 20L);
        RichTextVideoActivity activity = openVideo(41, 900);
        // The label shows currentPrice 30, not price 50.
        assertEquals("30学币", text(activity, R.id.tv_rich_video_price));
        assertEquals("购买", text(activity, R.id.tv_rich_video_buy));

        // durationFree is 20 and positions are in ms: 15000 is inside the free preview.
        seekTo(activity, 15000);
        assertNull(showingDialog());

        // 25000 ms is past the 20 free seconds, so the page stops and asks whether to pay.
        seekTo(activity, 25000);
        Dialog dialog = showingDialog();
        assertNotNull(dialog);
        assertNotNull(findByText(dialog.getWindow().getDecorView(), "是否付费观看？"));
    }

    @Test
    public void aFreeVideoPlaysPastAnyPreviewLimit() {
        seed(backend, "video", "id", 42L, "title", "Free", "stuId", 900L,
                "price", 0L, "currentPrice", 0L, "bought", 0L, "durationFree", 20L);
        RichTextVideoActivity activity = openVideo(42, 900);
        // A price of 0 shows 免费. A seek to 600000 ms, ten minutes, is far past the 20 s preview.
        assertEquals("免费", text(activity, R.id.tv_rich_video_price));
        seekTo(activity, 600000);
        assertNull(showingDialog());
    }

    @Test
    public void theAuthorWatchesTheirOwnPaidVideoWithoutBuying() {
        // The author is the signed-in user, so the page shows 已购买 without any order.
        seed(backend, "video", "id", 43L, "title", "Mine", "stuId", (long) user.getId(),
                "price", 50L, "currentPrice", 30L, "bought", 0L, "durationFree", 20L);
        RichTextVideoActivity activity = openVideo(43, user.getId());
        assertEquals("已购买", text(activity, R.id.tv_rich_video_buy));
        seekTo(activity, 600000);
        assertNull(showingDialog());
    }

    @Test
    public void aBoughtVideoIsNotCutOff() {
        // No bought flag is seeded, so the purchase can only come from the order row below.
        seed(backend, "video", "id", 44L, "title", "Bought", "stuId", 900L,
                "price", 50L, "currentPrice", 30L, "durationFree", 20L);
        backend.update("order", Map.of("stuId", user.getId(), "status", 1, "list", List.of(Map.of("moduleId", 86, "relateId", 44)))); // paid, by the test alone
        RichTextVideoActivity activity = openVideo(44, 900);
        assertEquals("已购买", text(activity, R.id.tv_rich_video_buy));
        seekTo(activity, 600000);
        assertNull(showingDialog());
    }

    @Test
    public void aVideoOfAnAlbumBoughtWholeIsNotCutOff() {
        seed(backend, "video", "id", 48L, "title", "In an album", "stuId", 900L,
                "price", 50L, "currentPrice", 30L, "durationFree", 20L);
        seed(backend, "item", "albumId", 8L, "moduleId", 86L, "relateId", 48L); // album 8 holds it
        // The order lists module 89 with relateId 8. The video counts as bought only through the
        // item row linking album 8 to video 48.
        backend.update("order", Map.of("stuId", user.getId(), "status", 1, "list", List.of(Map.of("moduleId", 89, "relateId", 8)))); // the album, paid by the test alone
        RichTextVideoActivity activity = openVideo(48, 900);
        assertEquals("已购买", text(activity, R.id.tv_rich_video_buy));
        seekTo(activity, 600000);
        assertNull(showingDialog());
    }

    @Test
    public void downloadIsNotOfferedBeforeThePurchaseIsVerified() {
        seed(backend, "video", "id", 45L, "title", "Paid", "stuId", 900L,
                "price", 50L, "currentPrice", 30L, "bought", 0L, "durationFree", 20L, "downloadable", true);
        RichTextVideoActivity activity = openVideo(45, 900);
        // The 下载 button is found by its text inside the player view.
        findByText(activity.findViewById(R.id.ui_video_player), "下载").performClick();
        ShadowLooper.idleMainLooper();
        // With bought at 0 and no verified purchase, a downloadable video still refuses with this
        // toast.
        assertEquals("该视频暂不支持下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterPurchaseThePreviewLimitIsLiftedAndDownloadStarts() {
        seed(backend, "video", "id", 46L, "title", "Paid", "stuId", 900L, "videoId", "vod46",
                "price", 50L, "currentPrice", 30L, "bought", 0L, "durationFree", 20L, "downloadable", true);
        RichTextVideoActivity activity = openVideo(46, 900);

        // what the pay screen posts once an order is paid
        EventBus.getDefault().post(EventHasBuy.newRefreshEvent());
        until(() -> "已购买".equals(text(activity, R.id.tv_rich_video_buy)));
        seekTo(activity, 600000);
        assertNull(showingDialog());

        // the page asks for the detail again with payVerify set, which carries the download permission
        until(() -> downloadable(activity));
        // Cleared so the wait below sees only the toast produced by this click.
        ShadowToast.reset();
        findByText(activity.findViewById(R.id.ui_video_player), "下载").performClick();
        // the player SDK stand-in has no download engine: the download reports its failure
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
    }

    @Test
    public void aSentDanmakuIsKeptAndCounted() {
        seed(backend, "video", "id", 47L, "title", "Free", "stuId", 900L,
                "price", 0L, "currentPrice", 0L, "bought", 0L, "comment", 2L); // its own count, as its rows read it
        RichTextVideoActivity activity = openVideo(47, 900);
        // The danmaku count comes from the seeded comment 2.
        assertEquals("2", text(activity, R.id.tv_rich_video_danma_count));
        activity.findViewById(R.id.tv_rich_video_input).performClick();
        // Tapping the input row opens a dialog holding the text field and the send button.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText("讲得好");
        input.findViewById(R.id.tv_input_send).performClick();
        until(() -> "弹幕发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the count goes from 2 to 3.
        assertEquals("3", text(activity, R.id.tv_rich_video_danma_count));
        Map<String, Object> sent = backend.received("submitDanmu");
        // relateId and moduleId are sent as strings.
        assertEquals(Arrays.asList("讲得好", "47", "86"), Arrays.asList(sent.get("content"), sent.get("relateId"), sent.get("moduleId")));
    }

    @Test
    public void theSeedsPaidVideoIsOpenOnceTheAskersOrderOfItIsPaid() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: 李老师's video 102, 10 学币, 60 s free
        user = signIn(backend, "13800000010");
        RichTextVideoActivity video = openVideo(102, 12);
        assertEquals("购买", text(video, R.id.tv_rich_video_buy));
        AccountTestSupport.tap(video.findViewById(R.id.ll_rich_video_buy)); // 购买 › 是否购买该视频？ › 购买
        // Confirms the purchase with the AlertDialog's positive button.
        AccountTestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        until(() -> backend.received("submitAddOrder") != null);
        // The new order row's id is read back so only that order is marked paid, with status 1.
        Object order = AccountTestSupport.rows("Order").get(0).get("id");
        backend.update("order", Map.of("id", ((Number) order).longValue(), "status", 1)); // paid, by the test alone

        RichTextVideoActivity again = openVideo(102, 12);
        assertEquals("已购买", text(again, R.id.tv_rich_video_buy));
        // Once bought, the shop icon is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.iv_rich_video_shop).getVisibility());
        seekTo(again, 600000);
        assertNull(showingDialog());
        signIn(backend, "13800000011"); // another user has not bought it
        // A purchase is tied to the buyer, so a second user still sees 购买.
        assertEquals("购买", text(openVideo(102, 12), R.id.tv_rich_video_buy));
    }

    /** The shipped seed: 李老师's video 102 has no comments, and its page's 评论 reads 0. */
    @Test
    public void theSeedsVideoCountsTheCommentsItHas() throws Exception {
        // Restarts from the seed file so video 102 and this user exist.
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000012");
        assertEquals("0", text(openVideo(102, 12), R.id.tv_comments));
    }
}
