package com.didi.gsui.orderflow.rematchorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The rematch notice shows the pushed title, content and countdown, and closes as soon as an order
 * is grabbed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRematchActivityTest {

    @Test
    public void showsTheNoticeAndClosesOnAGrabbedOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRematchActivity.class);
        intent.putExtra("params_rematched_message_time", 5);
        intent.putExtra("params_rematched_message_title", "Order reassigned");
        intent.putExtra("params_rematched_message_content", "Looking for a new order");
        // Created and started only: resuming a driver page reads the visit flags from MMKV, whose
        // native store this host lacks.
        ActivityController<OrderRematchActivity> controller = Robolectric.buildActivity(OrderRematchActivity.class, intent).create().start();
        OrderRematchActivity activity = controller.get();

        assertEquals("5s", ((TextView) activity.findViewById(R.id.rematch_countdown)).getText().toString());
        assertEquals("Order reassigned", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Looking for a new order", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        assertFalse(activity.isFinishing());

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("action_order_grab_success"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNoticeClosedEarlyLeavesNoTimerBehind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRematchActivity.class);
        intent.putExtra("params_rematched_message_time", 5);
        ActivityController<OrderRematchActivity> controller = Robolectric.buildActivity(OrderRematchActivity.class, intent).create().start();

        controller.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing is left queued to run when the five seconds are up.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
