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

import java.lang.reflect.Field;

import nightmode.NightModeManager;
import settings.SettingsProvider;

/**
 * The in-app Google navigation page that NavFactory loads by name for a trip (as InnerGoogleNavigator
 * asks for it): it shows in the trip's container with the navigation view and the skin, and the
 * skin's settings button opens the navigation settings, whose night choice the page applies.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleNavFragment2Test {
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
    public void thePageShowsAndItsSettingsTurnTheNavigationToNight() throws Exception {
        resetSettings();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        INavSettingListener listener = (Activity a) -> { };

        NavFragmentApi page = NavFactory.attachFragment(activity, container.getId(), listener, 260, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page instanceof GoogleNavFragment2);
        GoogleNavFragment2 fragment = (GoogleNavFragment2) page;
        assertTrue(fragment.isResumed());
        assertSame(container, fragment.getView().getParent());
        SupportNavigationFragment navigation = (SupportNavigationFragment) fragment.getChildFragmentManager()
                .findFragmentById(com.didi.map.sdk.googlenavadapter.R.id.dd_nav_fragment);
        assertNotNull(navigation.getView());

        boolean[] night = new boolean[1];
        navigation.addOnNightModeChangedListener(event -> night[0] = event.inNightMode());
        fragment.getView().findViewById(R.id.dmap_zoom_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullNavSettingFragment settings = (FullNavSettingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FullNavSettingFragment.class.getName());
        assertTrue(settings.getDialog().isShowing());

        settings.getDialog().findViewById(R.id.nav_setting_night_night).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SettingsProvider.getInstance(activity).getDriveLevel());
        assertTrue(night[0]);
        assertEquals(NightModeState.NIGHT, NightModeManager.getInstance(activity).getNightModeState());

        page.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isRemoving() || !fragment.isAdded());
    }
}
