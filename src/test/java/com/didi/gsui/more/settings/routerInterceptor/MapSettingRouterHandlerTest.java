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
import com.didi.map.nav.setting.NavSettingActivity;
import app.router.RouterFacade;

/** The navigation settings link, started through the route table, opens the nav settings page. */
@RunWith(RobolectricTestRunner.class)
public class MapSettingRouterHandlerTest {

    @Test
    public void theNavigationLinkOpensTheNavSettingsPage() throws Exception {
        // The page tracker registers with one application per process; each test has its own.
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://setting/navigation").start(page);

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NavSettingActivity.class.getName(), opened.getComponent().getClassName());
    }
}
