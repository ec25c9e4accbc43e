package com.didiglobal.driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.didichuxing.driver.sdk.LauncherActivity;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher forwards to the home page, which routes the home fragment into its page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageLaunchTest {

    @Test
    public void theLauncherOpensTheHomePageWithItsHomeFragment() {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent forwarded = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), forwarded.getComponent().getClassName());

        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class, forwarded)
                .create().start().resume();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("/main/homePage"));
        // The home page leaves, so that later tests' home pages get the app's scenes.
        page.pause().stop().destroy();
    }
}
