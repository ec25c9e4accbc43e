package app.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.order3.OrderCache;

import com.didiglobal.service_api.fetchorderdetail.CallOrderDetailScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The order-detail channel that the registry's registrar sets up on the main engine: an order the
 * Flutter side fetched is cached and announced as grabbed; a result without a scene is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailChannelRegistrarTest {

    @Test
    public void aFetchedOrderIsCachedAndAnnouncedOnlyWithAScene() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> grabbed = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                grabbed.add(intent.getStringExtra("params_oid"));
            }
        }, new IntentFilter("action_order_grab_success"));
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(dart,
                "com.didi.flutter.uni_api.FetchOrderDetailUniNative.onGetOrderDetailSuccess",
                StandardMessageCodec.INSTANCE);

        Map<String, Object> result = new HashMap<>();
        result.put("succOids", "4711");
        result.put("servingOrderModelJsonStr", "{\"order_detail\":{\"oid\":\"4711\",\"status\":4,\"setuptime\":"
                + System.currentTimeMillis() / 1000 + "}}");
        channel.send(result, reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OrderCache.getInstance().getOrder("4711"));
        assertEquals(List.of(), grabbed);

        result.put("scene", CallOrderDetailScene.TRIP_ORDER_HISTORY_SCENE.getType());
        List<Object> replies = new ArrayList<>();
        channel.send(result, replies::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        assertEquals(4, OrderCache.getInstance().getOrder("4711").mStatus);
        assertEquals(List.of("4711"), grabbed);
    }
}
