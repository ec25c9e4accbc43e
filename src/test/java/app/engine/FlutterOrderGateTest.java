package app.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.inertial2.InertialServiceProxy;
import experiment.ExperimentManager;

/**
 * Flutter's start resets the registered service, which reads the order-detail experiment: the
 * order detail counts as ready once the experiment is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterOrderGateTest {

    @After
    public void forgetContext() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        java.lang.reflect.Field ready = FlutterOrderState.class.getDeclaredField("orderDetailReady");
        ready.setAccessible(true);
        ready.set(FlutterOrderState.getInstance(), false);
    }

    @Test
    public void resetReadsTheOrderDetailExperiment() {
        InertialServiceProxy proxy = InertialServiceProxy.getInstance();
        proxy.reset();
        assertFalse(proxy.isCalibrated());

        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_flutter_order_detail", "{\"allow\":true,\"params\":{}}")
                .commit();
        ExperimentManager.init(RuntimeEnvironment.getApplication());
        proxy.reset();

        assertTrue(proxy.isCalibrated());
    }
}
