package com.didi.payment.base.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.driver.sdk.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The wallet's sign-in jump (its LoginNavigator, from the service table) opens the app's start. */
@RunWith(RobolectricTestRunner.class)
public class JumpLoginProviderTest {

    @Test
    public void theWalletsLoginJumpOpensTheAppsStart() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

        PayBaseParamUtil.doLogin(host.get());

        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        host.pause().stop().destroy();
    }
}
