package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import experiment.ExperimentManager;

/**
 * The push registration carries the registry's tracking parameters (MapSource, DeviceInfoProvider):
 * with the SIM ready and the experiment asking for them, the SIM operator's MCC and MNC.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {

    @Test
    public void thePushRegistrationCarriesTheSimOperator() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The experiments are read from this test's application.
        ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", null);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_call_collect_device_info", "{\"allow\":true,\"params\":{\"mccmnc\":1}}").commit();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator("72405");
        // The push server (push_server_url) takes the registration.
        AtomicReference<JSONObject> registration = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8096), 0);
        server.createContext("/push/register", exchange -> {
            try {
                registration.set(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
                // not a registration
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            FcmManager.getInstance().registerWithServer();
            long end = System.currentTimeMillis() + 10_000;
            while (registration.get() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertNotNull(registration.get());
            JSONObject track = registration.get().getJSONObject("track");
            assertEquals("724", track.getString("data_mcc"));
            assertEquals("05", track.getString("data_mnc"));
        } finally {
            server.stop(0);
        }
    }
}
