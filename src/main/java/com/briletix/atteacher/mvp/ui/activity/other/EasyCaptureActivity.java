/*
 * A CameraView tied to this activity's lifecycle feeds each preview frame to a processor. The
 * processor decodes the frame with one shared ZXing reader and posts any text to the main thread.
 * There onScanned sets the done flag, returns the text and closes the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.otaliastudios.cameraview.CameraView;

/**
 * 扫一扫：在相机预览帧中识别二维码，识别到的文字以 SCAN_RESULT 返回给打开者
 */
public class EasyCaptureActivity extends AppCompatActivity {
    /**
     * One reader serves every frame; decode resets it after each attempt, so no state carries from
     * one frame to the next.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * onScanned sets this on the main thread. Both the frame processor and onScanned check it, so
     * work stops once a result is delivered.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraView camera = new CameraView(this);
        setContentView(camera);
        camera.setLifecycleOwner(this);
        camera.addFrameProcessor(frame -> {
            // Frames whose data is not a byte array are skipped, because decode reads raw NV21
            // bytes.
            if (done || frame.getDataClass() != byte[].class) return;
            String text = decode(frame.getData(), frame.getSize().getWidth(), frame.getSize().getHeight());
            // Several frames can decode before done is seen as set, so onScanned may be posted
            // more than once.
            if (text != null) runOnUiThread(() -> onScanned(text));
        });
    }

    /** 预览帧（NV21，亮度在前 width*height 字节）中的二维码文字，没有则为 null */
    String decode(byte[] frame, int width, int height) {
        try {
            // The crop spans the whole frame, from 0,0 to width by height, and the final false
            // leaves it unmirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            // A frame with no code gives null, which the frame processor ignores. Any other
            // exception is not caught here.
            return null;
        } finally {
            reader.reset();
        }
    }

    void onScanned(String text) {
        // Only the first posted result gets through; later ones return here.
        if (done) return;
        done = true;
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        finish();
    }
}
