package com.didi.payment.utilities.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.router.CodeScan;
import com.didi.payment.utilities.R;
import com.didi.zxing.barcodescanner.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

import app.router.RouterFacade;

/** A bill's bar code scanned on /zxing_bar_code goes back to the page that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ZXingBarCodeRouteTest {

    private static final int WIDTH = 1000;
    private static final int HEIGHT = 240;
    private static final String BILL = "23797404300001240200448056168623793601105800";

    /** Keeps the codes posted to the caller. */
    public static class Caller {
        String code;

        @Subscribe
        public void onCode(CodeScan scan) {
            code = scan.getCode();
        }
    }

    private final Caller caller = new Caller();

    @After
    public void stop() {
        EventBus.getDefault().unregister(caller);
    }

    @Test
    public void aBillCodeWithinTheLengthsGoesBackToTheCallerAndAShortOneIsSkipped() throws Exception {
        EventBus.getDefault().register(caller);
        ZXingBarCodeActivity scan = openScan();
        assertEquals(scan.getString(R.string.scan_bill_title_format, "Boleto"),
                ((TextView) scan.findViewById(R.id.tv_title)).getText().toString());

        frame(scan, "12345678901234");
        assertFalse(scan.isFinishing());
        assertNull(caller.code);

        frame(scan, BILL);
        assertTrue(scan.isFinishing());
        assertEquals(BILL, caller.code);
    }

    @Test
    public void aDarkRoomTurnsTheTorchOnUnlessTheDriverHasTurnedItOnByHand() throws Exception {
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(light);
        ZXingBarCodeActivity scan = openScan();
        View torch = scan.findViewById(R.id.torchBtn);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{50f}).build());
        assertFalse(scan.getTorchOn());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{30f}).build());
        assertTrue(scan.getTorchOn());

        torch.performClick();
        torch.performClick();
        torch.performClick();
        assertFalse(scan.getTorchOn());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{30f}).build());
        assertFalse(scan.getTorchOn());
    }

    /** Opens the scan page through its route, as a bill page does, with the camera allowed. */
    private static ZXingBarCodeActivity openScan() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.getRouter("wallet://one/zxing_bar_code").putExtra("isFromDa", 1).putExtra("minLength", 44)
                .putExtra("maxLength", 48).putExtra("title", "Boleto").start(host);
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ZXingBarCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZXingBarCodeActivity.class, intent).setup().get();
    }

    /** The camera's next preview frame: the interleaved 2 of 5 code across its middle (NV21). */
    private static void frame(ZXingBarCodeActivity scan, String digits) throws Exception {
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
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        CameraManager scanner = scan.getMCaptureManager().getCameraPreview().getCameraInstance().getCameraManager();
        scanner.onPreviewFrame(frame, camera);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
