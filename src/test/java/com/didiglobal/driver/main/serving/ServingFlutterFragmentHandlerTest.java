package com.didiglobal.driver.main.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.drouter.router.Result;
import com.didi.ui.imview.IMOrderMessagePopup;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.collect.CollectManager;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.router.RouterFacade;
import app.state.SwitchState;

/**
 * The route "/main/flutter/orderServing" gives the Flutter serving page for the pushed order,
 * which becomes the current one; once shown, its presenter hears the order's status changes (the
 * collector reports the order's status) and the Flutter side: the trip-end page's lifecycle sets
 * the page state, and a route change moves the IM notices between the page and the float window.
 */
@RunWith(RobolectricTestRunner.class)
public class ServingFlutterFragmentHandlerTest {

    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        // The page's presenter stays registered for broadcasts until the page is destroyed.
        controller.destroy();
        SwitchState.getInstance().onEnabled(null);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    @Test
    public void routeGivesTheServingPageWhichFollowsTheOrderAndTheFlutterSide() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "oid-7";
        order.mStatus = 2;
        order.mStartTime = System.currentTimeMillis() / 1000;
        OrderCache.getInstance().saveOrder(order);

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Result[] result = new Result[1];
        RouterFacade.build("/main/flutter/orderServing").putExtra("params_oid", "oid-7")
                .start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        assertTrue(page instanceof ServingFlutterFragment);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, "/main/orderServing").commitNow();
        ServingFlutterFragment serving = (ServingFlutterFragment) page;
        assertNotNull(serving.getView());
        assertSame(order, OrderCache.getInstance().getCurrentOrder());

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        broadcasts.sendBroadcastSync(new Intent("action_order_status_changed"));
        assertEquals(2, CollectManager.getInstance().getCollectInfo().sStatus);

        assertEquals(1, serving.getPendingCount());
        broadcasts.sendBroadcastSync(new Intent("FluTripEndPageLifecycleEvent")
                .putExtra("lifecycle_action", "ftep_enter").putExtra("pay_method", "offline_pay"));
        assertEquals(2, serving.getPendingCount());

        SwitchState.getInstance().onDisabled(null);
        broadcasts.sendBroadcastSync(new Intent("DGFlutterRouteChangeEvent").putExtra("data", "/serving_page"));
        assertTrue(IMOrderMessagePopup.voiceEnabled);
        broadcasts.sendBroadcastSync(new Intent("DGFlutterRouteChangeEvent").putExtra("data", "/trip_end"));
        assertFalse(IMOrderMessagePopup.voiceEnabled);
    }
}
