/*
 * Immutable pair of an open Camera and its id. create returns null for a null camera instead of
 * letting the constructor's non-null check throw.
 */
package app.camera2;

import android.hardware.Camera;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class CameraInfo {

    public final Camera camera;

    public final int cameraId;

    private CameraInfo(@NonNull Camera camera, int cameraId) {
        //noinspection ConstantConditions
        Objects.requireNonNull(camera, "Camera cannot be null");

        this.camera = camera;
        this.cameraId = cameraId;
    }

    public static CameraInfo create(Camera camera, int cameraId) {
        if (camera == null) {
            return null;
        }
        return new CameraInfo(camera, cameraId);
    }

}
