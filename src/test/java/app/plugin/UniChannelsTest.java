package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.ServiceHub;
import app.share.setting.ShareSettingChannel;
import app.share.setting.ShareSettingNative;
import experiment.ExperimentManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import toggle.bridge.ToggleChannel;
import toggle.model.Toggle;

/**
 * The product, share-settings, toggle and theme channels between the Flutter pages and the
 * native side; the test plays the Dart program through the messenger's Dart end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniChannelsTest {

    private static final String API = "com.didi.flutter.uni_api.";
    private DartExecutor executor;

    @Before
    public void setUp() {
        executor = new DartExecutor();
    }

    private Object dartSends(String channel, Object message) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), API + channel, StandardMessageCodec.INSTANCE)
                .send(message, reply::set);
        return reply.get();
    }

    private AtomicReference<Object> dartListens(String channel) {
        AtomicReference<Object> got = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), API + channel, StandardMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> {
                    got.set(message);
                    reply.reply(null);
                });
        return got;
    }

    @Test
    public void priceModeAnswersTheToggleThroughTheRegisteredChannels() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("price_mode", "{\"allow\":true}").commit();
        ExperimentManager.init(app);

        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        assertEquals(Collections.singletonMap("result", true),
                dartSends("ProductUniNative.isPriceMode", new HashMap<>()));
    }

    @Test
    public void shareMessageReachesTheNativeSide() {
        AtomicReference<Long> shared = new AtomicReference<>();
        ShareSettingChannel.register(executor, new ShareSettingNative() {
            @Override
            public void refreshShareChannel(long shareChannel, boolean hasNotSetBefore) {
            }

            @Override
            public void startGetContactsPage() {
            }

            @Override
            public void share(long shareChannel) {
                shared.set(shareChannel);
            }
        });

        Object reply = dartSends("ShareSettingUniNative.share", Collections.singletonMap("shareChannel", 3));

        assertEquals(Long.valueOf(3), shared.get());
        assertEquals(Collections.singletonMap("result", null), reply);
    }

    @Test
    public void getToggleRepliesTheProvidersToggleOrTheError() {
        ToggleChannel.setUp(executor, id -> {
            Toggle toggle = new Toggle();
            toggle.setName(id);
            toggle.setEnabled(true);
            return toggle;
        });

        Map<?, ?> reply = (Map<?, ?>) dartSends("ApolloService.getToggle", Collections.singletonMap("toggleId", "night"));
        Map<?, ?> toggle = (Map<?, ?>) reply.get("result");
        assertEquals("night", toggle.get("name"));
        assertEquals(true, toggle.get("enabled"));

        reply = (Map<?, ?>) dartSends("ApolloService.getToggle", "not a map");
        assertEquals("ClassCastException", ((Map<?, ?>) reply.get("error")).get("code"));
    }

    @Test
    public void nightModeIsSentToFlutter() {
        AtomicReference<Object> got = dartListens("ThemeUniFlutter.updateNightMode");
        ServiceHub.INSTANCE.register(executor);

        ServiceHub.setEnabled(true);

        assertEquals(Collections.singletonMap("isNightMode", true), got.get());
    }

    @Test
    public void refreshContactsIsSentToFlutterAndAnswered() {
        AtomicReference<Object> got = dartListens("ShareSettingUniFlutter.refreshContacts");
        AtomicBoolean answered = new AtomicBoolean();
        app.uni.share.ShareSettingChannel channel = new app.uni.share.ShareSettingChannel();
        channel.attach(executor);

        channel.refreshContacts(result -> answered.set(true));

        assertEquals(new HashMap<>(), got.get());
        assertTrue(answered.get());
    }
}
