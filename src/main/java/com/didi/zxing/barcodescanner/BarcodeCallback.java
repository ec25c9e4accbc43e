package com.didi.zxing.barcodescanner;

import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * Receives each code the scanner decodes, and the points of a code it saw in a frame without
 * decoding it.
 */
public interface BarcodeCallback {

    void barcodeResult(CameraHelper result);

    default void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
