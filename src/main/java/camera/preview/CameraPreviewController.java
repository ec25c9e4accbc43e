/*
 * Connects a capture activity to a highlight overlay on a camera preview screen. The constructor
 * restores camera id, zoom factor and focus distance from a Bundle, and saveState writes them back
 * under the same keys, so the values survive the activity being recreated. Camera open, close and
 * preview-stop events drive the overlay's timer, and drawOverlay paints the overlay onto the
 * preview canvas. Zoom and flash are reported as unsupported, and several lifecycle and control
 * callbacks do nothing.
 */
package camera.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import com.didiglobal.driver.core.sdk.qr.CaptureExtendActivity;
import com.didiglobal.driver.core.sdk.qr.camera3.preview.PreviewUiDelegate;

import app.scan.overlay.ScanHighlighter;

/**
 * 摄像头pre view页UI
 */
public class CameraPreviewController implements PreviewUiDelegate {
    private final CaptureExtendActivity activity;

    private final ScanHighlighter overlay;

    /**
     * Restored from and saved under the key zoom_factor, and changed only through setZoomFactor.
     */
    private int zoomFactor = 0;

    private float focusDistance = 0.0f;

    /**
     * Turning the highlight off in onHighlightChanged clears this flag and restores the screen
     * brightness.
     */
    private boolean flashEnabled;

    private int cameraId = 0;

    /**
     * The overlay is built before any state is restored; with a null savedInstanceState all three
     * stored values keep their defaults of 0.
     */
    public CameraPreviewController(CaptureExtendActivity activity,
                                   Bundle savedInstanceState) {
        this.activity = activity;
        overlay = new ScanHighlighter(activity);

        // These keys must match the ones written in saveState, and any missing key falls back to 0
        // or 0.0f.
        if (savedInstanceState != null) {
            cameraId = savedInstanceState.getInt("cameraId", 0);
            zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
            focusDistance = savedInstanceState.getFloat("focus_distance", 0.0f);
        }
    }

    /**
     * Only flippedX is used. When it is false while flashEnabled is set, brightness is lowered
     * once and the flag is cleared, so a repeat call does nothing more. The overlay highlight is
     * then set to flippedX in every case.
     */
    @Override
    public void onHighlightChanged(boolean flippedX, boolean flippedY) {
        if (!flippedX && flashEnabled) {
            activity.setScreenBrightness(false);
            flashEnabled = false;
        }
        overlay.setHighlight(flippedX);
    }

    public void release() {
        if (overlay != null) {
            overlay.release();
        }
    }

    /**
     * Writes the same three keys that the constructor reads; the bundle must be non-null.
     */
    public void saveState(Bundle bundle) {
        bundle.putInt("cameraId", cameraId);
        bundle.putInt("zoom_factor", zoomFactor);
        bundle.putFloat("focus_distance", focusDistance);
    }

    /**
     * Passes the open result straight to the overlay timer.
     */
    @Override
    public void cameraOpened(boolean isOpen) {
        overlay.startTimer(isOpen);
    }

    @Override
    public boolean isZoomSupported() {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void setFlashMode(String flashMode, boolean fishMode) {
    }

    /**
     * cameraClosed and previewStopped both reset the overlay timer, so either event stops its run.
     */
    @Override
    public void cameraClosed() {
        overlay.resetTimer();
    }

    @Override
    public void setFocusDistance(float distance) {
        this.focusDistance = distance;
    }

    @Override
    public float getFocusDistance() {
        return focusDistance;
    }

    @Override
    public void setZoomFactor(int zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    @Override
    public boolean isFlashSupported() {
        return false;
    }

    @Override
    public String getFlashMode(boolean isOpen) {
        return "";
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public String getZoomText() {
        return "0";
    }

    @Override
    public void setTorch(boolean isOpen) {
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        overlay.drawHighlight(canvas);
    }

    @Override
    public void onPause() {
    }

    /**
     * Always returns null, so callers must handle a missing preview size.
     */
    @Override
    public Pair<Integer, Integer> getPreviewSize() {
        return null;
    }

    @Override
    public void previewStopped() {
        overlay.resetTimer();
    }

    @Override
    public void onResume() {
    }

    /**
     * The activity itself serves as the context.
     */
    @Override
    public Context getContext() {
        return activity;
    }
}
