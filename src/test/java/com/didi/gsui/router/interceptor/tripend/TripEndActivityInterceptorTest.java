package com.didi.gsui.router.interceptor.tripend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouterFacade;

/**
 * "/main/tripend" goes through its interceptor, which sends a device that is neither on Android 9
 * nor on the crash list to the second trip end page, with the request's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripEndActivityInterceptorTest {

    @Test
    public void tripEndRouteIsSentToTheSecondTripEndPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.getRouter("/main/tripend").putExtra("params_oid", "42").start(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.didi.gsui.orderflow.tripendv2.TripEndV2Activity", started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("params_oid"));
    }
}
