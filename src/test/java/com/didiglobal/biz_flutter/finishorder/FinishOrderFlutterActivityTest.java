package com.didiglobal.biz_flutter.finishorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.tracking2.ActionConstants;
import app.trip2.TripCompletePageRoute;

/**
 * "/trip_complete_page" opens the order-finish page for its order; the page closes on a driver
 * cancel of that order or on the close-page broadcast, and stays for a cancel of another order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinishOrderFlutterActivityTest {

    @Test
    public void tripCompleteRouteOpensThePageThatClosesOnItsOrdersCancel() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("oid", "order-7");
        new TripCompletePageRoute().launch(app, "nacho", "/trip_complete_page", params);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FinishOrderFlutterActivity.class.getName(), started.getComponent().getClassName());
        FinishOrderFlutterActivity page = Robolectric.buildActivity(FinishOrderFlutterActivity.class, started).setup().get();
        assertEquals("order-7", page.getOrderId());
        assertEquals("/trip_complete_page", page.getInitialRoute());

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.sendBroadcastSync(new Intent(page.getCancelAction()).putExtra("params_oid", "order-8"));
        assertFalse(page.isFinishing());
        broadcasts.sendBroadcastSync(new Intent(page.getCancelAction()).putExtra("params_oid", "order-7"));
        assertTrue(page.isFinishing());

        FinishOrderFlutterActivity other = Robolectric.buildActivity(FinishOrderFlutterActivity.class, started).setup().get();
        broadcasts.sendBroadcastSync(new Intent(ActionConstants.actionExitFinishOrder));
        assertTrue(other.isFinishing());
    }
}
