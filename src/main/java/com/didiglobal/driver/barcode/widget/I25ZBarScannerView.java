/*
 * Decodes interleaved 2-of-5 barcodes from camera preview frames with a ZBar scanner that has
 * every other symbology disabled. Each frame passes to onPreviewFrame, which can first ask
 * BarcodeLocator for a crop region, scans that crop, then falls back to the whole frame, and
 * re-arms a one-shot preview callback whenever nothing usable is found. A hit is posted to the
 * main thread, where the handler is taken and cleared and the preview stopped, so one result is
 * delivered per setResultHandler or resumeScanning call. Native load failures are recorded in
 * static flags and make later frames, and later setups, return early.
 */
package com.didiglobal.driver.barcode.widget;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.didi.dqr.IoUtils;
import com.didiglobal.driver.util.OmegaUtil;

import app.barcode.detect.BarcodeLocator;
import app.barcode.detect.NativeLoader;
import config.ConfigManager;
import scanresult.BarcodeFormatMapper;
import scanresult.ScanResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import me.dm7.barcodescanner.core.BarcodeScannerView;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class I25ZBarScannerView extends BarcodeScannerView {
    private ImageScanner scanner;
    private ResultHandler resultHandler;
    /**
     * Turned off for good on this instance after any exception while processing a frame, so later
     * frames skip the locator step.
     */
    private boolean decodeEnabled;
    /**
     * Guards the scanning-event tracking so it fires once until resetResultReported is called;
     * both the locator and a full decode can set it.
     */
    private boolean resultReported;
    /**
     * The last crop region found is kept across frames, so a frame with no locator result still
     * tries the previous region.
     */
    private Rect cropRect;

    static {
        // Runs once per class load, before any instance runs setupScanner or receives frames.
        NativeLoader.init();
        IoUtils.init();
    }

    /**
     * Returns null when the locator is disabled or its library failed to load, which leaves
     * cropRect unchanged.
     */
    private BarcodeLocator.LocatorResult decodeFrame(byte[] data, int w, int h) {
        if (IoUtils.loadFailed || !decodeEnabled) {
            return null;
        }
        BarcodeLocator.LocatorResult result = BarcodeLocator.detect(data, w, h);
        if (!resultReported && result != null && result.valid) {
            resultReported = true;
            OmegaUtil.trackBoletoScanningActionClick();
            OmegaUtil.trackBoletoScanningRealClick();
        }
        return result;
    }

    public I25ZBarScannerView(Context context) {
        super(context);
        setupScanner();
    }

    public I25ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupScanner();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void resetResultReported() {
        resultReported = false;
    }

    /**
     * Both reinstalls the handler, which postResult cleared, and resumes the preview, which
     * postResult stopped; scanning needs both.
     */
    public void resumeScanning(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        resumeCameraPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Returning here leaves the one-shot callback unarmed, so frames stop arriving until the
        // preview is resumed.
        if (resultHandler == null || NativeLoader.loadFailed) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;

            BarcodeLocator.LocatorResult locatorResult = decodeFrame(data, width, height);
            cropRect = locatorResult != null && locatorResult.cropRect != null ? locatorResult.cropRect : cropRect;
            int hit = 0; // number of symbols found, 0 when nothing was decoded
            if (cropRect != null) {
                byte[] cropData = BarcodeLocator.cropNv21(data, width, height, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                // Y800 is an 8-bit grayscale format; the crop is passed to ZBar as a single
                // luminance plane of the crop's size.
                Image cropBarcode = new Image(cropRect.width(), cropRect.height(), "Y800");
                cropBarcode.setData(cropData);
                hit = scanner.scanImage(cropBarcode);
                if (hit != 0) {
                    System.out.println("crop hit!!!!!!!!!");
                }
            }

            if (hit == 0) {
                // The full NV21 buffer is passed while the image size is width by height, so only
                // the leading luminance plane of that size matches the declared format.
                Image barcode = new Image(width, height, "Y800");
                barcode.setData(data);
                hit = scanner.scanImage(barcode);
            }


            // No symbol in the crop or the full frame re-arms the one-shot callback, so exactly
            // one more frame will be delivered.
            if (hit == 0) {
                camera.setOneShotPreviewCallback(this);
                return;
            }

            ScanResult ruselt = obtainResult();
            if (ruselt == null || TextUtils.isEmpty(ruselt.getContent())) {
                camera.setOneShotPreviewCallback(this);
                return;
            }

            if (!resultReported) {
                resultReported = true;
                OmegaUtil.trackBoletoScanningActionClick();
            }
            postResult(ruselt);
        } catch (Throwable e) {
            // Turning off the locator after an error leaves only the ZBar path on later frames;
            // the callback is re-armed so scanning goes on.
            decodeEnabled = false;
            try {
                camera.setOneShotPreviewCallback(this);
            } catch (Exception ignored) {
                // ignored
            }
            e.printStackTrace();
        }
    }

    /**
     * Takes the first symbol whose data decodes to non-empty UTF-8 text; when none qualifies, the
     * returned result has no content, and the caller treats that as a miss.
     */
    private ScanResult obtainResult() {
        ScanResult ruselt = new ScanResult();
        SymbolSet syms = scanner.getResults();
        for (Symbol sym : syms) {
            String symData = new String(sym.getDataBytes(), StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(symData)) {
                ruselt.setContent(symData);
                ruselt.setBarcodeFormat(BarcodeFormatMapper.fromZbarType(sym.getType()));
                break;
            }
        }
        return ruselt;
    }

    /**
     * Handing the result to the main thread keeps handleResult and stopCameraPreview off the
     * preview callback thread.
     */
    private void postResult(final ScanResult ruselt) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The handler is read and cleared together, so a second posted result that runs
                // later finds null and is dropped.
                ResultHandler tmpResultHandler = resultHandler;
                resultHandler = null;
                stopCameraPreview();
                if (tmpResultHandler != null) {
                    tmpResultHandler.handleResult(ruselt);
                }
            }
        });
    }

    public void setupScanner() {
        if (NativeLoader.loadFailed) {
            return;
        }
        try {
            scanner = new ImageScanner();
            // A density of 2 makes ZBar scan every second row and column; config 0 applies to all
            // symbologies.
            scanner.setConfig(0, Config.X_DENSITY, 2);
            scanner.setConfig(0, Config.Y_DENSITY, 2);
            // Every symbology is disabled first, then only I25 is enabled, with a minimum length
            // of 40 characters.
            scanner.setConfig(0, Config.ENABLE, 0);
            scanner.setConfig(Symbol.I25, Config.ENABLE, 1);
            scanner.setConfig(Symbol.I25, Config.MIN_LEN, 40);

        } catch (Throwable e) {
            e.printStackTrace();
            // The static flag makes every later setupScanner call and every onPreviewFrame call
            // skip ZBar on all instances.
            NativeLoader.loadFailed = true;
            HashMap<String, Object> tags = new HashMap<>();
            tags.put("error", e.getCause() != null ? e.getCause() : e);
            OmegaUtil.trackScanZbarSoLoadError(tags);
        }

        // Autofocus and the locator switch are still applied when the scanner could not be
        // created.
        setAutoFocus(true);
        decodeEnabled = ConfigManager.getInstance().isBarcodeLocatorEnabled();
    }

    public interface ResultHandler {

        void handleResult(ScanResult result);
    }
}
