package app.location;

import static org.junit.Assert.assertEquals;

import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The location channels that the registry's registrar sets up on the main engine: the Dart side
 * asks the driver's locale and gets the one the app has set.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationChannelRegistrarTest {

    @After
    public void tearDown() throws Exception {
        Field locale = GlobalLocaleManager.class.getDeclaredField("locale");
        locale.setAccessible(true);
        locale.set(GlobalLocaleManager.getInstance(), null);
    }

    private static Object ask(BinaryMessenger dartSide, String call) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(dartSide, "com.didi.flutter.uni_api.LocationUniNative." + call,
                StandardMessageCodec.INSTANCE).send(new HashMap<>(), reply::set);
        return reply.get();
    }

    @Test
    public void dartGetsTheLocaleTheAppHasSet() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());

        GlobalLocaleManager.getInstance().updateLocale("pt_BR");

        assertEquals(Collections.singletonMap("result", "pt_BR"),
                ask(engine.getDartExecutor().dartSide(), "getLocale"));
    }
}
