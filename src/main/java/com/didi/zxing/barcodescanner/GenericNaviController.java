package com.didi.zxing.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the scanner of a scan page: asks for the camera permission, starts and stops the preview
 * and hands decoded codes to the callback. The camera itself is a stand-in (no device is driven
 * here): starting the preview only reports the state, and no frame is decoded.
 */
public class GenericNaviController {

    private static final int REQUEST_CAMERA = 250;

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private final List<CameraPreview.StateListener> stateListeners = new ArrayList<>();
    private BarcodeCallback callback;
    private boolean previewing;

    public GenericNaviController(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    public void setBarcodeCallback(BarcodeCallback callback) {
        this.callback = callback;
    }

    public void addStateListener(CameraPreview.StateListener listener) {
        stateListeners.add(listener);
    }

    public void resume() {
        if (activity == null || previewing) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        previewing = true;
        for (CameraPreview.StateListener listener : stateListeners) {
            listener.previewSized();
            listener.previewStarted();
        }
    }

    public void pause() {
        if (!previewing) {
            return;
        }
        previewing = false;
        if (barcodeView != null) {
            barcodeView.setTorchOff();
        }
        for (CameraPreview.StateListener listener : stateListeners) {
            listener.previewStopped();
        }
    }

    public void destroy() {
        pause();
        for (CameraPreview.StateListener listener : stateListeners) {
            listener.cameraClosed();
        }
        stateListeners.clear();
        callback = null;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            resume();
        }
    }
}
