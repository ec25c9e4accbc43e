package com.didichuxing.gallery;

/**
 * Back camera screen for card photos; returns the photo Uri as the result data.
 */
public class CardMaskCameraPreviewActivity extends FaceMaskCameraPreviewActivityV2 {
    @Override
    protected int getCameraType() {
        return android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
    }
}
