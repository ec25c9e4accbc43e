package navroute;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config6.RouteManager;
import app.navi.track.NavManager;
import app.navi.track.NavManagerTest;
import experiment.ExperimentManager;
import nav.apps.Route;

/**
 * The navigation apps offered to the driver: the server's app list filters them and sets their
 * order, and in Japan only the installed apps are offered.
 */
@RunWith(RobolectricTestRunner.class)
public class NavProvidersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetExperiments() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit().clear().commit();
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        reloadServerList();
    }

    /** As RouteManager.refresh does once its read has expired. */
    private static void reloadServerList() throws Exception {
        RouteManager.getInstance().getProvider().init();
        java.lang.reflect.Field features = RouteManager.class.getDeclaredField("features");
        features.setAccessible(true);
        features.set(RouteManager.getInstance(), null);
    }

    private void serverAppList(String apps) throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("map_driver_nav_app_list", "{\"allow\":true,\"params\":{\"apps\":\"" + apps + "\"}}")
                .commit();
        ExperimentManager.init(app);
        reloadServerList();
    }

    private List<String> offered() {
        List<String> packages = new ArrayList<>();
        for (Route route : NavProviders.getNavigationProviders(app, false)) {
            packages.add(route.getPackageName());
        }
        return packages;
    }

    @Test
    public void theServerListFiltersAndOrdersTheApps() throws Exception {
        NavManager.init(app, "BR", "1001", "5511999990000", "1.0");
        assertEquals(List.of("com.google.android.apps.maps", "com.waze"), offered());

        serverAppList("2,1");
        assertEquals(List.of("com.waze", "com.google.android.apps.maps"), offered());

        serverAppList("2");
        assertEquals(List.of("com.waze"), offered());
    }

    @Test
    public void inJapanOnlyInstalledAppsAreOffered() {
        NavManager.init(app, "JP", "1001", "819099990000", "1.0");
        NavManagerTest.install(app, "jp.co.yahoo.android.apps.navi");
        NavManagerTest.install(app, "com.waze");

        assertEquals(List.of("jp.co.yahoo.android.apps.navi", "com.waze"), offered());
    }
}
