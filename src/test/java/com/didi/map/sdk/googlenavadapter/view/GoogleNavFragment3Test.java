package com.didi.map.sdk.googlenavadapter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.sdk.sharetrack.external.NavFactory;
import com.didi.map.sdk.sharetrack.external.NavFragmentApi;
import com.didi.map.sdk.sharetrack.external.view.FullNavSettingFragment;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didiglobal.R;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.google.android.libraries.navigation.SupportNavigationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.lang.reflect.Field;

import nightmode.NightModeManager;
import settings.SettingsProvider;

/**
 * The compact in-app Google navigation page that NavFactory loads by name when the trip's window
 * is shorter than the screen: it shows the navigation view under its own skin, the skin shows the
 * time and distance left, and the skin's settings button opens the navigation settings, whose
 * night choice turns the skin to night.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleNavFragment3Test {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            NightModeManager.getInstance(controller.get()).setNightModeState(NightModeState.DAY);
            controller.destroy();
        }
        resetSettings();
    }

    private static void resetSettings() throws Exception {
        for (String name : new String[] {"instance", "altInstance"}) {
            Field kept = SettingsProvider.class.getDeclaredField(name);
            kept.setAccessible(true);
            kept.set(null, null);
        }
    }

    @Test
    public void theCompactPageShowsTheTripAndItsSettingsTurnTheSkinToNight() throws Exception {
        resetSettings();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // A split-screen window, shorter than the screen.
        shadowOf(activity).setInMultiWindowMode(true);
        ShadowDisplay display = shadowOf(activity.getWindowManager().getDefaultDisplay());
        display.setRealHeight(activity.getResources().getDisplayMetrics().heightPixels * 2);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        INavSettingListener listener = (Activity a) -> { };

        NavFragmentApi page = NavFactory.attachFragment(activity, container.getId(), listener, 260, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page instanceof GoogleNavFragment3);
        GoogleNavFragment3 fragment = (GoogleNavFragment3) page;
        assertTrue(fragment.isResumed());
        assertSame(container, fragment.getView().getParent());
        SupportNavigationFragment navigation = (SupportNavigationFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.navigation_fragment);
        assertNotNull(navigation.getView());
        View skin = fragment.getView().findViewById(R.id.ui_skin);

        page.updateEtaEda(12, 2345);
        TextView distance = skin.findViewById(R.id.skin_text_duration_port);
        TextView arrival = skin.findViewById(R.id.skin_text_eta_port);
        assertEquals("2.3 km", distance.getText().toString());
        assertTrue(arrival.getText().length() > 0);

        skin.findViewById(R.id.skin_img_port_minus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullNavSettingFragment settings = (FullNavSettingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FullNavSettingFragment.class.getName());
        assertTrue(settings.getDialog().isShowing());
        settings.getDialog().findViewById(R.id.nav_setting_night_night).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, SettingsProvider.getInstance(activity).getDriveLevel());
        assertEquals(0xFFE3E3E3, distance.getCurrentTextColor());
        assertEquals(NightModeState.NIGHT, NightModeManager.getInstance(activity).getNightModeState());

        page.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isRemoving() || !fragment.isAdded());
    }
}
