package scanresult;

import com.google.zxing.BarcodeFormat;

/**
 * A code read by the scanner: its text and its format.
 */
public class ScanResult {

    private String content;

    private BarcodeFormat barcodeFormat;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBarcodeFormat(BarcodeFormat barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }
}
