package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.comp.velvebex.emergency.SFEmergencyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.router.RouterFacade;

/**
 * The safety toolkit's links, started through the route table as its bubble and cards start
 * them: the call link dials the phone it carries, the dashcam link opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyToolRoutesTest {

    private ActivityController<FragmentActivity> screen;
    private FragmentActivity activity;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = screen.get();
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    @Test
    public void callLinkDialsItsPhoneAndNothingWithoutOne() {
        RouterFacade.build("unidriver://velvebex/call").putExtra("push_id", "p1")
                .putExtra("phone", "tel:10086").start(activity);

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        RouterFacade.build("unidriver://velvebex/call").putExtra("push_id", "p2").start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void policeLinkOpensTheEmergencyPageWithItsPhoneAndNothingWithoutOne() {
        RouterFacade.build("unidriver://velveBex/callThePolice").putExtra("push_id", "p3")
                .putExtra("phone", "190").start(activity);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SFEmergencyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("190", page.getStringExtra("emergency_phone"));

        RouterFacade.build("unidriver://velveBex/callThePolice").putExtra("push_id", "p4").start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dashcamLinkOpensItsPageInTheWebView() {
        RouterFacade.build("unidriver://velvebex/dashcam")
                .putExtra("url", "https://dashcam.test/live").start(activity);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://dashcam.test/live", page.getStringExtra("webview_url"));
    }
}
