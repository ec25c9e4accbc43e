/*
 * Turns device orientation events into a camera rotation angle for the camera held by
 * CameraHelper. Each event is rounded to a multiple of 90 and combined with the camera's mounting
 * orientation, which is mirrored for the front camera. The result goes into a field that
 * getRotation reads; it stays 0 until the first usable event.
 */
package app.appeal.events;

import android.content.Context;
import android.hardware.Camera;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;

import camera.CameraHelper;
import common.Logger;

public class CameraRotationListener extends OrientationEventListener {
    private final CameraHelper cameraSource;
    private int rotation;

    public CameraRotationListener(Context context, @NonNull CameraHelper cameraSource) {
        super(context);
        this.cameraSource = cameraSource;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Skips events where the device is flat or its orientation can't be determined, leaving
        // the last rotation in place.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraSource.getCameraId(), info);
            // Rounds to the nearest multiple of 90: 130 gives (175 / 90) * 90 = 90, and 350 gives
            // 395 / 90 * 90 = 360, which the modulo below reduces.
            orientation = (orientation + 45) / 90 * 90;
            int rotation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front cameras rotate the other way: mounting 270 and device 90 give (270 - 90 +
                // 360) % 360 = 180.
                rotation = (info.orientation - orientation + 360) % 360;
            } else {
                // Back camera example: mounting 90 and device 360 give 450 % 360 = 90.
                rotation = (info.orientation + orientation) % 360;
            }
            this.rotation = rotation;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public int getRotation() {
        return rotation;
    }
}
