package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.collect.CollectInfoExtra;
import app.order.filter.PendingOrderFilter;

/**
 * The order filter chain: a matching filter decides the order and gives its findings once; with
 * none matching the order is kept as a new order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConverterTest {

    @After
    public void tearDown() {
        PendingOrderFilter.pendingStatus = 0;
    }

    @Test
    public void aPendingStatusIsReportedOnceThenTheOrderIsKept() {
        OrderConverter chain = new OrderConverter();
        chain.add(new PendingOrderFilter());
        PendingOrderFilter.pendingStatus = 3;

        Pair<Boolean, Integer> matched = chain.runFilters(new Object());
        assertTrue(matched.first);
        CollectInfoExtra extra = (CollectInfoExtra) chain.convert(new Object());
        assertEquals(Integer.valueOf(3), extra.listenStatus);

        Pair<Boolean, Integer> kept = chain.runFilters(new Object());
        assertFalse(kept.first);
        assertEquals(DriverOrderFilterType.DriverOrderFilterType_NewOrder.getValue(), (int) kept.second);
        assertNull(chain.convert(new Object()));
    }
}
