/*
 * Callback that receives the result of one barcode scan.
 */
package scancallback;

import com.didi.zxing.barcodescanner.BarcodeResult;

public interface BarcodeScanListener {
    void onBarcodeScanned(BarcodeResult result);
}
