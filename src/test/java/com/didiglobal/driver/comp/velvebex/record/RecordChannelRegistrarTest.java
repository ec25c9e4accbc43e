package com.didiglobal.driver.comp.velvebex.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Looper;

import com.didi.velvebex.business.triprecording.TripRecordingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.services.ServiceLocator;
import calratro.ChannelCleaner;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's record channel job: the Flutter record page starts a manual recording, hears
 * its duration under its tag, asks whether it records, and stops it; each answer comes back on
 * the callback channel under the name it gave.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordChannelRegistrarTest {

    private static final String PREFIX = "com.didi.flutter.uni_api.RecordUniNative.";
    private static final String CALLBACKS = "com.didi.flutter.uni_api.UniCallbackManager.callback_channel.dub";

    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();
    private final List<Map<?, ?>> callbacks = new ArrayList<>();

    @Before
    public void setUp() {
        // The manual recorder reads its experiment once, when it is first used.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_audio_recording_toggle_v2", "{\"allow\":true,\"params\":{\"enable\":1}}")
                .putString("global_driver_safety_bubbles_toggle", "{\"allow\":true}")
                .commit();
    }

    @After
    public void tearDown() {
        TripRecordingManager.Companion.getInstance().stop();
    }

    private Object call(String method, Map<String, Object> args) {
        Object[] reply = new Object[1];
        handlers.get(PREFIX + method).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(args), bytes -> {
            bytes.rewind();
            reply[0] = ((Map<?, ?>) StandardMessageCodec.INSTANCE.decodeMessage(bytes)).get("result");
        });
        return reply[0];
    }

    private Map<String, Object> args(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void theRecordPageStartsHearsAndStopsAManualRecording() {
        ChannelCleaner registrar = null;
        for (ChannelCleaner cleaner : ServiceLocator.getServices(ChannelCleaner.class)) {
            if (cleaner instanceof RecordChannelRegistrar) {
                registrar = cleaner;
            }
        }
        assertNotNull(registrar);
        registrar.unregisterChannel(new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                if (CALLBACKS.equals(channel)) {
                    message.rewind();
                    callbacks.add((Map<?, ?>) StandardMessageCodec.INSTANCE.decodeMessage(message));
                }
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                send(channel, message);
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
                handlers.put(channel, handler);
            }
        });
        assertEquals(false, call("isRecording", args()));

        call("registerRecordListener", args("tag", "page", "callback", "duration"));
        call("startRecord", args("callback", "started"));
        assertEquals(true, call("isRecording", args()));
        assertEquals("started", callbacks.get(0).get("callbackName"));
        assertEquals(true, callbacks.get(0).get("data"));

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Map<?, ?> last = callbacks.get(callbacks.size() - 1);
        assertEquals("duration", last.get("callbackName"));
        assertEquals("00:00:02", last.get("data"));

        call("unRegisterRecordListener", args("tag", "page"));
        call("stopRecord", args("callback", "stopped"));
        int seen = callbacks.size();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(false, call("isRecording", args()));
        last = callbacks.get(callbacks.size() - 1);
        assertEquals("stopped", last.get("callbackName"));
        assertEquals(true, last.get("data"));
        assertEquals(seen, callbacks.size());
    }
}
