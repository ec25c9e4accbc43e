package app.galmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;
import driver.soltetix.SerialOrderManager;
import iz.OrderCache;

/**
 * The home page's saved broadcast order: the mode it is rebuilt in tells a serial order from a
 * plain one, a copy kept on going to the background from the saved one, and a waiting order from
 * one already answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SolteTixCacheTest {

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        OrderCache.clear();
        SolteTixCache.getInstance().clear();
    }

    private static Bundle save(String oid) {
        SolteTix order = new SolteTix();
        order.mOid = oid;
        order.mTWait = 30;
        OrderCache.setCachedValue(order);
        Bundle bundle = new Bundle();
        bundle.putString("report_oid", oid);
        SolteTixCache.getInstance().saveRecoverState(bundle);
        return bundle;
    }

    @Test
    public void theRecoverModeFollowsTheOrdersKindCopyAndAnswer() {
        save("plain-1");
        assertEquals(3, SolteTixCache.getInstance().resolveRecoverMode());
        OrderAnalysisReporter.getInstance().markWaitDone("plain-1");
        assertEquals(4, SolteTixCache.getInstance().resolveRecoverMode());

        Bundle serial = save("serial-1");
        serial.putBoolean("serial_order_mode", true);
        SerialOrderManager.Companion.getInstance().recordSerialOrder(serial);
        assertEquals(6, SolteTixCache.getInstance().resolveRecoverMode());

        SolteTixCache.getInstance().markRecycled();
        SolteTixCache.getInstance().recycle();
        assertEquals(4, SolteTixCache.getInstance().resolveRecoverMode());
        assertEquals("serial-1", SolteTixCache.getInstance().getActiveOrder().mOid);
    }

    @Test
    public void anOrderOfSeveralIdsWithOneStillWaitingIsKeptOnGoingToTheBackground() {
        save("several-answered,several-waiting");
        OrderAnalysisReporter.getInstance().markWaitDone("several-answered");

        SolteTixCache.getInstance().markRecycled();
        SolteTixCache.getInstance().recycle();

        SolteTix kept = SolteTixCache.getInstance().getActiveOrder();
        assertNotNull(kept);
        assertEquals("several-answered,several-waiting", kept.mOid);
    }
}
