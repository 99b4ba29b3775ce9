/*
 * Shows a camera's preview on this view's surface, started by whichever comes last: setCamera with
 * a valid surface, or surfaceCreated with a camera already set. It only starts and stops the
 * preview and never opens or releases the camera, which stays with the caller.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.briletix.atteacher.app.utils.LogUtil;

import java.io.IOException;

/**
 * 相机预览：设置相机后在自己的 Surface 上预览，设为 null 时停止预览
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        // Stop the outgoing camera's preview before swapping, so passing null or a new camera
        // leaves no preview running on the old one.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        mCamera = camera;
        if (mCamera != null && getHolder().getSurface().isValid()) {
            startPreview(getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // Fixed 90-degree rotation; a failed setPreviewDisplay is only logged and the preview
            // does not start.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            LogUtil.d("Dev", "预览失败 " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
