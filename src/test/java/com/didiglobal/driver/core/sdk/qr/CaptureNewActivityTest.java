package com.didiglobal.driver.core.sdk.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.didiglobal.driver.core.sdk.qr.zxing.view.QRScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import app.tracking2.ShadowMMKV;

import scan.ScanLauncher;

/**
 * ScanLauncher opens the scan screen for a result; the screen keeps scanning past frames without a
 * code and hands the first code it reads back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CaptureNewActivityTest {

    private static final int SIZE = 200;

    @Test
    public void readsACodeFromThePreviewAndReturnsIt() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScanLauncher.launch(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(130, started.requestCode);
        assertEquals(CaptureNewActivity.class.getName(), started.intent.getComponent().getClassName());

        CaptureNewActivity activity = Robolectric.buildActivity(CaptureNewActivity.class, started.intent).setup().get();
        QRScannerView scanner = activity.findViewById(R.id.scanner);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);

        byte[] blank = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(blank, (byte) 200);
        scanner.onPreviewFrame(blank, camera);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        scanner.onPreviewFrame(frameOf("pair:driver-42"), camera);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("pair:driver-42", result.getStringExtra("intent_qr_result"));
    }

    /**
     * A camera preview frame (NV21: the luminance plane, then the colour plane) showing the code.
     */
    private static byte[] frameOf(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
