/*
 * Covers SettingActivity under Robolectric against a backend for each test. A picked photo is
 * handed to onActivityResult; it must be uploaded and saved as both the in-memory user's photo and
 * the stored record's photo. A stopped backend must leave the photo unset and show a retry toast.
 * Each settings row must open its page, and exit must sign the user out, open HomeActivity and
 * finish Settings.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.record;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs: change the avatar (the picked photo is uploaded and saved as the user's photo); open the settings pages; sign out (SettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000021");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds the intent the picker would return, holding one real three-byte file under the given
     * name, so the upload has a readable file.
     */
    private Intent picked(String name) throws Exception {
        File photo = folder.newFile(name);
        Files.write(photo.toPath(), new byte[]{9, 8, 7});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return PictureSelector.putIntentResult(list);
    }

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked("头像.png"));
        // The success toast comes after the upload and the save, so both checks below wait for it;
        // endsWith is used because the stored path has a prefix before the file name.
        until(() -> "信息保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(XswApplication.APP.user.getPhoto().endsWith("/头像.png"));
        assertTrue(((String) record(backend, "stu", user.getId()).get("photo")).endsWith("/头像.png"));
    }

    @Test
    public void aFailedUploadKeepsTheOldAvatar() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The backend is stopped after setup, so the screen loads normally but the upload fails.
        Backend.stop();
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked("me.png"));
        // The expected toast text, including its leading "2", must match exactly.
        until(() -> "2图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The signed-in user had no photo, so it stays null after the failure.
        assertEquals(null, XswApplication.APP.user.getPhoto());
    }

    @Test
    public void theRowsOpenTheirSettingsAndExitSignsOut() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // rows and pages are parallel: the row at index i must open the page at index i, six pairs
        // in all.
        int[] rows = {R.id.rlGeneral, R.id.rlSafe, R.id.rlPerSet, R.id.rlPower, R.id.rlMessage, R.id.rlProList};
        Class<?>[] pages = {GeneralActivity.class, SecurityCenterActivity.class, PerSetActivity.class,
                PrivilegeActivity.class, MessageSettingActivity.class, ProListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper(); // the bindings take one click at a time
            // nextStarted takes the started intent, so each pass sees only the page its own click
            // opened.
            assertEquals(pages[i].getName(), nextStarted());
        }
        activity.findViewById(R.id.tvExit).performClick();
        ShadowLooper.idleMainLooper();
        // Exit clears the app's signed-in user, starts HomeActivity and finishes Settings.
        assertNull(XswApplication.APP.user);
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }
}
