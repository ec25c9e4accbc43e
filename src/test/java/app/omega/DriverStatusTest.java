package app.omega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import app.tracking2.ShadowMMKV;

import economy.bargain.GrabOrderManager;
import economy.bargain.OrderInterceptChecker;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The driver's online state against a local back end: fetched by the status manager, and changed
 * through the driver service (the registry's VoiceApi) by the online-status manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DriverStatusTest {

    private HttpServer server;
    private volatile String getAnswer =
            "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"is_online\":1,\"vehicle_type\":3,\"receive_level_type\":2,\"driver_require_levels\":\"600,900\"}}";
    private volatile String setAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}";
    private final AtomicInteger setCalls = new AtomicInteger();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gw/driver/dGetOnlineStatus", exchange -> reply(exchange, getAnswer));
        server.createContext("/gw/driver/dSetOnlineStatus", exchange -> {
            setCalls.incrementAndGet();
            reply(exchange, setAnswer);
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gw");
    }

    @After
    public void stopServer() {
        server.stop(0);
        OnlineStatusManager.getInstance().clearListeners();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theFetchedStatusSetsTheStateTheSettingsAndTellsTheApp() throws Exception {
        List<Integer> changes = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent.getIntExtra("online", -1));
            }
        }, new IntentFilter("action_car_status_change"));

        DriverStatusManager.getInstance().fetchOnlineStatus();
        await(() -> !changes.isEmpty());

        assertEquals(Integer.valueOf(1), changes.get(0));
        assertTrue(DriverStatusManager.getInstance().isOnline());
        assertTrue(VoiceFacade.getInstance().isPlaying());
        assertEquals(3, OrderSettingV2Preference.Companion.getInstance().getVehicleType());
        assertEquals("600,900", OrderSettingV2Preference.Companion.getInstance().getDriverRequireLevels());
    }

    @Test
    public void aRefusedStatusFetchLeavesTheDriverOfflineAsTheAppIsTold() throws Exception {
        getAnswer = "{\"errno\":1001,\"errmsg\":\"no\",\"data\":{}}";
        List<Integer> changes = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent.getIntExtra("online", -1));
            }
        }, new IntentFilter("action_car_status_change"));
        DriverStatusManager.getInstance().setOnline(true);

        DriverStatusManager.getInstance().fetchOnlineStatus();
        await(() -> !changes.isEmpty());

        assertEquals(Integer.valueOf(0), changes.get(0));
        assertFalse(DriverStatusManager.getInstance().isOnline());
    }

    @Test
    public void theDriverServiceGoesOfflineUnlessAWaitingGrabHoldsItBackAndOnline() throws Exception {
        VoiceFacade.getInstance().addListener(new VoiceApi.Listener() {
            @Override
            public void onMuteChanged(boolean online) {
                heard.add("online " + online);
            }

            @Override
            public void onPauseChanged(boolean offline) {
                heard.add("offline " + offline);
            }
        });
        DriverStatusManager.getInstance().setOnline(true);

        // A grab that waits for its answer holds back going offline: nothing is sent, the
        // listeners hear that it failed and the driver is told why.
        VoiceFacade.getInstance().setCheck(new OrderInterceptChecker());
        GrabOrderManager.INSTANCE.setStatus(1);
        try {
            VoiceFacade.getInstance().reset();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The manager outlives the test: let the check pass from now on.
            GrabOrderManager.INSTANCE.setStatus(0);
        }
        assertEquals(0, setCalls.get());
        assertEquals("offline false", heard.get(0));
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(VoiceFacade.getInstance().isPlaying());

        VoiceFacade.getInstance().reset();
        await(() -> heard.size() > 1);
        assertEquals("offline true", heard.get(1));
        assertFalse(VoiceFacade.getInstance().isPlaying());

        setAnswer = "{\"errno\":1001,\"errmsg\":\"no\",\"data\":{}}";
        VoiceFacade.getInstance().stop();
        await(() -> heard.size() > 2);
        assertEquals("online false", heard.get(2));
        assertFalse(VoiceFacade.getInstance().isPlaying());
        assertEquals(2, setCalls.get());
    }
}
