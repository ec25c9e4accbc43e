package com.didi.map.nav.setting.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import settings.SettingsProvider;

/**
 * Picking a map colour scheme keeps it in the drive level setting, and a picker built later
 * starts on the kept choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapColorSchemeViewTest {

    @Test
    public void pickedSchemeIsKeptAndShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapColorSchemeView picker = new MapColorSchemeView(activity);
        picker.findViewById(R.id.auto_tv).performClick();
        assertEquals(2, SettingsProvider.getInstance(activity).getDriveLevel());

        MapSettingNavDayNightView other = new MapSettingNavDayNightView(activity);
        View auto = other.findViewById(R.id.auto_tv);
        assertTrue(auto.isSelected());
        assertFalse(other.findViewById(R.id.day_tv).isSelected());

        other.findViewById(R.id.night_tv).performClick();
        assertEquals(1, SettingsProvider.getInstance(activity).getDriveLevel());
        assertFalse(auto.isSelected());
    }
}
