package com.didi.gsui.router.interceptor.tripend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didi.flutter.nacho.NachoPageRoute;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.router.RouterFacade;

/**
 * The "unidriver://tripcancelledpage" route closes a cancel reason page left on top and opens the
 * trip cancelled page of the Flutter container with the link's query.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripCanceledPageInterceptorTest {

    @Test
    public void routeClosesTheCancelReasonPageAndOpensTheCancelledPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The container is a process-wide singleton: an earlier test's start watched another
        // application's activities, so it starts afresh on this one.
        Field initialized = Nacho.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(Nacho.getInstance(), false);
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/cancel_reason_page", "/trip_cancelled_page"));
        Intent reasonIntent = NachoFlutterActivity.intentBuilder(NachoFlutterActivity.class)
                .params(new HashMap<>()).initialRoute("/cancel_reason_page").build(app);
        NachoFlutterActivity reasonPage = Robolectric.buildActivity(NachoFlutterActivity.class, reasonIntent).setup().get();

        RouterFacade.build("unidriver://tripcancelledpage?isCarpool=0&lastCarpoolOrder=0&lastSerialOrder=1&order_id=7")
                .start(reasonPage);

        assertTrue(reasonPage.isFinishing());
        Intent intent = shadowOf(reasonPage).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        String extras = String.valueOf(intent.getExtras());
        assertTrue(extras.contains("/trip_cancelled_page"));
        assertTrue(extras.contains("order_id=7"));
    }
}
