package com.didiglobal.driver.core.gsui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.didiglobal.driver.core.gsui.guide.PermissionGuideActivity;

import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;
import storage.prefs.PrefsManager;

/**
 * The splash runs its start-up tasks (legal notice, privacy prompt, permission guide, permissions,
 * battery popup) and then opens the page it was started for; the legal notice holds it until a
 * country has been recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SplashActivityTest {

    private Application app;
    private Intent target;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PrefsManager.forName("location_permission").putBoolean("guide_show", true);
        target = new Intent().setClassName(app.getPackageName(), "com.didiglobal.driver.main.HomePageActivity");
    }

    private SplashActivity startSplash() {
        Intent launch = new Intent(app, SplashActivity.class).putExtra("targetIntent", target);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void opensItsTargetOnceTheTasksAreDone() {
        PrefsManager.forName("preLegal").putString("countryCodes", "BR,");

        SplashActivity splash = startSplash();

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(target.getComponent(), opened.getComponent());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theLegalNoticeHoldsItUntilACountryIsRecorded() {
        SplashActivity splash = startSplash();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withoutThePhonePermissionTheGuideIsShownAndItsAllowIsCounted() {
        PrefsManager.forName("preLegal").putString("countryCodes", "BR,");
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        PrefsManager.forName("location_permission").putBoolean("guide_show", false);

        SplashActivity splash = startSplash();

        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        ActivityController<PermissionGuideActivity> controller = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup();
        PermissionGuideActivity page = controller.get();
        page.allowButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, PrefsManager.forName("privacy_disclosure").getInt("guide_show", 0));
        assertTrue(page.isFinishing());
        controller.destroy();
    }
}
