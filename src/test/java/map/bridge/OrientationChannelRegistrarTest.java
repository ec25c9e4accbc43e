package map.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The orientation channels hand the Dart side's arguments to the bridge under their keys, with ""
 * and false for missing ones, and answer with the bridge's values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrientationChannelRegistrarTest {

    private static final String PREFIX = "com.didi.flutter.uni_api.OrientationUniNative.";

    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();
    private final List<String> calls = new ArrayList<>();

    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message) {
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            handlers.put(channel, handler);
        }
    };

    private Map<?, ?> ask(String method, Object message) {
        Object[] answer = new Object[1];
        handlers.get(PREFIX + method).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(message),
                reply -> answer[0] = StandardMessageCodec.INSTANCE.decodeMessage(reply));
        return (Map<?, ?>) answer[0];
    }

    @Test
    public void argumentsReachTheBridgeAndItsValuesComeBack() {
        NativeMapBridge bridge = (NativeMapBridge) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeMapBridge.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "()" : Arrays.toString(args)));
                    return method.getName().equals("getWindowRightScale") ? 0.5 : null;
                });
        OrientationChannelRegistrar.register(messenger, bridge);

        Map<String, Object> args = new HashMap<>();
        args.put("oid", "order-1");
        args.put("isControlling", true);
        ask("syncOrderIsInControlling", args);
        ask("writePaymentInfo", new HashMap<>());
        assertEquals(0.5, (Double) ask("getWindowRightScale", null).get("result"), 0.0);

        assertEquals(Arrays.asList("syncOrderIsInControlling[order-1, true]", "writePaymentInfo[, false]", "getWindowRightScale()"),
                calls);
    }
}
