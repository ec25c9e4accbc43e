package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didiglobal.driver.order.filter.FilterOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.omega.DriverStatusManager;
import app.tracking2.ShadowMMKV;

/**
 * The location report's collector: the business status it gives from the driver's online state
 * and the order it holds, and its filter chain's verdict on an order that comes during a call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CollectManagerTest {

    @After
    public void tearDown() {
        CollectManager.getInstance().updateFilterOrder(null);
        DriverStatusManager.getInstance().setOnline(false);
    }

    @Test
    public void bizStatusFollowsOnlineStateAndTheHeldOrdersStatus() {
        CollectManager collector = CollectManager.getInstance();
        FilterOrder order = new FilterOrder();
        order.mStatus = 2;
        collector.updateFilterOrder(order);
        assertEquals(1, collector.getCollectInfo().bizStatus);

        DriverStatusManager.getInstance().setOnline(true);
        assertEquals(4, collector.getCollectInfo().bizStatus);
        collector.updateOrderStage(4);
        assertEquals(5, collector.getCollectInfo().bizStatus);
        collector.updateOrderStage(3);
        assertEquals(6, collector.getCollectInfo().bizStatus);
        collector.updateFilterOrder(null);
        assertEquals(2, collector.getCollectInfo().bizStatus);

        collector.updateStatus(7);
        collector.updateStatus(0);
        assertEquals(7, collector.getCollectInfo().sStatus);
    }

    @Test
    public void anOrderComingDuringACallIsFilteredAsOnCalling() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);

        Pair<Boolean, Integer> verdict = CollectManager.getInstance().getHandlers().runFilters(new FilterOrder());
        assertTrue(verdict.first);
        assertEquals(DriverOrderFilterType.DriverOrderFilterType_OnCalling.getValue(), (int) verdict.second);
        CollectInfoExtra extra = (CollectInfoExtra) CollectManager.getInstance().getHandlers().convert(new FilterOrder());
        assertEquals(Integer.valueOf(1001), extra.rtStatus);
    }
}
