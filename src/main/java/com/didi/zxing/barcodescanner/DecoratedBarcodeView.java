package com.didi.zxing.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner view of the scan page: it holds the camera preview and switches the torch. With the
 * camera stand-in the torch has no lamp to light; its state and listener still follow the calls.
 */
public class DecoratedBarcodeView extends FrameLayout {

    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    private final CameraPreview barcodeView;
    private TorchListener torchListener;

    public DecoratedBarcodeView(Context context) {
        this(context, null);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new CameraPreview(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CameraPreview getBarcodeView() {
        return barcodeView;
    }

    public void setTorchListener(TorchListener listener) {
        torchListener = listener;
    }

    public void setTorchOn() {
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void setTorchOff() {
        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }
}
