package com.didi.gsui.orderflow2.common.comp.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.gsui.orderflow2.common.comp.statusbar.bargain.BargainWaitBarView;
import com.didi.gsui.orderflow2.common.comp.statusbar.navview.StatusBarNavContentView;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.ui.scene.BaseSceneFragment;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;
import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.main.HomePageActivity;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import app.map.scene.QuaroVanHolder;
import app.order.config.SolteTixConfigStore;
import order.bargain.BargainWaitBarAction;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.proxy.OrderNavigator;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import app.toggle2.ServingToggleManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * On the trip, the broadcast board's serial-order bargain wait (its channel
 * showSerialBargainWatingView) counts down on the native serving page's status bar, which the
 * serving page sets up in its bottom drawer once the process's map view is made.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusBarBargainWaitTest {

    private ActivityController<HomePageActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The wait ends as a serial grab's answer ends it, so later tests find no wait.
            new BargainWaitBarAction(false, "s-1").post2();
            // The board's wait kept its order as the serial order; no serial order is left pending.
            SolteTixConfigStore.getInstance().setSerialOrderId("");
            // The serving scene is left as its host leaves it (off the bus and the broadcasts), then the page closes;
            // the status bar's nav view, never in a window here, leaves the bus as its detach would.
            Fragment serving = controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing");
            View navView = find(serving.requireView(), StatusBarNavContentView.class);
            if (navView != null && EventBus.getDefault().isRegistered(navView)) {
                EventBus.getDefault().unregister(navView);
            }
            ((BaseSceneFragment<?>) serving).onExitScene();
            controller.pause().stop().destroy();
        }
        FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
        // The map view was never created by a map page, so it cannot be destroyed: its skin leaves it
        // (and the bus), and the view is dropped.
        QuaroVanView map = QuaroVanHolder.getInstance().getMapView();
        if (map != null) {
            map.getMapSkin().detachContainer(map);
        }
        dropMapView();
    }

    private static void dropMapView() throws Exception {
        Field view = QuaroVanHolder.class.getDeclaredField("mapView");
        view.setAccessible(true);
        view.set(QuaroVanHolder.getInstance(), null);
        DriverMapManager.getInstance().recycle();
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBoardsSerialBargainWaitShowsOnTheServingPagesStatusBar() throws Exception {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        // The pull guide's pulse never ends; this driver has seen it.
        ImConfigPreferences.getInstance().incrementCount("gd_serving_v2_status_bar_pull_drag_guide");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().putString("global_driver_flutter_serving_toggle", "{\"allow\":false}").commit();
        // The toggle is read while no order is kept, and kept through the orders (an earlier read stays otherwise).
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
        ServingToggleManager.getInstance().isEnabledForCurrentOrder();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "oid-9";
        order.mStatus = 4;
        order.mStartTime = System.currentTimeMillis() / 1000;
        OrderCache.getInstance().saveOrder(order);
        // The registry's start-up job "MapView" makes the map view at the first page; the holder keeps one view per
        // process, and an earlier test's may stand without the map manager's presenter.
        dropMapView();
        for (InitJob job : ServiceLocator.getServices(InitJob.class)) {
            if ("MapView".equals(job.getName())) {
                job.init(DriverApplication.getInstance());
            }
        }
        controller = Robolectric.buildActivity(HomePageActivity.class,
                new Intent("com.didiglobal.driver.intent.action.MAIN")).create().start().resume();
        OrderNavigator.getInstance().onActivityResult(1, new Intent().putExtra("params_oid", "oid-9"));
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment serving = controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing");
        View page = serving.getChildFragmentManager().findFragmentByTag("/orderflow/goPick").getView();

        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderBoardUniNative.showSerialBargainWatingView",
                StandardMessageCodec.INSTANCE).send(Map.of("orderJson", "{\"oid\":\"s-1\",\"card\":{\"bargain_area\":"
                + "{\"bargain_info\":{\"wait_title\":\"Waiting\",\"wait_subtitle\":\"for the rider\",\"wait_time\":30}}}}"));

        View bar = find(find(page, StatusBarView.class), BargainWaitBarView.class);
        assertNotNull(bar);
        assertEquals(View.VISIBLE, ((View) bar.getParent()).getVisibility());
        assertEquals("Waiting", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
    }
}
