package app.soltetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager;
import com.didiglobal.driver.main.view.OrderShowFlutterContainerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/**
 * The Dart page's api strive success on the broadcast engine: SolteTixBridge2 posts it as an
 * OrderModelHolder, the shown broadcast's container hands it to SolteTixBridge2.onStriveSuccess,
 * and the Dart side gets back the order detail request that goes straight to the trip; a second
 * success for the same broadcast is held.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderShowStriveTest {
    private OrderShowFlutterContainerView container;

    @After
    public void release() throws Exception {
        EventBus.getDefault().unregister(container);
        FlutterSolteTixManager.getInstance().clearCurrentOrder();
        OrderShowFlutterFragmentTest.forgetStriveSuccess();
    }

    @Test
    public void striveSuccessOfTheShownBroadcastRequestsTheTripOnce() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");
        Bundle args = new Bundle();
        args.putString("order_json_str", "{\"data\":{\"data\":{\"oid\":\"91\"}}}");
        container = new OrderShowFlutterContainerView(RuntimeEnvironment.getApplication(), args,
                SolteTixContainerType.FRAGMENT, null, 0);
        BasicMessageChannel<Object> strive = new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderBoardUniNative.handleStriveOrderSuccessPre",
                StandardMessageCodec.INSTANCE);
        List<Object> replies = new ArrayList<>();

        Map<String, Object> success = Map.of("succOids", "91", "drvPullOrderModelJsonStr", "{\"oid\":\"91\"}");
        strive.send(success, replies::add);
        strive.send(success, replies::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        Map<?, ?> request = (Map<?, ?>) ((Map<?, ?>) replies.get(0)).get("result");
        assertEquals(true, request.get("param_is_direct_go_serving"));
        assertEquals(SolteTixContainerType.FRAGMENT.getType(), request.get("bocContainerType"));
    }
}
