package app.flutter.channel6;

import static org.junit.Assert.assertEquals;

import app.orderflow.RoutePlanUtil;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The carpool serving map's route-sharing channel, set up by the registry's registrar on the main
 * engine: the Dart side's route plan becomes the trip's route plan list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerChannelRegistrarTest {

    @After
    public void tearDown() {
        RoutePlanUtil.setRoutePlanList(new ArrayList<>());
    }

    @Test
    public void theDartSidesRoutePlanBecomesTheTripsRoutePlan() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());

        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.CarpoolServingMapUniNative.updateSCTX", StandardMessageCodec.INSTANCE)
                .send(Collections.singletonMap("json",
                        "[{\"passenger_name\":\"Ana\",\"en_order_id\":\"o1\",\"lat\":1.5,\"lng\":2.5,\"type\":1}]"),
                        reply::set);

        assertEquals(Collections.singletonMap("result", null), reply.get());
        List<NRoutePlanData> plan = RoutePlanUtil.getRoutePlanList();
        assertEquals(1, plan.size());
        assertEquals("o1", plan.get(0).mOid);
        assertEquals("Ana", plan.get(0).mPassengerName);
        assertEquals(1, plan.get(0).mType);
    }
}
