package app.trip.channel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.flutter.plugin3.FlutterChannelRegistrar;
import app.services.ServiceLocator;
import calratro.ChannelCleaner;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's driver channel registrar hands the engine's messenger to the home page's init
 * channel, and the home page's start tells the Dart side on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondaryChannelRegistrarTest {

    @Test
    public void homePageInitReachesTheRegisteredEngine() {
        DartExecutor executor = new DartExecutor();
        boolean registered = false;
        for (ChannelCleaner cleaner : ServiceLocator.of(ChannelCleaner.class)) {
            if (cleaner instanceof SecondaryChannelRegistrar) {
                cleaner.unregisterChannel(executor);
                registered = true;
            }
        }
        assertEquals(true, registered);

        List<Object> received = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.OnNativeInitUniFlutter.onHomePageInit",
                new StandardMessageCodec()).setMessageHandler((message, reply) -> received.add(message));
        FlutterChannelRegistrar.INSTANCE.unregister();
        assertEquals(Collections.singletonList(new HashMap<>()), received);
    }
}
