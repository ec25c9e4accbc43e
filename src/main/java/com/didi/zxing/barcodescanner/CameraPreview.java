package com.didi.zxing.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.didi.zxing.barcodescanner.camera.CameraInstance;
import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * The scanner's camera preview: it opens the camera while the scanner runs and keeps the formats
 * to decode. The camera (stubs/) is a stand-in, so the frame shows no picture. Its state listener
 * interface is what the scan pages use.
 */
public class CameraPreview extends FrameLayout {

    public interface StateListener {
        void previewSized();

        void previewStarted();

        void previewStopped();

        void cameraError(Exception error);

        void cameraClosed();
    }

    private CameraInstance cameraInstance;
    private Set<BarcodeFormat> decodeFormats;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The open camera, null while the scanner is paused. */
    public CameraInstance getCameraInstance() {
        return cameraInstance;
    }

    public void resume() {
        if (cameraInstance == null) {
            cameraInstance = new CameraInstance(getContext());
            cameraInstance.open();
        }
    }

    public void pause() {
        if (cameraInstance != null) {
            cameraInstance.close();
            cameraInstance = null;
        }
    }

    /** The formats to decode, by name, comma separated (null: all that the decoder knows). */
    public void setDecodeFormats(String formats) {
        if (formats == null) {
            decodeFormats = null;
            return;
        }
        decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        for (String name : formats.split(",")) {
            decodeFormats.add(BarcodeFormat.valueOf(name.trim()));
        }
    }

    public Set<BarcodeFormat> getDecodeFormats() {
        return decodeFormats;
    }
}
