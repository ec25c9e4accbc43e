package com.didiglobal.driver.core.sdk.qr.zxing.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.camera.CameraOpener;
import app.camera2.CameraHandlerThread;
import app.camera2.CameraInfo;

/**
 * Camera part of the scan view: opens the back camera on a CameraHandlerThread, shows its preview
 * under the QrCodeFinderView overlay and asks for one preview frame at a time, which the subclass
 * gets as a Camera.PreviewCallback.
 */
public abstract class QRScannerViewBase extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private CameraInfo cameraInfo;
    private CameraHandlerThread cameraThread;
    private boolean flash;

    public QRScannerViewBase(Context context) {
        super(context);
    }

    public QRScannerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the first back camera (or camera 0); nothing happens on a device without a camera.
     */
    public void startCamera() {
        int cameraId = CameraOpener.findCameraId(-1);
        if (cameraId < 0) {
            return;
        }
        if (cameraThread == null) {
            cameraThread = new CameraHandlerThread(this);
        }
        cameraThread.openCamera(cameraId);
    }

    /**
     * Called on the main thread once the camera is open (null if it could not be opened): shows
     * its preview with the viewfinder on top.
     */
    public void setupCameraPreview(CameraInfo info) {
        cameraInfo = info;
        if (info == null) {
            return;
        }
        removeAllViews();
        SurfaceView preview = new SurfaceView(getContext());
        preview.getHolder().addCallback(this);
        addView(preview);
        addView(new QrCodeFinderView(getContext()));
        setFlash(flash);
    }

    public void stopCamera() {
        if (cameraInfo != null) {
            cameraInfo.camera.setOneShotPreviewCallback(null);
            cameraInfo.camera.stopPreview();
            cameraInfo.camera.release();
            cameraInfo = null;
        }
        if (cameraThread != null) {
            cameraThread.quit();
            cameraThread = null;
        }
    }

    /**
     * The camera is of no use here: its permission is not granted or the device has none.
     */
    public boolean shouldShowCameraHint() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || CameraOpener.findCameraId(-1) < 0;
    }

    public boolean getFlash() {
        return flash;
    }

    public void toggleFlash() {
        setFlash(!flash);
    }

    /**
     * Turns the torch on or off where the camera has one; the state is kept for the next camera.
     */
    public void setFlash(boolean on) {
        flash = on;
        if (cameraInfo == null) {
            return;
        }
        Camera.Parameters parameters = cameraInfo.camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            cameraInfo.camera.setParameters(parameters);
        }
    }

    /**
     * Asks the open camera for its next preview frame.
     */
    protected void requestPreviewFrame() {
        if (cameraInfo != null) {
            cameraInfo.camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (cameraInfo == null) {
            return;
        }
        try {
            cameraInfo.camera.setPreviewDisplay(holder);
            cameraInfo.camera.setDisplayOrientation(displayOrientation());
            cameraInfo.camera.startPreview();
            requestPreviewFrame();
        } catch (Exception e) {
            // no preview on this surface; the scan stays idle
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (cameraInfo != null) {
            cameraInfo.camera.stopPreview();
        }
    }

    /**
     * The rotation that shows the camera's picture upright on the current screen.
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraInfo.cameraId, info);
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
