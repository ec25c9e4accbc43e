package app.init2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;

import com.didi.sdk.push.a0;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.CollectSvrCoordinateReq;
import com.didichuxing.driver.sdk.push.protobuf.CollectSvrMessageType;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.collect.CollectManager;
import app.driver.proxy.LocationFacade;
import app.order.filter.PendingOrderFilter;
import app.order3.OrderCache;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import app.state.SwitchState;
import app.tracking2.SharedPrefs;
import app.tracking3.OrderStateHolder;
import location.track.TrackLocationManager;

/**
 * The track upload, as start's job sets it up for a driver who went offline: while the location
 * service is stopped the track client gathers the driver's state at the collector's interval and
 * sends it as coordinate frames over the push connection; the service's start ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackLocationInitializerTest {

    @Test
    public void offlineDriversTrackGoesOutWhileTheLocationServiceIsStopped() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The process-wide location client and order filters may hold an earlier application's
        // state: the client asks this one's location service, no page is open, listening is on.
        LocationClient.getInstance(app);
        for (BaseRawActivity page : new ArrayList<>(BaseRawActivity.getActivities())) {
            page.finish();
        }
        SwitchState.getInstance().onEnabled(null);
        PendingOrderFilter.pendingStatus = 0;
        CollectManager.getInstance().updateFilterOrder(null);
        // The driver went offline; the collector's experiment asks a point each 3 s on a pick-up.
        SharedPrefs.putBoolean("app_visit_info", "driver_online_status", false);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_track_gather_interval_mode",
                        "{\"allow\":true,\"params\":{\"pickUpGatherIntervalMode\":3000}}").commit();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 1;
        ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder",
                ClassParameter.from(NOrderInfo.class, order));
        // The push server (push_server_url) takes the sent frames.
        List<JSONObject> frames = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8096), 0);
        server.createContext("/push/send", exchange -> {
            try {
                frames.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
                // not a frame
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ReflectionHelpers.setField(a0.k(), "connected", true);
        try {
            for (InitJob job : ServiceLocator.of(InitJob.class)) {
                if (job instanceof TrackLocationInitializer) {
                    job.init(app);
                }
            }
            LocationFacade.getInstance().start();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(-23.55);
            fix.setLongitude(-46.63);
            shadowOf(lm).simulateLocation(fix);
            LocationFacade.getInstance().stop();
            // A faster location mode makes the upload faster too (every 9 s).
            LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.NORMAL);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            long end = System.currentTimeMillis() + 10_000;
            while (frames.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            Thread.sleep(500);
            int sent = frames.size();
            assertTrue(sent > 0);

            JSONObject frame = frames.get(0);
            assertEquals(MsgType.kMsgTypeDispatchSvrNoRspReq.getValue(), frame.getInt("msg_type"));
            BinaryMsg msg = new Wire().parseFrom(Base64.decode(frame.getString("body"), Base64.NO_WRAP), BinaryMsg.class);
            assertEquals(CollectSvrMessageType.kCollectSvrMessageTypeCollectSvrCoordinateReq.getValue(), (int) msg.type);
            CollectSvrCoordinateReq req = new Wire().parseFrom(msg.payload.toByteArray(), CollectSvrCoordinateReq.class);
            assertEquals(Boolean.FALSE, req.pull_peer);
            assertEquals(2, (int) req.listen_status);

            // The location service is back: tracking stops.
            LocationFacade.getInstance().start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            Thread.sleep(500);
            assertEquals(sent, frames.size());
        } finally {
            LocationFacade.getInstance().addStatusListener(null);
            TrackLocationManager.getInstance().stopTrack();
            LocationFacade.getInstance().stop();
            // The client is one per process: the fix given here would be the next test's last location.
            ReflectionHelpers.setField(LocationClient.getInstance(app), "lastLocation", null);
            OrderStateHolder.getInstance().reset();
            ReflectionHelpers.setField(a0.k(), "connected", false);
            ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder",
                    ClassParameter.from(NOrderInfo.class, null));
            server.stop(0);
        }
    }
}
