package driver.order.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.didiglobal.driver.collect.model.CollectInfo;
import com.didiglobal.driver.main.serving.ServingOrderHelper;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.collect.CollectManager;
import app.order3.OrderPersistence;
import app.tracking2.ShadowMMKV;

/**
 * The serving page's order goes through LocalOrderNotifier to the registry's OrderEventBridge and
 * so to the location report's collector; once the order is cleared, the collector holds none and
 * reports the driver's work status again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OrderEventBridgeTest {

    @After
    public void tearDown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        CollectManager.getInstance().updateFilterOrder(null);
    }

    @Test
    public void theServingOrderAndItsEndReachTheLocationCollector() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "oid-7";
        order.mStatus = 4;
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        CollectManager.getInstance().updateStatus(3);

        ServingOrderHelper helper = new ServingOrderHelper();
        helper.checkOrderOnEntry(new Intent());
        CollectInfo info = CollectManager.getInstance().getCollectInfo();
        assertEquals("oid-7", info.mOrder.mOid);
        assertEquals(1, info.mOrder.mStatus);

        helper.clearOrderState(true);
        info = CollectManager.getInstance().getCollectInfo();
        assertNull(info.mOrder);
        assertEquals(10000, info.sStatus);
    }
}
