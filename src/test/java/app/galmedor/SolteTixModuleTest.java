package app.galmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import appstate.AppStateMonitor;
import driver.order.broadcast.OrderBroadcastModel;
import iz.OrderCache;

/**
 * The registry's start-up job "SolteTix": it starts the broadcast orders' push handling and
 * follows the app's state: coming back on a page reopens a broadcast order still waiting for the
 * driver; going to the background is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixModuleTest {

    public static class Page extends Activity {
    }

    @After
    public void tearDown() {
        OrderCache.clear();
        SolteTixResumer.getInstance().setPending(null, null);
    }

    @Test
    public void aWaitingBroadcastOrderIsReopenedWhenTheAppComesBackAndTheBackgroundIsRecorded() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The monitor is a process singleton: hook it to this test's application.
        for (String name : new String[]{"registered", "startedCount"}) {
            Field field = AppStateMonitor.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AppStateMonitor.getInstance(), name.equals("registered") ? (Object) false : (Object) 0);
        }
        AppStateMonitor.getInstance().register(app);
        InitJob job = null;
        for (InitJob each : ServiceLocator.load(InitJob.class)) {
            if ("SolteTix".equals(each.getName())) {
                job = each;
            }
        }
        assertNotNull(job);
        job.init(app);

        SolteTix order = new SolteTix();
        order.mOid = "o-5";
        order.isAsyncNotify = true;
        order.comingDate = System.currentTimeMillis();
        order.mTWait = 30;
        OrderCache.setCachedValue(order);
        Intent orderPage = new Intent(app, Page.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SolteTixResumer.getInstance().setPending(new OrderBroadcastModel(order, null), orderPage);

        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();

        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertNotNull(reopened);
        assertEquals(2, reopened.getIntExtra("from_recover", 0));
        assertFalse(ImConfigPreferences.getInstance().getBoolean("app_background", true));

        page.pause().stop();
        assertTrue(ImConfigPreferences.getInstance().getBoolean("app_background", false));
    }
}
