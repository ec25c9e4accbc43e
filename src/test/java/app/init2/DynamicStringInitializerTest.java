package app.init2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.R;
import com.didiglobal.dynamicstring.JalneVel;
import com.didiglobal.dynamicstring.database.StringDatabase;
import com.didiglobal.dynamicstring.database.StringEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.locale.LocaleUtilsKtKt;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import jalnevel.StringsLoader;

/**
 * With the init jobs on, the registry's DynamicString job starts the dynamic strings at
 * application create: the strings stored for the driver's language and app version are served
 * through the application's wrapped Resources, in place of the packaged string.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicStringInitializerTest {

    @Before
    @After
    public void reset() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void theJobServesTheStoredStringsThroughTheResources() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}")
                .putString("ibt_copy_collect", "{\"allow\":true,\"params\":{}}").commit();
        String version = StringsLoader.HotfixConfig.Factory.create(app).setBuildNumber(app.getVersionCode())
                .setChannel(app.getChannelId()).build().getFullVersion();
        String lang = LocaleUtilsKtKt.toLocaleCode(LanguageManager.getInstance().getCurrentLocale());
        StringDatabase.getInstance(app).stringDao().insert(Collections.singletonList(
                new StringEntity("", lang, version, "loading_data", "Fetching your trips")));
        assertEquals("Loading…", app.getResources().getString(R.string.loading_data));

        InitJobManager manager = InitJobManager.getInstance();
        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();

        assertTrue(JalneVel.isEnabled());
        assertEquals("Fetching your trips", app.getResources().getString(R.string.loading_data));
    }
}
