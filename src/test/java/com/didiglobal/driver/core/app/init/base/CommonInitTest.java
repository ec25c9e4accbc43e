package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The registered Common job runs at the application's attach and lays the UI kit's theme colours
 * (Theme.Didi) over the application's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInitTest {

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void atAttachTheApplicationThemeGetsTheKitColours() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        for (String name : new String[]{"enabled", "config"}) {
            Field field = InitJobManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
        TypedValue value = new TypedValue();
        // The application's own theme, as the manifest gives it (the start may already have run
        // the attach jobs when an earlier test left the toggle on).
        Resources.Theme manifestTheme = app.getResources().newTheme();
        manifestTheme.applyStyle(app.getApplicationInfo().theme, true);
        assertFalse(manifestTheme.resolveAttribute(R.attr.colorBrand1AvailableOperation, value, true));

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);

        assertTrue(app.getTheme().resolveAttribute(R.attr.colorBrand1AvailableOperation, value, true));
        assertEquals(ContextCompat.getColor(app, R.color.global_color_tp_primary), value.data);
    }
}
