package com.didi.gsui.more.settings.routerInterceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import activity.ActivityManager2;
import app.router.RouterFacade;
import privacy.PrivacyPage;

/** The privacy settings link, started through the route table, opens the privacy SDK's page over the page in front. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyRouterHandlerTest {

    @Test
    public void thePrivacyLinkOpensThePrivacyPage() throws Exception {
        // The page tracker registers with one application per process; each test has its own.
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://setting/privacy").start(page);

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PrivacyPage.class.getName(), opened.getComponent().getClassName());
    }
}
