package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.driver.proxy.CountryInfo;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The start-up job "LocaleManager" gives the app's locale the language the driver chose, not the
 * device's: with the init jobs on, a stored Japanese choice on an English device makes the locale
 * that the distance formatter and the sign-in read Japanese, in the driver's country.
 */
@RunWith(RobolectricTestRunner.class)
public class LocaleInitTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
        set(GlobalLocaleManager.class, GlobalLocaleManager.getInstance(), "locale", null);
        set(GlobalLocaleManager.class, GlobalLocaleManager.getInstance(), "retryCount", 0);
        set(LanguageManager.class, null, "instance", null);
    }

    @Test
    public void theStartGivesTheAppLocaleTheDriversChosenLanguage() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        set(LanguageManager.class, null, "instance", null);
        LanguageManager.getInstance(app).setLanguage("ja-JP");
        set(GlobalLocaleManager.class, GlobalLocaleManager.getInstance(), "locale", null);
        assertEquals("en_US", GlobalLocaleManager.getInstance().getLocale());

        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new ArrayList<>());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .commit();
        assertTrue(manager.isEnabled());

        manager.onAppAttach(app);
        manager.onAppCreate();

        assertEquals("ja_" + CountryInfo.getInstance().getCountryCode(), GlobalLocaleManager.getInstance().getLocale());
    }
}
