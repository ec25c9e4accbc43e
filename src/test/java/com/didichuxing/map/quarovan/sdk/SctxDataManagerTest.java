package com.didichuxing.map.quarovan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The serving page's close of navigation (OrderServingFragmentGroup and ServingFlutterFragment
 * call reportNaviEvent) is tracked for the current order while the driver is on the way to the
 * passenger (trip step 1), and not in other steps.
 */
@RunWith(RobolectricTestRunner.class)
public class SctxDataManagerTest {

    private static int closeEvents() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("map_driver_close_navi ")) {
                n++;
            }
        }
        return n;
    }

    private static OrderInfo order(String id, int tripStep) {
        OrderInfo order = new OrderInfo();
        order.setOrderId(id);
        order.setTripStep(tripStep);
        return order;
    }

    @Test
    public void closingNavigationIsTrackedOnlyOnTheWayToThePassenger() {
        Application app = RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        SctxDataManager manager = SctxDataManager.getInstance(app);

        manager.setOrderInfo(order("o-77", 1), null);
        manager.reportNaviEvent("map_driver_close_navi", -999);
        assertEquals(1, closeEvents());
        // The start's background work logs its own events too: the close event's line is looked up.
        String line = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("map_driver_close_navi ")) {
                line = item.msg;
            }
        }
        assertTrue(line, line.contains("orderid=o-77"));

        manager.setOrderInfo(order("o-78", 2), null);
        manager.reportNaviEvent("map_driver_close_navi", -999);
        assertEquals(1, closeEvents());
    }
}
