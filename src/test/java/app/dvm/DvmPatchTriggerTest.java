package app.dvm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.VoiceFacade;
import app.omega.DriverStatusManager;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The driver going online (the start-off request answered by a local back end) is a driver state
 * change: the registry's patch trigger asks each engine's Dart side (through the patch plugin that
 * the engine's generated registrant attached) to pull its patches again, but only while the
 * experiment allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DvmPatchTriggerTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        DriverStatusManager.getInstance().setOnline(false);
    }

    @Test
    public void goingOnlinePullsThePatchesWhenTheExperimentAllows() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gw/driver/dSetOnlineStatus", exchange -> {
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gw");

        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "com.didi.dvm.patch.dvm_patch");
        List<String> told = new ArrayList<>();
        dart.setMethodCallHandler((call, result) -> told.add(call.method));
        dart.invokeMethod("getPatchesInfo", null);

        DriverStatusManager.getInstance().setOnline(true);
        DriverStatusManager.getInstance().setOnline(false);
        assertEquals(0, told.size());

        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_dvm_state_change", "{\"allow\":true}").commit();
        VoiceFacade.getInstance().goOnline();
        for (int i = 0; i < 400 && told.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("refresh"), told);

        DriverStatusManager.getInstance().setOnline(true);
        assertEquals(1, told.size());
    }
}
