package app.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Request;
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager;
import com.didiglobal.driver.main.soltetix.page.OrderShowFlutterFragment;
import com.didiglobal.driver.main.view.OrderShowFlutterContainerView;
import com.didiglobal.driver.order.broad.model.CardData;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import iz.OrderCache;

/**
 * The broadcast page's route ("/main/flutter/solteTix"): with a broadcast order cached, its
 * handler sends the order to the broadcast engine and gives the Flutter page whose view is the
 * broadcast container; with none cached it gives no page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderShowFlutterFragmentTest {
    private static final String ORDER_JSON = "{\"data\":{\"data\":{\"oid\":\"91\"}}}";

    private FlutterEngine engine;
    private FragmentActivity activity;
    private final List<Object> sentToDart = new ArrayList<>();

    @Before
    public void setUp() {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.startListenOrderTimer",
                StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
                    sentToDart.add(message);
                    reply.reply(null);
                });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        OrderCache.clear();
        FlutterSolteTixManager.getInstance().clearCurrentOrder();
    }

    private Fragment route() {
        List<Fragment> pages = new ArrayList<>();
        Request.build("/main/flutter/solteTix").start(activity, result -> pages.add(result.getFragment()));
        shadowOf(Looper.getMainLooper()).idle();
        return pages.isEmpty() ? null : pages.get(0);
    }

    @Test
    public void theRouteShowsTheCachedBroadcastInItsContainer() {
        SolteTix order = new SolteTix();
        order.orderJsonStr = ORDER_JSON;
        order.cardData = new CardData();
        OrderCache.setCachedValue(order);

        Fragment page = route();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, "/main/flutter/solteTix").commitNow();

        assertEquals(ORDER_JSON, ((Map<?, ?>) sentToDart.get(0)).get("orderJson"));
        assertTrue(page instanceof OrderShowFlutterFragment);
        assertEquals("/listen_order_page", ((OrderShowFlutterFragment) page).getInitialRoute());
        assertEquals(engine, ((OrderShowFlutterFragment) page).getFlutterEngine());
        assertTrue(page.getView() instanceof OrderShowFlutterContainerView);
        assertEquals("91", FlutterSolteTixManager.getInstance().getCurrentOid());
    }

    @Test
    public void withNoCachedBroadcastTheRouteGivesNoPage() {
        assertNull(route());
        assertTrue(sentToDart.isEmpty());
    }
}
