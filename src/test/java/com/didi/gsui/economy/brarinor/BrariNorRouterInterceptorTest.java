package com.didi.gsui.economy.brarinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.router.RouterFacade;

/** The trip picker route of the route table, started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class BrariNorRouterInterceptorTest {

    @Test
    public void offlineDriverGetsTheTipAndNoTripPicker() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();

        RouterFacade.build("unidriver://economy/brarinor").start(activity, r -> { });
        ShadowLooper.idleMainLooper();

        // Not listening for orders: the interceptor stops the route and says why.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(activity.getString(R.string.trip_picker_not_open_tip),
                ((TextView) toast.getView()
                        .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        page.pause().stop().destroy();
    }
}
