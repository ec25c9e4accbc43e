package driver.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.bomber.Bomber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.dialog6.JsonUtils;
import app.flutter.bomber.entity.PopupRequestParams;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * With the XEngine experiment on, the Bomber init job gives the popup engine its host: the
 * engine's popup request carries the driver's signed popup parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class BomberModuleTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void theEngineAsksTheHostForThePopupParameters() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new java.util.ArrayList<>());
        set(Bomber.class, null, "instance", null);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .putString("global_xengine_driver_enabled", "{\"allow\": true, \"params\": {}}")
                .commit();
        try {
            // The switch as first read in this process (the application's start read it off).
            set(JsonUtils.class, null, "enabledCache", null);
            assertTrue(manager.isEnabled());
            manager.onAppAttach(app);
            manager.onAppCreate();

            PopupRequestParams request = null;
            for (int i = 0; i < 200 && request == null; i++) {
                Thread.sleep(25);
                request = new Bomber.DriverPopupChannel().getPopupParams();
            }
            assertNotNull(request);
            Map<String, Object> sent = request.toMap();
            assertEquals("driver_popup", sent.get("scene"));
            Map<?, ?> params = (Map<?, ?>) sent.get("params");
            assertEquals("MX_dididri_start_page", params.get("resource_name"));
            assertTrue(params.containsKey("sig"));
        } finally {
            // Later tests read the switch off, as at their start.
            set(JsonUtils.class, null, "enabledCache", null);
        }
    }
}
