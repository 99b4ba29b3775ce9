/*
 * Robolectric tests for the screen that takes or picks the homework photo. picked builds the
 * result the picture library returns, and each test passes it in through onActivityResult. The
 * test then reads the intent the screen started and checks the crop screen, the from value and the
 * file URIs. A second test clears the signed-in user and expects registration to be opened.
 */
package com.briletix.atteacher.mvp.ui.activity.photo;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.backend.Backend;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: taking or picking the homework photo and handing it to the crop screen (TakePhotoActivity). */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    @Before
    public void setUp() throws Exception {
        signIn(Backend.start(null), "13800000117");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds a one-picture selection with the given path and mime type.
     */
    private static Intent picked(String path, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType(mimeType);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    @Test
    public void aPickedPhotoGoesToTheCropScreenWithItsKindOfCheck() {
        // from 2 must reach the crop screen unchanged.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class).putExtra("from", 2);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, open).setup().get();
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked("/sdcard/DCIM/page.png", "image/png"));

        Intent crop = started(activity);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(2, crop.getIntExtra("from", 0));
        // The picked path is passed on as a file URI.
        assertEquals(Uri.parse("file:///sdcard/DCIM/page.png"), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // a PNG is cropped to a PNG, a JPEG to a JPEG
        assertTrue(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath().endsWith("SampleCropImage.png"));
        // The photo screen finishes once it has handed the picture to the crop screen.
        assertTrue(activity.isFinishing());

        // Uses a fresh instance because the first one has finished; it reuses the same open
        // intent.
        TakePhotoActivity again = Robolectric.buildActivity(TakePhotoActivity.class, open).setup().get();
        again.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked("/sdcard/DCIM/page.jpg", "image/jpeg"));
        assertTrue(((Uri) started(again).getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath().endsWith("SampleCropImage.jpg"));
    }

    @Test
    public void aVisitorIsSentToRegistration() {
        // Clears the user that setUp signed in, which makes the caller a visitor.
        XswApplication.APP.user = null;
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        boolean registration = false;
        // started gives one intent per call and null when none are left. The loop drains all of
        // them, because other intents may come before the registration one.
        for (Intent next = started(activity); next != null; next = started(activity)) {
            registration |= next.getComponent() != null && next.getComponent().getClassName().equals(RegistActivity.class.getName());
        }
        assertTrue(registration);
        assertTrue(activity.isFinishing());
    }
}
