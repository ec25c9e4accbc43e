package com.didiglobal.safetyToolkit.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterFacade;

/** The share type setting route opens the setup guide, and the guide's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SFSetUpGuideActivityTest {

    @Test
    public void routeOpensTheGuideOverTheTopScreenAndItsButtonClosesIt() {
        SFSetUpGuideActivity top = Robolectric.buildActivity(SFSetUpGuideActivity.class).create().get();

        RouterFacade.build("unidriver://share/shareTypeSetting").start(top);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(SFSetUpGuideActivity.class.getName(), started.getComponent().getClassName());

        SFSetUpGuideActivity guide = Robolectric.buildActivity(SFSetUpGuideActivity.class, started).create().get();
        guide.findViewById(2131296657).performClick();
        assertTrue(guide.isFinishing());
    }
}
