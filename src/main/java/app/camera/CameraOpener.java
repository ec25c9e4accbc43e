/*
 * Picks a camera index and opens it with android.hardware.Camera; openCamera returns null when
 * findCameraId gives -1. A negative argument selects the first back-facing camera, and a
 * non-negative one is used directly as the camera index.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * 摄像头打开封装：以cameraFacing打开摄像头，并处理默认找不到就回退第0个的情况。
 */
public final class CameraOpener {

    public static int findCameraId(int cameraFacing) {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w("OpenCameraInterface", "No cameras!");
            return -1;
        }
        boolean explicitRequest = cameraFacing >= 0;
        if (!explicitRequest) {
            // 先找后置
            int index = 0;
            while (index < numCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(index, cameraInfo);
                if (cameraInfo.facing == 0) { // CAMERA_FACING_BACK
                    break;
                }
                index++;
            }
            cameraFacing = index;
        }
        // 若找不到就默认为0；若显式请求失败则报错
        if (cameraFacing < numCameras) {
            return cameraFacing;
        }
        // Reached only when the index is out of range. With 2 cameras, an explicit 5 gives -1,
        // while a search that found no back camera leaves index at 2 and falls back to 0.
        return explicitRequest ? -1 : 0;
    }

    public static Camera openCamera(int cameraFacing) {
        int cameraId = findCameraId(cameraFacing);
        if (cameraId == -1) {
            return null;
        }
        return Camera.open(cameraId);
    }
}
