package app.plugin.registry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.broadcast.EventBridge;
import app.services.ServiceLocator;
import calratro.ChannelCleaner;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * The registry's channel job for an engine hands the engine's messenger to the event bridge, so
 * the bridge's posts reach that engine.
 */
@RunWith(RobolectricTestRunner.class)
public class AllPluginsRegistrarTest {

    @Test
    public void engineMessengerCarriesTheBridgesPosts() {
        ChannelCleaner registrar = null;
        for (ChannelCleaner cleaner : ServiceLocator.getServices(ChannelCleaner.class)) {
            if (cleaner instanceof AllPluginsRegistrar) {
                registrar = cleaner;
            }
        }
        assertNotNull(registrar);
        List<String> sent = new ArrayList<>();
        BinaryMessenger messenger = new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                sent.add(channel);
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                sent.add(channel);
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };

        registrar.unregisterChannel(messenger);
        EventBridge.INSTANCE.postMessage("order_state_changed", "{}");

        assertTrue(sent.contains("com.didi.flutter.uni_api.EventbusUniFlutter.postEventWithModelString"));
    }
}
