package com.briletix.atteacher.mvp.ui.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Job: pick a video from the device (SelectVideoActivity; no screen of the app opens it): the
 * media store's videos within the caller's length range are listed, and the tapped one is copied
 * into the app's cache and its path and duration are handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {

    /** A video kept in the device's media store, whose bytes are these. */
    private static Uri video(String name, long duration, byte[] bytes) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, duration);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    @Test
    public void theTappedVideoIsCopiedAndHandedBack() {
        byte[] bytes = {9, 8, 7, 6, 5};
        video("lesson2.mp4", 95000L, bytes);
        video("clip.mp4", 30000L, new byte[]{1}); // shorter than the caller allows

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class)
                .putExtra("min_video_duration", 60 * 1000).putExtra("max_video_duration", 300 * 1000);
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.crop_mediaview)).getChildAt(0);
        AccountTestSupport.until(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());

        SocialTestSupport.item(grid, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(95000L, result.getLongExtra("duration", 0));
        String path = result.getStringExtra("crop_path");
        assertTrue(path.endsWith(".mp4"));
        assertArrayEquals(bytes, readAll(path));
    }

    private static byte[] readAll(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
