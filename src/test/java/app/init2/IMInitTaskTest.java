package app.init2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import im2.IMUtils;
import melbeza.DriverPreferences;

/**
 * The registry's start-up job "IM" starts the messaging engine for a signed-in driver; signed out,
 * messaging stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class IMInitTaskTest {

    private static int runJob() throws Exception {
        int run = 0;
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if ("IM".equals(job.getName())) {
                job.init((DriverApplication) RuntimeEnvironment.getApplication());
                run++;
            }
        }
        return run;
    }

    @After
    public void signOut() throws Exception {
        DriverPreferences.getInstance2().setDriverTicket("");
        DriverPreferences.getInstance2().setUid("");
        DriverPreferences.getInstance2().apply();
        runJob();
    }

    @Test
    public void theJobStartsMessagingOnlyForASignedInDriver() throws Exception {
        assertEquals(1, runJob());
        assertFalse(IMUtils.isEnabled());

        DriverPreferences.getInstance2().setDriverTicket("ticket-3");
        DriverPreferences.getInstance2().setUid("3003");
        DriverPreferences.getInstance2().apply();
        runJob();
        assertTrue(IMUtils.isEnabled());
    }
}
