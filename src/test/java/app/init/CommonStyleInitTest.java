package app.init;

import static org.junit.Assert.assertEquals;

import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.config.UiConfig;
import app.services.ServiceLocator;
import app.startup3.InitJob;

/**
 * The registry's common style job sets up UiConfig (which reads the pickers' colours by number: a
 * missing colour stops the job) and then the pickers' item spacing.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonStyleInitTest {

    private static void resetUiConfig() throws Exception {
        Field field = UiConfig.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        resetUiConfig();
    }

    @Test
    public void theJobSetsThePickersSpacing() throws Exception {
        resetUiConfig();
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        int run = 0;
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if ("CommonStyle".equals(job.getName())) {
                job.init(app);
                run++;
            }
        }

        assertEquals(1, run);
        assertEquals(0x7f0804ea, UiConfig.getInstance().getPickerConfig().getItemSpacing());
    }
}
