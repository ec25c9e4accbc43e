package app.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.order3.OrderCache;
import app.order3.OrderPersistence;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.service_api.fetchorderdetail.CallOrderDetailScene;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The broadcast engine's listen-order board (the registry's plug-in for "_BROAD_ORDER_ENGINE"):
 * the Dart page leaving closes the broadcast through the close handler; with no broadcast shown
 * outside the broadcast scene, the exit is held and the scene stays. The registry's engine
 * registrar gives that engine the order detail channel: an order it fetched is cached.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixFlutterPluginTest {

    /** No trip order and no broadcast shown, the app in its home scene, before and after. */
    @Before
    @After
    public void homeWithNothingShown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        FlutterSolteTixManager.getInstance().clearCurrentOrder();
        BaseApplication.getViewModel().navigateTo(new SceneInfo2.ReloadEvent(), null);
    }

    @Test
    public void leavingTheListenPageClosesAShownBroadcastOnly() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");
        BasicMessageChannel<Object> exit = new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderBoardUniNative.exitListenOrderPage",
                StandardMessageCodec.INSTANCE);
        List<SceneInfo2> scenes = new ArrayList<>();
        BaseApplication.getViewModel().getSceneLiveData().observeForever(scenes::add);
        scenes.clear();

        exit.send(Map.of("exitReason", "timeout"), reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), scenes);

        SolteTix shown = new SolteTix();
        shown.mOid = "91";
        FlutterSolteTixManager.getInstance().setCurrentOrder(shown, SolteTixContainerType.FRAGMENT);
        exit.send(Map.of("exitReason", "timeout"), reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scenes.size());
        assertTrue(scenes.get(0) instanceof SceneInfo2.ReloadEvent);
    }

    @Test
    public void theBroadcastEngineTakesTheDetailOfAnOrderItFetched() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");
        BasicMessageChannel<Object> detail = new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.FetchOrderDetailUniNative.onGetOrderDetailSuccess",
                StandardMessageCodec.INSTANCE);
        Map<String, Object> result = new HashMap<>();
        result.put("succOids", "4712");
        result.put("scene", CallOrderDetailScene.SPEED_BROAD_ORDER_SCENE.getType());
        result.put("servingOrderModelJsonStr", "{\"order_detail\":{\"oid\":\"4712\",\"status\":1,\"setuptime\":"
                + System.currentTimeMillis() / 1000 + "}}");
        try {
            detail.send(result, reply -> { });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, OrderCache.getInstance().getOrder("4712").mStatus);
        } finally {
            FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
            OrderCache.getInstance().clearOrders();
        }
    }
}
