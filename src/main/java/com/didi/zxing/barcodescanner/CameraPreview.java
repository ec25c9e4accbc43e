package com.didi.zxing.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera preview surface (the camera is a device that is not rebuilt here): a
 * plain frame that shows no picture. Its state listener interface is what the scan pages use.
 */
public class CameraPreview extends FrameLayout {

    public interface StateListener {
        void previewSized();

        void previewStarted();

        void previewStopped();

        void cameraError(Exception error);

        void cameraClosed();
    }

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
