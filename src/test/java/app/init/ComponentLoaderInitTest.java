package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.api.hybrid.HybridServiceProxy;
import com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.intercept.ComponentRegistry;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import experiment.ExperimentManager;

/**
 * The registry's component job loads the server's component config: a web link that the config
 * stops for the hybrid component opens no page, while other links still open.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentLoaderInitTest {

    @After
    public void tearDown() throws Exception {
        Field components = ComponentRegistry.class.getDeclaredField("components");
        components.setAccessible(true);
        ((Map<?, ?>) components.get(ComponentRegistry.INSTANCE)).clear();
    }

    @Test
    public void aLinkTheServerStopsOpensNoPage() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        Field appContext = ExperimentManager.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_component_config", "{\"allow\": true, \"params\": {\"config\":"
                        + " \"[{\\\"comp_alias\\\": \\\"comp_hybrid\\\", \\\"is_intercept\\\": true,"
                        + " \\\"intercept_message\\\": \\\"Not available\\\", \\\"intercept_methods\\\":"
                        + " [{\\\"name\\\": \\\"openWebView\\\", \\\"param_name\\\": \\\"url\\\","
                        + " \\\"param_value\\\": \\\"https://stopped.example/\\\"}]}]\"}}")
                .commit();
        int run = 0;
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if ("ComponentLoader".equals(job.getName())) {
                job.init(app);
                run++;
            }
        }
        assertEquals(1, run);

        HybridServiceProxy.getInstance().openWebView(app, "https://stopped.example/");
        assertNull(shadowOf(app).getNextStartedActivity());
        HybridServiceProxy.getInstance().openWebView(app, "https://open.example/");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalHybridActivity.class.getName(), started.getComponent().getClassName());
    }
}
