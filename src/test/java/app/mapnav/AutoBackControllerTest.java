package app.mapnav;

import static org.junit.Assert.assertEquals;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.maprouter.sdk.autoback.AutoBackNavType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In-app navigation brings the driver back once per order stage, when the light-nav distance
 * left drops under the limit; a new stage allows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBackControllerTest {

    private static OrderInfo order(String id, int stage) {
        OrderInfo order = new OrderInfo();
        order.setOrderId(id);
        order.setOrderStage(stage);
        return order;
    }

    @Test
    public void autoBackFiresOncePerOrderStage() {
        int[] fired = new int[1];
        AutoBackController controller = AutoBackController.getInstance(RuntimeEnvironment.getApplication());
        controller.setCallback((eda, deviation) -> fired[0]++);

        controller.setOrderInfo(order("ab-1", 1), null);
        controller.onLightNavEdaChanged(20, 0);
        assertEquals("not navigating", 0, fired[0]);

        controller.onNavTypeChanged(AutoBackNavType.INNER_NAVIGATION);
        controller.onLightNavEdaChanged(500, 0);
        assertEquals("still far", 0, fired[0]);
        controller.onLightNavEdaChanged(20, 0);
        controller.onLightNavEdaChanged(10, 0);
        assertEquals(1, fired[0]);

        controller.setOrderInfo(order("ab-1", 2), null);
        controller.onNavTypeChanged(AutoBackNavType.INNER_NAVIGATION);
        controller.onLightNavEdaChanged(20, 0);
        assertEquals(2, fired[0]);
        controller.release();
    }
}
