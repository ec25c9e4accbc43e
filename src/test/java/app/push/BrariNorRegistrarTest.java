package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import economy.bargain.GrabOrderManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The trip picker's Flutter page asks native code through the registry's channel job on the main
 * engine: its trip limit is kept for the order list, an order already strived for answers "100"
 * without a new request, and an empty order id "-1".
 */
@RunWith(RobolectricTestRunner.class)
public class BrariNorRegistrarTest {

    private static final String NATIVE = "com.didi.flutter.uni_api.BrariNorUniNative.";

    private final DartExecutor executor = new DartExecutor();

    private Object ask(String method, Object message) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), NATIVE + method, new StandardMessageCodec())
                .send(message, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.size());
        return ((Map<?, ?>) replies.get(0)).get("result");
    }

    @Test
    public void theTripLimitIsKeptAndAStrivedOrderIsNotRequestedAgain() {
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        ask("syncTripMatchLimit", Collections.singletonMap("tripLimit", 3L));
        assertEquals(3, GrabOrderManager.INSTANCE.getOrderCount());

        ImConfigPreferences.getInstance().recordStriverOrder("o-5");
        assertEquals("100", ask("requestOrderDetail", Collections.singletonMap("oid", "o-5")));
        assertEquals("-1", ask("requestOrderDetail", Collections.singletonMap("oid", "")));
    }
}
