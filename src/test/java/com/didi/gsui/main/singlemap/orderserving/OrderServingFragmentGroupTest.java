package com.didi.gsui.main.singlemap.orderserving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickFragmentV2;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.WakeLockManager;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.proxy.OrderNavigator;
import app.toggle2.ServingToggleManager;

/**
 * A running order's jump to the serving page: the home page takes the serving scene, which routes
 * the native serving page into its scene container, and that page opens its pick-up page; its first
 * resume starts the serving controller of the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderServingFragmentGroupTest {

    private ActivityController<HomePageActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    /** A running order's serving jump, as the order navigator sends it; returns the serving page. */
    private Fragment openServingPage(NOrderInfo order) {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        // The Flutter serving page is off: the native serving page opens. The toggle is read
        // while no order is kept, and kept through the order.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().putString("global_driver_flutter_serving_toggle", "{\"allow\":false}").commit();
        assertFalse(ServingToggleManager.getInstance().isEnabledForCurrentOrder());
        order.mOrderId = "oid-9";
        order.mStatus = 1;
        order.mStartTime = System.currentTimeMillis() / 1000;
        OrderCache.getInstance().saveOrder(order);

        controller = Robolectric.buildActivity(HomePageActivity.class,
                new Intent("com.didiglobal.driver.intent.action.MAIN")).create().start().resume();

        OrderNavigator.getInstance().onActivityResult(1, new Intent().putExtra("params_oid", "oid-9"));
        Application app = RuntimeEnvironment.getApplication();
        Intent jump = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(jump, 0);
        assertEquals(HomePageActivity.class.getName(), target.activityInfo.name);
        controller.newIntent(jump);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing");
    }

    @Test
    public void theServingJumpOpensTheServingPageWithItsPickUpPage() {
        NOrderInfo order = new NOrderInfo();
        Fragment serving = openServingPage(order);
        assertTrue(serving instanceof OrderServingFragmentGroup);
        assertSame(order, OrderCache.getInstance().getCurrentOrder());
        Fragment pickUp = serving.getChildFragmentManager().findFragmentByTag("/orderflow/goPick");
        assertTrue(pickUp instanceof GoPickFragmentV2);
        assertTrue(pickUp.isResumed());
        assertNotNull(pickUp.getView().getParent());
    }

    @Test
    public void theSceneThatReplacesTheServingPageTakesItOffTheBus() {
        Fragment serving = openServingPage(new NOrderInfo());
        assertTrue(EventBus.getDefault().isRegistered(serving));

        // The trip ends and the home scene comes back: the host removes the serving page, which
        // leaves its scene and the bus.
        BaseApplication.getViewModel().switchScene(new SceneInfo2.ReloadEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing"));
        assertFalse(EventBus.getDefault().isRegistered(serving));
    }

    @Test
    public void theServingPageHoldsTheScreenOnlyWhileItsHostIsInFront() {
        openServingPage(new NOrderInfo());
        PowerManager.WakeLock screen = ReflectionHelpers.getField(WakeLockManager.getInstance(), "wakeLock");
        assertTrue(screen.isHeld());

        // The host pauses and resumes its scene with itself.
        controller.pause();
        assertFalse(screen.isHeld());
        controller.resume();
        assertTrue(screen.isHeld());
    }

    @Test
    public void theFirstResumeStartsTheServingControllerWhichTakesAnInvalidOrderHome() {
        openServingPage(new NOrderInfo());
        // The controller enters the pick-up state, which polls the order's state.
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals("action.check.orderstate",
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());

        // The order turns out invalid: the controller takes the driver home, whose scene removes the
        // serving page, and the controller's exit stops the poll.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("action_order_status_error").putExtra("params_oid", "oid-9"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing"));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
