package app.track3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;

import com.didi.sdk.push.a0;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.charge.ChargeParam;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DispatchMessageType;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderMoneyGetReqV2;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import driver.upload.UploadDispatcher;
import ordertrack.TrackPoint;
import ordertrack.TrackStore;

/**
 * The fare's track upload during a trip, as the charge enqueues it: the registry's task for
 * ACTION_UPLOAD_ORDER_TRACK sends the trip's stored points to the dispatch server over the push
 * connection, then drops them from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackUploadTaskTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void theTripsStoredPointsGoToTheDispatchServer() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The store keeps only the signed-in driver's points.
        ImConfigPreferences prefs = ImConfigPreferences.getInstance();
        String phone = prefs.getDriverPhone();
        prefs.setPhone("5511999990000");
        prefs.apply();
        TrackStore store = TrackStore.getInstance(app);
        store.deleteByTrackId("t1");
        store.insert(new TrackPoint.Builder().setTrackId("t1").setUploadId("-1").setGpsType("gps")
                .setLat(-23.55).setLng(-46.63).setGpsTime(1_700_000_000_000L).build());
        store.insert(new TrackPoint.Builder().setTrackId("t1").setUploadId("-1").setGpsType("gps")
                .setLat(-23.56).setLng(-46.64).setGpsTime(1_700_000_005_000L).build());
        waitFor(() -> store.countUnuploaded("t1") == 2);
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
            Bundle bundle = new Bundle();
            bundle.putSerializable("param_upload", new ChargeParam.Builder().setId("t1").setPhone("5511999990000")
                    .setToken("tk").setCarPool(false).build());
            UploadDispatcher.enqueueUpload("ACTION_UPLOAD_ORDER_TRACK", bundle);
            waitFor(() -> !frames.isEmpty() && store.countUnuploaded("t1") == 0);

            assertEquals(1, frames.size());
            JSONObject frame = frames.get(0);
            assertEquals(MsgType.kMsgTypeDispatchSvrNoRspReq.getValue(), frame.getInt("msg_type"));
            BinaryMsg msg = new Wire().parseFrom(Base64.decode(frame.getString("body"), Base64.NO_WRAP), BinaryMsg.class);
            assertEquals(DispatchMessageType.kDispatchMessageTypeDriverOrderMoneyGetReqV2.getValue(), (int) msg.type);
            DriverOrderMoneyGetReqV2 req = new Wire().parseFrom(msg.payload.toByteArray(), DriverOrderMoneyGetReqV2.class);
            assertEquals("t1", req.id);
            assertEquals(2, req.info.size());
            assertEquals(-46.63, req.info.get(0).x, 1e-9);
            assertEquals(1_700_000_000, (int) req.info.get(0).timestamp);
            assertEquals(0, store.countUnuploaded("t1"));
        } finally {
            ReflectionHelpers.setField(a0.k(), "connected", false);
            store.deleteByTrackId("t1");
            prefs.setPhone(phone);
            prefs.apply();
            server.stop(0);
        }
    }
}
