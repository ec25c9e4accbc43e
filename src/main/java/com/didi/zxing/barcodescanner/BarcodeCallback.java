package com.didi.zxing.barcodescanner;

/**
 * Receives each code the scanner decodes.
 */
public interface BarcodeCallback {

    void barcodeResult(CameraHelper result);
}
