package app.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.order3.OrderPersistence;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.comp.velvebex.router.TurnOnTripMonitorHandlerTest;
import com.didiglobal.service_api.fetchorderdetail.CallOrderDetailScene;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * A broadcast order won on the Flutter order page whose order detail the Flutter side finally
 * failed to fetch: the registry's close handler closes the full-screen broadcast and goes to the
 * trip, or home (the broadcast's repeat guard reset) when no trip order is cached.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixCloseHandlerTest {

    /** No trip order and no broadcast shown, the app in its home scene, before and after. */
    @Before
    @After
    public void homeWithNothingShown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        FlutterSolteTixManager.getInstance().clearCurrentOrder();
        BaseApplication.getViewModel().navigateTo(new SceneInfo2.ReloadEvent(), null);
    }

    @Test
    public void aFailedStriveDetailClosesTheBroadcastToTheTripOrHome() {
        // The app's page on top, where the failure's notice dialog shows.
        ActivityController<TurnOnTripMonitorHandlerTest.Page> page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BasicMessageChannel<Object> failed = new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.FetchOrderDetailUniNative.onGetOrderDetailFail",
                StandardMessageCodec.INSTANCE);
        List<SceneInfo2> scenes = new ArrayList<>();
        BaseApplication.getViewModel().getSceneLiveData().observeForever(scenes::add);

        SolteTix shown = new SolteTix();
        shown.mOid = "88";
        FlutterSolteTixManager.getInstance().setCurrentOrder(shown, SolteTixContainerType.FRAGMENT);
        FlutterSolteTixManager.getInstance().markBroadTime();
        Map<String, Object> extras = new HashMap<>();
        extras.put("bocContainerType", 3);
        extras.put("stvSucLamboPrefix", "api ");
        extras.put("stvSucLamboDesc", "api strived ");
        Map<String, Object> message = new HashMap<>();
        message.put("scene", CallOrderDetailScene.BROAD_ORDER_API_STRIVE_SCENE.getType());
        message.put("mapParams", extras);

        scenes.clear();
        failed.send(message, reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scenes.size());
        assertTrue(scenes.get(0) instanceof SceneInfo2.ReloadEvent);
        assertTrue(FlutterSolteTixManager.getInstance().isBroadTimedOut());

        NOrderInfo trip = new NOrderInfo();
        trip.mOrderId = "42";
        trip.mStatus = 4;
        OrderPersistence.getInstance().updateCurrentOrderAndCache(trip);
        FlutterSolteTixManager.getInstance().markBroadTime();
        scenes.clear();
        failed.send(message, reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scenes.size());
        assertTrue(scenes.get(0) instanceof SceneInfo2.OrderServingScene);
        assertFalse(FlutterSolteTixManager.getInstance().isBroadTimedOut());
        page.pause().stop().destroy();
    }
}
