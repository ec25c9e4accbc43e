package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.didiglobal.driver.core.gsui.main.SplashActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.main.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.ActivityRouterProxy;

/** The start: the launcher opens the splash through the registry's router, which names the home page as the next page. */
@RunWith(RobolectricTestRunner.class)
public class DriverActivityRouterTest {

    @Test
    public void theLauncherOpensTheSplashThroughTheRouter() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).create().get();
        Intent splash = shadowOf(start).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(((Intent) splash.getParcelableExtra("targetIntent")).getBooleanExtra("loginWithClearActivityStack", false));
        assertEquals(HomePageActivity.class.getName(),
                ActivityRouterProxy.getInstance().createIntent(start).getComponent().getClassName());
    }
}
