package com.didiglobal.driver.core.sdk.qr.zxing.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scan view that decodes the camera's preview frames with zxing and hands the first code it reads
 * to its ResultHandler on the main thread; resumeCameraPreview starts the next scan.
 */
public class QRScannerView extends QRScannerViewBase {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    /**
     * The reader for every code format; callers decoding their own pictures use it too.
     */
    public static final MultiFormatReader multiFormatReader = new MultiFormatReader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ResultHandler resultHandler;

    public QRScannerView(Context context) {
        super(context);
    }

    public QRScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
        requestPreviewFrame();
    }

    /**
     * Runs on the camera's thread. A frame without a code asks for the next one; a code ends this
     * scan until resumeCameraPreview.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        final ResultHandler handler = resultHandler;
        if (handler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final Result result = decode(data, size.width, size.height);
        if (result == null) {
            requestPreviewFrame();
            return;
        }
        resultHandler = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.handleResult(result);
            }
        });
    }

    /**
     * Reads a code from the luminance plane of a YUV preview frame; null when there is none.
     */
    private static Result decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        synchronized (multiFormatReader) {
            try {
                return multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return null;
            } finally {
                multiFormatReader.reset();
            }
        }
    }
}
