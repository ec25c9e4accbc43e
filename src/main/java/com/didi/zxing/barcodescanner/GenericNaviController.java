package com.didi.zxing.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.didi.dqr.Result;
import com.didi.zxing.barcodescanner.camera.CameraInstance;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import preview.OneShotPreviewCallback;

/**
 * Runs the scanner of a scan page: asks for the camera permission, starts and stops the preview
 * and decodes its frames (zxing, in the preview's formats) until one holds a code, which goes to
 * the callback; pausing stops it. The camera itself is a stand-in (stubs/).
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
        CameraPreview preview = getCameraPreview();
        if (preview != null) {
            preview.resume();
        }
        for (CameraPreview.StateListener listener : stateListeners) {
            listener.previewSized();
            listener.previewStarted();
        }
        decodeNextFrame();
    }

    public CameraPreview getCameraPreview() {
        return barcodeView == null ? null : barcodeView.getBarcodeView();
    }

    private void decodeNextFrame() {
        CameraPreview preview = getCameraPreview();
        CameraInstance camera = preview == null ? null : preview.getCameraInstance();
        if (camera == null) {
            return;
        }
        camera.getCameraManager().requestPreview(new OneShotPreviewCallback() {
            @Override
            public void onPreview(SourceData sourceData) {
                if (!previewing) {
                    return;
                }
                Result result = decode(sourceData, preview);
                if (result == null) {
                    decodeNextFrame();
                } else if (callback != null) {
                    callback.barcodeResult(new CameraHelper(result));
                }
            }

            @Override
            public void onPreviewError(Exception e) {
                for (CameraPreview.StateListener listener : new ArrayList<>(stateListeners)) {
                    listener.cameraError(e);
                }
            }

            @Override
            public boolean oneShot() {
                return true;
            }
        });
    }

    private Result decode(SourceData frame, CameraPreview preview) {
        List<ResultPoint> points = new ArrayList<>();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (preview.getDecodeFormats() != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, preview.getDecodeFormats());
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) points::add);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        int width = frame.getWidth();
        int height = frame.getHeight();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.getData(), width, height, 0, 0, width, height, false);
        try {
            return new Result(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText());
        } catch (ReaderException e) {
            if (callback != null && !points.isEmpty()) {
                callback.possibleResultPoints(points);
            }
            return null;
        }
    }

    public void pause() {
        if (!previewing) {
            return;
        }
        previewing = false;
        CameraPreview preview = getCameraPreview();
        if (preview != null) {
            preview.pause();
        }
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
