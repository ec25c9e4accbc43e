/*
 * Stand-in for the scanner's camera instance (the camera is a device, not rebuilt here): it opens
 * and closes the camera through its CameraManager on the calling thread.
 */
package com.didi.zxing.barcodescanner.camera;

import android.content.Context;

public class CameraInstance {

    private final CameraManager cameraManager;

    public CameraInstance(Context context) {
        cameraManager = new CameraManager(context);
    }

    public void open() {
        cameraManager.open();
    }

    public void close() {
        cameraManager.close();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
