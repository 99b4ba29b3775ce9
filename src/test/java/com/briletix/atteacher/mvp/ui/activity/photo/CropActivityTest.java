package com.briletix.atteacher.mvp.ui.activity.photo;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The crop screen's error path: a cropped picture that cannot be read is reported and opens no result (CropActivity). */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void aCropThatCannotBeReadSaysRecognitionFailedAndOpensNothing() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File page = new File(dir, "page.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("from", 2)
                .putExtra(UCrop.EXTRA_INPUT_URI, Uri.fromFile(page))
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(dir, "SampleCropImage.png")));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();

        activity.setResultUri(Uri.fromFile(new File(dir, "missing.png")), 1f, 0, 0, 40, 20);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("识别失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }
}
