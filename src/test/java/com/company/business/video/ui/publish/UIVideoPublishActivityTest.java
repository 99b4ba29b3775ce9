/*
 * Opens UIVideoPublishActivity the way callers do, through gotoVideoPublish on a host activity,
 * and checks the caption rules and the upload path. setUp stores an sts record in the test backend
 * so the credential request the presenter makes has an answer. A caption of only spaces is refused
 * with a toast and the screen stays open. Text over 50 characters is cut to 50 with a toast. A
 * real caption starts an upload that shows the progress view, fails with a toast and hides the
 * progress view again.
 */
package com.company.business.video.ui.publish;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briletix.backend.Backend;
import com.company.business.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job: publishing a recorded short video with its caption (UIVideoPublishActivity, UIVideoPublishPresenter, app3/vod/getSts, Aliyun VOD upload). */
@RunWith(RobolectricTestRunner.class)
public class UIVideoPublishActivityTest {

    /**
     * Passed as both the video and the cover path; the tests never create a file there, and the
     * upload test expects failure.
     */
    private static final String VIDEO = "/sdcard/record_1.mp4";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Map<String, Object> sts = new HashMap<>();
        sts.put("accessKeyId", "key");
        sts.put("accessKeySecret", "secret");
        sts.put("securityToken", "token");
        sts.put("expiration", "2099-01-01T00:00:00Z");
        // The four fields stored under "sts" form the credential reply the publish flow asks for.
        backend.update("sts", sts);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private UIVideoPublishActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 5000 is passed along with the two paths; the started intent is read back from the
        // host rather than launched.
        UIVideoPublishActivity.gotoVideoPublish(host, VIDEO, VIDEO, 5000);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(UIVideoPublishActivity.class, intent).setup().get();
    }

    private void publish(UIVideoPublishActivity activity, String caption) {
        ((EditText) activity.findViewById(R.id.et_video_content)).setText(caption);
        // performClick runs the button's click listener at once, so toasts and view changes can be
        // asserted right after.
        activity.findViewById(R.id.btn_video_publish).performClick();
    }

    @Test
    public void anEmptyCaptionIsRefused() {
        UIVideoPublishActivity activity = open();
        publish(activity, "   ");
        assertEquals("视频内容不能为空", ShadowToast.getTextOfLatestToast());
        // isFinishing stays false, so the refusal did not close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCaptionIsCutAtFiftyCharacters() {
        UIVideoPublishActivity activity = open();
        EditText caption = activity.findViewById(R.id.et_video_content);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) text.append('字');
        // Sixty characters set at once are cut to the first 50, and the limit toast is shown.
        caption.setText(text);
        assertEquals(50, caption.getText().length());
        assertEquals("最长可输入50个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoWithoutAFrameCannotBePublished() {
        UIVideoPublishActivity activity = open();
        publish(activity, "我的第一个短视频");
        // The progress view is visible straight after the click, before the upload fails and hides
        // it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_upload_progress_view).getVisibility());
        until(() -> "上传视频失败，请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_upload_progress_view).getVisibility());
    }
}
