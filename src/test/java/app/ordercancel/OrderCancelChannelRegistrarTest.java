package app.ordercancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.order3.OrderCache;

import com.didiglobal.driver.order.model.NOrderInfo;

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
 * The cancel channels that the registry's registrar sets up on the main engine: the driver's
 * confirmed cancel from the Flutter side removes the order from the local cache; an unconfirmed
 * one leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelChannelRegistrarTest {

    @Test
    public void onlyAConfirmedDriverCancelRemovesTheCachedOrder() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "4711";
        OrderCache.getInstance().addOrder(order);
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();

        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(dart,
                "com.didi.flutter.uni_api.CancelUniNative.cancelOrderByDriver", StandardMessageCodec.INSTANCE);
        Map<String, Object> cancel = new HashMap<>();
        cancel.put("oid", "4711");
        List<Object> replies = new ArrayList<>();
        channel.send(cancel, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(order, OrderCache.getInstance().getOrder("4711"));

        cancel.put("isSuccess", true);
        channel.send(cancel, replies::add);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> result = new HashMap<>();
        result.put("result", true);
        assertEquals(List.of(result, result), replies);
        assertNull(OrderCache.getInstance().getOrder("4711"));
    }

    @Test
    public void theEndOffWithInterveneChannelIsAnswered() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.CancelUniNative.endOffWithIntervene", StandardMessageCodec.INSTANCE);
        Map<String, Object> endOff = new HashMap<>();
        endOff.put("type", 2);
        List<Object> replies = new ArrayList<>();
        channel.send(endOff, replies::add);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> result = new HashMap<>();
        result.put("result", null);
        assertEquals(List.of(result), replies);
    }
}
