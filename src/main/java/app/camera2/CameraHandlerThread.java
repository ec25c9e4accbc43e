/*
 * Opens a camera on its own background thread, then hands the result to the preview view on the
 * main thread. The constructor starts the thread, so openCamera can post to its looper right away.
 */
package app.camera2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.didiglobal.driver.core.sdk.qr.zxing.view.QRScannerViewBase;

import app.camera.CameraOpener;

public class CameraHandlerThread extends HandlerThread {

    private QRScannerViewBase previewView;

    public CameraHandlerThread(QRScannerViewBase view) {
        super("CameraHandlerThread");
        previewView = view;
        // start() must come before getLooper() in openCamera; without it there would be no looper
        // to post to.
        start();
    }

    public void openCamera(final int cameraId) {
        new Handler(getLooper()).post(new Runnable() {

            @Override
            public void run() {
                final Camera camera = CameraOpener.openCamera(cameraId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        // CameraInfo.create returns null if the camera did not open, so
                        // setupCameraPreview can receive null.
                        previewView.setupCameraPreview(CameraInfo.create(camera, cameraId));
                    }
                });
            }
        });
    }

}
