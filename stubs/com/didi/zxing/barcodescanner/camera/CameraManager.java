/*
 * Stand-in for the scanner's camera manager (the camera is a device, not rebuilt here). It opens
 * the back camera (or camera 0) with the legacy camera API where there is one and the permission
 * is held, and starts its preview without showing it. Each frame that the camera hands to
 * onPreviewFrame goes to the callbacks waiting for frames; a one-shot callback gets one. Without a
 * camera the callbacks wait.
 */
package com.didi.zxing.barcodescanner.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import androidx.core.content.ContextCompat;

import com.didi.zxing.barcodescanner.SourceData;

import java.util.ArrayList;
import java.util.List;

import preview.OneShotPreviewCallback;

public class CameraManager implements Camera.PreviewCallback {

    private final Context context;
    private final List<OneShotPreviewCallback> callbacks = new ArrayList<>();
    private Camera camera;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void open() {
        if (camera != null || Camera.getNumberOfCameras() == 0
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // in use by another app: no frames
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void close() {
        callbacks.clear();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Hands the next frame (each frame, for a callback that is not one-shot) to the callback. */
    public void requestPreview(OneShotPreviewCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        SourceData frame = new SourceData(data, size.width, size.height);
        for (OneShotPreviewCallback callback : new ArrayList<>(callbacks)) {
            if (callback.oneShot()) {
                callbacks.remove(callback);
            }
            callback.onPreview(frame);
        }
    }
}
