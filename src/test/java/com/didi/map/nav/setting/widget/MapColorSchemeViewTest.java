package com.didi.map.nav.setting.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.support.NetworkUtils;
import com.didichuxing.nightmode.sdk.NightModeState;
import nightmode.NightModeManager;
import settings.SettingsProvider;

/**
 * Picking a map colour scheme keeps it in the drive level setting, and a picker built later
 * starts on the kept choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapColorSchemeViewTest {
    private int level;
    private NightModeState state;

    @Before
    public void remember() {
        level = SettingsProvider.getInstance(RuntimeEnvironment.getApplication()).getDriveLevel();
        state = NightModeManager.getInstance(RuntimeEnvironment.getApplication()).getNightModeState();
    }

    /** The kept choice and the night state go back to what they were, for the tests after. */
    @After
    public void restore() {
        SettingsProvider.getInstance(RuntimeEnvironment.getApplication()).setDriveLevel(level);
        NightModeManager.getInstance(RuntimeEnvironment.getApplication()).setNightModeState(state);
    }

    @Test
    public void pickedSchemeIsKeptAndShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapColorSchemeView picker = new MapColorSchemeView(activity);
        picker.findViewById(R.id.auto_tv).performClick();
        assertEquals(0, SettingsProvider.getInstance(activity).getDriveLevel());

        MapSettingNavDayNightView other = new MapSettingNavDayNightView(activity);
        View auto = other.findViewById(R.id.auto_tv);
        assertTrue(auto.isSelected());
        assertFalse(other.findViewById(R.id.day_tv).isSelected());

        other.findViewById(R.id.night_tv).performClick();
        assertEquals(2, SettingsProvider.getInstance(activity).getDriveLevel());
        assertFalse(auto.isSelected());
    }

    @Test
    public void nightChoiceTurnsTheMapToNight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapColorSchemeView picker = new MapColorSchemeView(activity);
        picker.findViewById(R.id.night_tv).performClick();
        assertTrue(picker.findViewById(R.id.night_tv).isSelected());
        assertEquals(NightModeState.NIGHT, NightModeManager.getInstance(activity).getNightModeState());
        assertTrue(NetworkUtils.isNightMode(activity));
    }
}
