package app.flutter.channels;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.didichuxing.driver.sdk.lang.LanguageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the language channel: the Dart side gets the app's
 * current language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageChannelRegistrarTest {

    /** The language manager made for es-CO here is not left to later tests. */
    @After
    public void tearDown() throws Exception {
        Field instance = LanguageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void dartSideGetsTheAppLanguage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RuntimeEnvironment.setQualifiers("es-rCO");
        Field instance = LanguageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LanguageManager.getInstance(app);
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.LanguageUniNative.getPlatformLanguage",
                StandardMessageCodec.INSTANCE).send(new HashMap<>(), reply::set);

        assertEquals(Collections.singletonMap("result", "es-CO"), reply.get());
    }
}
