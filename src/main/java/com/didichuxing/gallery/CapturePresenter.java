package com.didichuxing.gallery;

import android.app.Activity;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the device camera for the gallery's camera screens: shows its preview on a surface, takes a
 * picture into a JPEG file in the app's cache and hands back the file's Uri. Failures go to the
 * error listener.
 */
public class CapturePresenter {

    public interface CaptureErrorListener {
        void onError(CapturePresenter presenter, Exception e);
    }

    public interface CaptureResultListener {
        void onCaptureResult(CapturePresenter presenter, Uri photo);
    }

    private final Activity activity;
    private CaptureErrorListener errorListener;
    private Camera camera;

    private CapturePresenter(Activity activity) {
        this.activity = activity;
    }

    public static CapturePresenter create(Activity activity) {
        return new CapturePresenter(activity);
    }

    public void setErrorListener(CaptureErrorListener listener) {
        this.errorListener = listener;
    }

    /** Opens the first camera facing cameraType (Camera.CameraInfo's facing) and shows its preview. */
    public void startPreview(SurfaceHolder holder, int cameraType) {
        stop();
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == cameraType) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            stop();
            fail(e);
        }
    }

    public void takePhoto(final CaptureResultListener listener) {
        if (camera == null) {
            fail(new IOException("camera is not open"));
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    File file = new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    } catch (IOException e) {
                        fail(e);
                        return;
                    }
                    listener.onCaptureResult(CapturePresenter.this, Uri.fromFile(file));
                }
            });
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    /** Releases the camera; harmless when it is not open. */
    public void stop() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // the preview was not running
            }
            camera.release();
            camera = null;
        }
    }

    private void fail(Exception e) {
        if (errorListener != null) {
            errorListener.onError(this, e);
        }
    }
}
