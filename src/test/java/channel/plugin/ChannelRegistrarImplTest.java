package channel.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.didichuxing.driver.sdk.BaseRawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.services.ServiceLocator;
import calratro.ListenerRegistrar;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import meter.MeterManager;

/**
 * The registry's orientation listener, which the plugin registry runs on each engine, answers the
 * Flutter pages' questions about the window from the page on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRegistrarImplTest {

    public static class Page extends BaseRawActivity {
    }

    private final DartExecutor executor = new DartExecutor();

    private Object ask(String method) {
        return ask(method, null);
    }

    private Object ask(String method, Map<String, Object> args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.OrientationUniNative." + method,
                new StandardMessageCodec()).send(args, replies::add);
        return ((Map<?, ?>) replies.get(0)).get("result");
    }

    private void register() {
        for (ListenerRegistrar registrar : ServiceLocator.of(ListenerRegistrar.class)) {
            if (registrar instanceof ChannelRegistrarImpl) {
                registrar.registerListener(executor);
            }
        }
    }

    @Test
    public void theOrientationChannelTellsThePagesMultiWindowMode() {
        register();
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        shadowOf(page).setInMultiWindowMode(true);

        assertEquals(true, ask("getMultiWindowMode"));
        assertEquals(false, ask("getTabletLandscapeEnable"));
        assertEquals(0.0, (Double) ask("getWindowRightScale"), 0.0);
    }

    @Test
    public void theMeterChannelSyncsTheOrderOntoTheDriversMeter() {
        register();
        MeterManager meter = MeterManager.getInstance();
        meter.setEnabled(true);
        Map<String, Object> args = new HashMap<>();
        args.put("oid", "o-1");
        args.put("isSync", true);
        try {
            assertEquals(true, ask("checkMeterEnable"));
            ask("syncOrderByMeter", args);
            assertEquals(1, meter.getMeterState());
            args.put("isSync", false);
            ask("syncOrderByMeter", args);
            assertEquals(0, meter.getMeterState());
            assertEquals("402", ask("getMeterConnectState", args));
        } finally {
            meter.stop();
        }
    }
}
