/*
 * Exercises the sheet from VideoShareDialog.showShareDialog and the confirm dialog from
 * VideoDelDialog against a test backend. The boolean argument decides whether the delete row is
 * shown, and the callback, here deleted::add, gets the video once the backend confirms the delete.
 * Deleting a stored video ends with the callback, a toast and a closed sheet. Deleting an id the
 * backend does not hold leaves the callback unused and the dialog open. Sharing fetches share
 * content and closes the sheet with a toast.
 */
package com.company.business.video.widget;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.briletix.backend.Backend;
import com.company.business.video.R;
import com.company.business.video.api.VideoSourceData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job: deleting or sharing a short video from its sheet (VideoShareDialog, VideoDelDialog, app3/vod/submitDelVod, app3/article/getShare). */
@RunWith(RobolectricTestRunner.class)
public class VideoShareDialogTest {

    private Backend backend;
    private Activity activity;
    /**
     * Collects the videos handed to the delete callback; tests check whether it stays empty.
     */
    private final List<VideoSourceData> deleted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private VideoSourceData video(String title) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("title", title);
        long id = (Long) backend.update("vod", fields).get("id");
        // Only the id is set, and it matches the stored record.
        return new VideoSourceData().setId((int) id);
    }

    @Test
    public void theOwnerDeletesAVideo() {
        VideoSourceData video = video("要删除的");
        // true marks the viewer as the owner, so the delete row is shown.
        VideoShareDialog.showShareDialog(activity, video, true, deleted::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_del).performClick();
        until(() -> !deleted.isEmpty());
        // The callback hands back a video with the stored id, after which the toast is shown and
        // the sheet closed.
        assertEquals(video.getId(), deleted.get(0).getId());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void othersCannotDelete() {
        VideoShareDialog.showShareDialog(activity, video("别人的"), false, deleted::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With false the delete row is hidden, so non-owners cannot reach it.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_del).getVisibility());
    }

    @Test
    public void aVideoAlreadyGoneIsNotReportedDeleted() throws Exception {
        // Id 9999 was never stored, so the backend has nothing to delete.
        VideoDelDialog.showDialog(activity, new VideoSourceData().setId(9999), deleted::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_del).performClick();
        // Nothing can be waited for, so the test sleeps to let a reply arrive, then checks the
        // callback never ran and the dialog stayed open.
        Thread.sleep(300);
        until(() -> true);
        assertTrue(deleted.isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sharingFetchesTheShareContentAndCompletes() throws Exception {
        VideoShareDialog.showShareDialog(activity, video("分享的"), false, deleted::add); // its share content: the video's own
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_share_wechat).performClick();
        until(() -> !dialog.isShowing()); // the ShareSDK stand-in reports the share completed: the sheet closes
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
