package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.order.config.SolteTixConfigStore;
import app.services.ServiceLocator;
import calratro.ChannelCleaner;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job for an engine answers the Flutter side's pause and resume of orders:
 * a pause keeps the paused order ids in the broadcast order settings, a resume clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChannelRegistrarTest {

    private static final String PAUSE = "com.didi.flutter.uni_api.SolteTixConfigUniNative.pauseOrder";
    private static final String RESUME = "com.didi.flutter.uni_api.SolteTixConfigUniNative.resumeOrder";

    @Test
    public void pauseKeepsTheOrderIdsAndResumeClearsThem() {
        ChannelCleaner registrar = null;
        for (ChannelCleaner cleaner : ServiceLocator.getServices(ChannelCleaner.class)) {
            if (cleaner instanceof MessageChannelRegistrar) {
                registrar = cleaner;
            }
        }
        assertNotNull(registrar);
        Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();
        BinaryMessenger messenger = new BinaryMessenger() {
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
        registrar.unregisterChannel(messenger);

        Map<String, Object> pause = new HashMap<>();
        pause.put("oIds", Arrays.asList("oid-1", "oid-2"));
        handlers.get(PAUSE).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(pause), reply -> { });
        assertEquals(Arrays.asList("oid-1", "oid-2"), SolteTixConfigStore.getInstance().getPausedOrderIds());

        handlers.get(RESUME).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(Collections.emptyMap()), reply -> { });
        assertTrue(SolteTixConfigStore.getInstance().getPausedOrderIds().isEmpty());
    }
}
