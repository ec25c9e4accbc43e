/*
 * Stand-in for the barcode scanner library's camera view (me.dm7.barcodescanner, not served by the
 * registry). The camera is a device: this view opens the back camera (or camera 0) with the legacy
 * camera API, shows its preview under the view finder that createViewFinderView makes, and asks
 * for one preview frame at a time, which the subclass gets as a Camera.PreviewCallback. Without a
 * camera, or without the permission to open it, the view stays idle.
 */
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private final IViewFinder viewFinder;
    private Camera camera;
    private SurfaceView preview;
    private boolean autoFocus = true;

    public BarcodeScannerView(Context context) {
        super(context);
        viewFinder = createViewFinderView(context);
        addView((View) viewFinder);
    }

    public BarcodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        viewFinder = createViewFinderView(context);
        addView((View) viewFinder);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void startCamera() {
        if (camera != null || Camera.getNumberOfCameras() == 0) {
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
            // no permission, or the camera is in use: nothing to show
            return;
        }
        setAutoFocus(autoFocus);
        preview = new SurfaceView(getContext());
        preview.getHolder().addCallback(this);
        addView(preview, 0);
    }

    public void stopCamera() {
        if (camera != null) {
            stopCameraPreview();
            camera.release();
            camera = null;
        }
        if (preview != null) {
            removeView(preview);
            preview = null;
        }
    }

    public void stopCameraPreview() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void resumeCameraPreview() {
        if (camera != null) {
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Keeps focusing on its own where the camera can; kept for the next camera.
     */
    public void setAutoFocus(boolean state) {
        autoFocus = state;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        String mode = state ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
        if (modes != null && modes.contains(mode)) {
            parameters.setFocusMode(mode);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            // no preview on this surface; frames still come
        }
        resumeCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }
}
