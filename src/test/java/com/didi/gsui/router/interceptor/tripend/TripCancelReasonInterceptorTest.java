package com.didi.gsui.router.interceptor.tripend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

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

import app.router.RouterFacade;

/**
 * The "unidriver://tripcancelreason" route hands its query on to the cancel reason page of the
 * Flutter container, through the registry's tracker (the Nacho router).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripCancelReasonInterceptorTest {

    @Test
    public void routeOpensTheCancelReasonPageWithTheQuery() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/cancel_reason_page"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://tripcancelreason?order_id=88&scene=2").start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        String extras = String.valueOf(intent.getExtras());
        assertTrue(extras.contains("/cancel_reason_page"));
        assertTrue(extras.contains("order_id=88"));
    }
}
