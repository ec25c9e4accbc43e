package app.nacho;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.refactor.ContainerDetectorConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import experiment.ExperimentManager;

/**
 * With the downgrade toggle on, a container that was on at start but whose toggle is now off while
 * the engine is not up is downgraded: the second container is turned off and its config disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class NachoDowngradeConfigTest {

    private boolean wasInitialized;

    @After
    public void tearDown() throws Exception {
        setInitialized(wasInitialized);
        Nacho.getInstance().setV2Enabled(true);
        Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    private static void setInitialized(boolean value) throws Exception {
        Field initialized = Nacho.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(Nacho.getInstance(), value);
    }

    @Test
    public void downgradeTurnsTheSecondContainerOffWhenItsToggleWentOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("gd_nacho_refactor_1_downgrade", "{\"allow\":true,\"params\":{}}")
                .putString("gd_nacho_refactor_1", "{\"allow\":false,\"params\":{}}")
                .commit();
        ExperimentManager.init(app);
        wasInitialized = Nacho.getInstance().isInitialized();
        setInitialized(false);
        NachoDowngradeConfig.enabled = true;

        ContainerDetectorConfig config = NachoDowngradeConfig.resolve();

        assertFalse(config.enabled);
        assertFalse(Nacho.getInstance().isV2Enabled());
        assertFalse(NachoDowngradeConfig.enabled);
    }
}
