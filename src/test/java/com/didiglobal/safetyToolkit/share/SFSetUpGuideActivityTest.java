package com.didiglobal.safetyToolkit.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.router.RouterFacade;

import com.didiglobal.driver.comp.velvebex.router.TurnOnTripMonitorHandlerTest;

/** The share type setting route opens the setup guide, and the guide's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SFSetUpGuideActivityTest {

    @Test
    public void routeOpensTheGuideOverTheTopScreenAndItsButtonClosesIt() {
        ActivityController<TurnOnTripMonitorHandlerTest.Page> page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup();
        try {
            Activity top = page.get();
            RouterFacade.build("unidriver://share/shareTypeSetting").start(top);
            shadowOf(Looper.getMainLooper()).idle();

            Intent started = shadowOf(top).getNextStartedActivity();
            assertEquals(SFSetUpGuideActivity.class.getName(), started.getComponent().getClassName());
            assertNotNull(started.resolveActivityInfo(top.getPackageManager(), 0));

            SFSetUpGuideActivity guide = Robolectric.buildActivity(SFSetUpGuideActivity.class, started).create().get();
            guide.findViewById(2131296657).performClick();
            assertTrue(guide.isFinishing());
        } finally {
            page.pause().stop().destroy();
        }
    }
}
