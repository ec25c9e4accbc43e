package com.didiglobal.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;
import melbeza.DriverPreferences;

/**
 * The hands-free voice page (unidriver://setting/handsfree): on each resume its switch and
 * microphone warning follow the stored setting and the microphone permission.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsActivityTest {

    @Test
    public void theWarningShowsWhileVoiceIsOnWithoutTheMicrophoneAndGoesOnceGranted() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        DriverPreferences.getInstance2().setVoiceAssistanceEnabled(true);
        VoiceSettingsActivity activity = Robolectric.buildActivity(VoiceSettingsActivity.class).setup().get();
        assertTrue(activity.mButtonSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.mWarningPart.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onResume();
        assertEquals(View.GONE, activity.mWarningPart.getVisibility());
        assertTrue(DriverPreferences.getInstance2().isVoiceAssistanceOn());

        // Off in the settings: the switch follows and no warning shows.
        DriverPreferences.getInstance2().setVoiceAssistanceEnabled(false);
        activity.onResume();
        assertFalse(activity.mButtonSwitch.isChecked());
        assertEquals(View.GONE, activity.mWarningPart.getVisibility());
    }
}
