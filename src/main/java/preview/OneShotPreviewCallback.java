package preview;

import com.didi.zxing.barcodescanner.SourceData;

/**
 * Receives camera preview frames asked for through the scanner's camera manager: one frame when
 * {@link #oneShot()} is true, each frame until the camera closes when it is false.
 */
public interface OneShotPreviewCallback {

    void onPreview(SourceData sourceData);

    void onPreviewError(Exception e);

    boolean oneShot();
}
