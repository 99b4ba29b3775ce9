/*
 * Robolectric tests for the crop screen when recognition fails. The first test builds CropActivity
 * directly and hands it a result file that does not exist. The second test walks from the home
 * screen's find tab through maths checking and then English checking. Each goes to the photo
 * screen, then to the crop screen, and taps crop. Both tests expect the failure toast. The first
 * also checks that no next screen was started.
 */
package com.briletix.atteacher.mvp.ui.activity.photo;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.openHome;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.briletix.atteacher.mvp.ui.activity.english.EnglishCheckActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathCheckActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The crop screen's error path: a cropped picture that cannot be read, or a recognition the service does not answer, is reported and opens no result (CropActivity). */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aCropThatCannotBeReadSaysRecognitionFailedAndOpensNothing() throws Exception {
        // Writes a real 40 × 20 PNG as the crop input, so the screen opens on a readable picture.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File page = new File(dir, "page.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("from", 2)
                .putExtra(UCrop.EXTRA_INPUT_URI, Uri.fromFile(page))
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(dir, "SampleCropImage.png")));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();

        // Points the result at a file that was never written, so reading the cropped picture
        // fails. The other arguments cover the whole 40 × 20 picture at offset 0, 0 with ratio 1.
        activity.setResultUri(Uri.fromFile(new File(dir, "missing.png")), 1f, 0, 0, 40, 20);
        // The toast comes after some asynchronous work, so the test waits for any toast before it
        // checks the text.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("识别失败，请重试", ShadowToast.getTextOfLatestToast());
        // started returns null here, which means no result screen was opened.
        assertNull(started(activity));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMathsOrEssayPhotoFromTheFindTabThatTheServiceDoesNotCheckSaysRecognitionFailed() throws Exception {
        // The backend started here is the service whose error the test expects for the recognition
        // request.
        signIn(Backend.start(null), "13800000121");
        HomeActivity home = openHome();
        tap(viewWithText(home, "发现"));
        tap(viewWithText(home, "数学批改"));
        // Robolectric only records the intent that home started, so the test builds the maths
        // screen from that intent.
        MathCheckActivity maths = Robolectric.buildActivity(MathCheckActivity.class, started(home)).setup().get();
        tap(maths.findViewById(R.id.iv_math));
        pickCropAndSeeRecognitionFail(started(maths));

        // The same home screen is still on the find tab, so it can start the English checking
        // screen next.
        tap(viewWithText(home, "英语批改"));
        EnglishCheckActivity english = Robolectric.buildActivity(EnglishCheckActivity.class, started(home)).setup().get();
        tap(english.findViewById(R.id.iv_english));
        pickCropAndSeeRecognitionFail(started(english));
    }

    /** Picks a page on the photo screen this intent opens and crops it as it is; the service's error ends in the app's message. */
    private static void pickCropAndSeeRecognitionFail(Intent photo) throws Exception {
        // Both calls write to page.png, and the second call overwrites the first call's 400 × 200
        // picture.
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(page.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, photo).setup().get();
        // Passes in the result the picture library returns for a chosen picture.
        camera.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // visible() lays out the crop view so that it loads the bitmap; cropping can only be
        // tapped once the bitmap exists.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started(camera)).setup().visible().get();
        UCropView view = crop.findViewById(com.luck.picture.lib.R.id.ucrop);
        until(() -> view.getCropImageView().getViewBitmap() != null);
        // Clears the earlier toasts so that one left over from the maths pass cannot satisfy the
        // wait.
        ShadowToast.reset();
        // Tapping the crop menu item crops the picture and sends it for recognition.
        Shadows.shadowOf(crop).clickMenuItem(com.luck.picture.lib.R.id.menu_crop);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("识别失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
