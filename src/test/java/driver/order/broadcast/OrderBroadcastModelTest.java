package driver.order.broadcast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.galmedor.ActiveOrderManager;

/**
 * The broadcast session ends when its wait time runs out, unless the driver has paused it (he is
 * answering the order); while it runs, a second order does not replace it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBroadcastModelTest {

    private static SolteTix order(String oid) {
        SolteTix order = new SolteTix();
        order.mOid = oid;
        order.mTWait = 3;
        return order;
    }

    @Test
    public void sessionEndsAtItsTimeoutUnlessPaused() {
        OrderBroadcastModel model = new OrderBroadcastModel(order("oid-1"), null);
        OrderBroadcastModel paused = new OrderBroadcastModel(order("oid-2"), null);
        model.startTickCount();
        paused.startTickCount();
        paused.pause();

        ActiveOrderManager manager = ActiveOrderManager.getInstance();
        manager.clear();
        assertTrue(manager.setComingOrder(model, null));
        assertFalse(manager.setComingOrder(paused, model));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(model.isTimedOut());
        assertTrue(model.isExpired());
        assertFalse(manager.hasActiveOrder());
        assertTrue(paused.isTimedOut());
        assertFalse(paused.isExpired());
        assertTrue(manager.setComingOrder(paused, model));
        manager.clear();
    }
}
