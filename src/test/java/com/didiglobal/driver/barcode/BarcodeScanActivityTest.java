package com.didiglobal.driver.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.jalvalio.webview.container.FusionWebViewBridgeTest;
import com.didiglobal.driver.barcode.widget.BarcodeScanView;
import com.didiglobal.driver.core.sdk.hybrid.module.ImageModule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.barcode.detect.NativeLoader;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;
import scanresult.ScanResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * A web page asks for a bill's barcode (ImageModule's boletoBarCodeScan): the registry's navigator
 * opens the scan page, which reads the barcode from the camera and hands it back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanActivityTest {

    private static final int WIDTH = 1000;
    private static final int HEIGHT = 240;
    private static final String BILL = "23797404300001240200448056168623793601105800";

    private FusionWebViewBridgeTest.Page page;
    private FusionWebView webView;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void openPage() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        page = open(Robolectric.buildActivity(FusionWebViewBridgeTest.Page.class));
        webView = page.getWebView();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A device has the scanner's native libraries; the host has none (the stand-in needs none).
        NativeLoader.loadFailed = false;
    }

    @Test
    public void aScannedBillBarcodeReachesThePage() throws Exception {
        BarcodeScanActivity scan = openScanFromPage();
        BarcodeScanView scanner = scan.findViewById(R.id.barcode_scan_view);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);

        scanner.onPreviewFrame(frameOf(BILL), camera);
        idle();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(BILL, result.getStringExtra("intent_barcode_result"));

        ImageModule module = (ImageModule) webView.getModuleInstance(ImageModule.class);
        module.handleActivityResult(131, Activity.RESULT_OK, result);
        String answer = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:DidiJSBridge.callback(12, 0 ,";
        assertTrue(answer.startsWith(prefix));
        assertEquals(BILL,
                new JSONObject(answer.substring(prefix.length(), answer.length() - 2)).getString("barcode"));
    }

    @Test
    public void aShortCodeIsRefusedAndManualInputClosesWithoutResult() throws Exception {
        BarcodeScanActivity scan = openScanFromPage();

        ScanResult shortCode = new ScanResult();
        shortCode.setContent("12345678901234");
        scan.handleResult(shortCode);
        idle();
        assertFalse(scan.isFinishing());
        assertEquals(scan.getString(R.string.driver_base_boleto_scan_token_invalid), ShadowToast.getTextOfLatestToast());

        scan.findViewById(R.id.boleto_scan_manual).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertNull(shadowOf(scan).getResultIntent());
    }

    private BarcodeScanActivity openScanFromPage() throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "ImageModule", "boletoBarCodeScan", "{}", 12);
        idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(131, started.requestCode);
        assertEquals(BarcodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
        return open(Robolectric.buildActivity(BarcodeScanActivity.class, started.intent));
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller.setup());
        return controller.get();
    }

    @After
    public void closePages() {
        // The scanner lets its camera go as its page closes.
        for (ActivityController<?> each : opened) {
            each.pause().stop().destroy();
        }
    }

    /**
     * A camera preview frame (NV21: the luminance plane, then the colour plane) showing the
     * interleaved 2 of 5 barcode across its middle.
     */
    private static byte[] frameOf(String digits) throws Exception {
        BitMatrix matrix = new ITFWriter().encode(digits, BarcodeFormat.ITF, WIDTH, HEIGHT / 2);
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int row = y - HEIGHT / 4;
                boolean bar = row >= 0 && row < matrix.getHeight() && x < matrix.getWidth() && matrix.get(x, row);
                frame[y * WIDTH + x] = bar ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
