package camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import java.io.IOException;
import java.util.List;

/**
 * The face check's camera: opens the front camera (or the first one there is) with the supported
 * preview size nearest the one asked for, and hands its preview to the renderer's texture and its
 * frames to the screen. The texture and the frame callback may be given before or after open.
 */
public class CameraController {

    private final int wantedWidth;
    private final int wantedHeight;
    public int previewWidth;
    public int previewHeight;

    private Camera camera;
    private final Camera.CameraInfo info = new Camera.CameraInfo();
    private SurfaceTexture previewTexture;
    private Camera.PreviewCallback previewCallback;

    public CameraController(int screenWidth, int screenHeight, int previewWidth, int previewHeight) {
        this.wantedWidth = previewWidth;
        this.wantedHeight = previewHeight;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    /** Opens the camera facing the user when front is set; a device without camera stays closed. */
    public void open(Activity activity, boolean front) {
        release();
        int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return;
        }
        int id = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                break;
            }
        }
        Camera.getCameraInfo(id, info);
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        Camera.Parameters params = camera.getParameters();
        Camera.Size size = nearestSize(params.getSupportedPreviewSizes());
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }
        params.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(params);
        camera.setDisplayOrientation(displayOrientation(activity));
        if (previewTexture != null) {
            setPreviewTexture(previewTexture);
            if (camera == null) {
                return;
            }
        }
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    private Camera.Size nearestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (best == null || distance(size) < distance(best)) {
                best = size;
            }
        }
        return best;
    }

    private int distance(Camera.Size size) {
        return Math.abs(size.width - wantedWidth) + Math.abs(size.height - wantedHeight);
    }

    private int displayOrientation(Activity activity) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (isFrontFacing()) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
        if (camera != null) {
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                release();
            }
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /** True while an open camera faces the user. */
    public boolean isFrontFacing() {
        return camera != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getCameraOrientation() {
        return info.orientation;
    }

    /** A camera mounted the other way round from its side's usual 270 (front) or 90 (back). */
    public boolean isInverted() {
        return info.orientation != (isFrontFacing() ? 270 : 90);
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
