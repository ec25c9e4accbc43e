package app.plugin.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.flutter.channel2.FlutterChannelRegistrar;
import app.services.ServiceLocator;
import bubble.model.VoiceSettings;
import calratro.ChannelCleaner;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's misc channel registrar binds the Dart side's Jarvis calls to the safety
 * toolkit's settings and net parameters, and the share settings' refresh to that messenger.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginChannelRegistrarTest {

    private final DartExecutor executor = new DartExecutor();

    @Before
    public void registerTheChannels() {
        for (ChannelCleaner cleaner : ServiceLocator.of(ChannelCleaner.class)) {
            if (cleaner instanceof PluginChannelRegistrar) {
                cleaner.unregisterChannel(executor);
                return;
            }
        }
        throw new AssertionError("PluginChannelRegistrar is not registered");
    }

    private List<Object> send(String method, Object message) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.JarvisUniNative." + method,
                new StandardMessageCodec()).send(message, replies::add);
        return replies;
    }

    private static Map<String, Object> status(int status) {
        return Collections.singletonMap("status", status);
    }

    @Test
    public void syncedSettingsFillTheToolkitDetail() {
        SFDetailBean bean = new SFDetailBean();
        bean.setting = new VoiceSettings();
        SafetyToolkitCenter.handleDetail(bean);

        Map<String, Object> entity = new HashMap<>();
        entity.put("share_channel", 2);
        entity.put("share_status", 1L);
        entity.put("status_items", Arrays.asList(status(3), status(4)));
        Map<String, Object> message = Collections.singletonMap("entity", entity);
        assertEquals(Collections.singletonList(Collections.singletonMap("result", null)),
                send("syncJarvisSettingData", message));
        assertTrue(SafetyToolkitCenter.INSTANCE.isSecureShareChannel());
        assertTrue(SafetyToolkitCenter.INSTANCE.isShareEnabled());
        assertEquals(Arrays.asList(3, 4), SafetyToolkitCenter.getDetail().setting.canStartOrderStatus);

        // A number sent as text fails the read: the Dart side still gets an answer, with the error
        // and without a result.
        entity.put("share_channel", "0");
        Map<?, ?> failed = (Map<?, ?>) send("syncJarvisSettingData", message).get(0);
        assertFalse(failed.containsKey("result"));
        assertEquals("ClassCastException", ((Map<?, ?>) failed.get("error")).get("code"));
        assertTrue(SafetyToolkitCenter.INSTANCE.isSecureShareChannel());
    }

    @Test
    public void netParamsTellTheRecordingState() {
        List<Object> replies = send("getJarvisNetParams", new HashMap<>());
        Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) replies.get(0)).get("result");
        assertEquals(0, result.get("in_recording"));
    }

    @Test
    public void clearAsksFlutterToRefreshTheContacts() {
        List<Object> received = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.ShareSettingUniFlutter.refreshContacts",
                new StandardMessageCodec()).setMessageHandler((message, reply) -> received.add(message));
        FlutterChannelRegistrar.clear();
        assertEquals(Collections.singletonList(new HashMap<>()), received);
    }
}
