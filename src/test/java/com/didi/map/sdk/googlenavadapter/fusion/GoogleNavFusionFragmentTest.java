package com.didi.map.sdk.googlenavadapter.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import app.core.config.GoogleFusionNavHelper;
import nightmode.NightModeManager;
import settings.SettingsProvider;

/**
 * The fusion navigation page that NavFactory loads by name when fusion navigation is on: it shows
 * the navigation view under its own skin, the skin's camera button switches the view to north-up,
 * and the skin's voice button opens the navigation settings, whose night choice turns the skin and
 * the app to night.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleNavFusionFragmentTest {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            NightModeManager.getInstance(controller.get()).setNightModeState(NightModeState.DAY);
            controller.destroy();
        }
        setFusionEnabled(false);
        resetSettings();
    }

    private static void setFusionEnabled(boolean enabled) throws Exception {
        Field field = GoogleFusionNavHelper.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.setBoolean(GoogleFusionNavHelper.getInstance(), enabled);
    }

    private static void resetSettings() throws Exception {
        for (String name : new String[] {"instance", "altInstance"}) {
            Field kept = SettingsProvider.class.getDeclaredField(name);
            kept.setAccessible(true);
            kept.set(null, null);
        }
    }

    private static int shownPicture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFusionPageShowsTheTripAndItsButtonsSwitchTheViewAndTheNight() throws Exception {
        resetSettings();
        setFusionEnabled(true);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        INavSettingListener listener = (Activity a) -> { };

        NavFragmentApi page = NavFactory.attachFragment(activity, container.getId(), listener, 260, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page instanceof GoogleNavFusionFragment);
        GoogleNavFusionFragment fragment = (GoogleNavFusionFragment) page;
        assertTrue(fragment.isResumed());
        assertSame(container, fragment.getView().getParent());
        SupportNavigationFragment navigation = (SupportNavigationFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.fragment_not_change_drawer_nav);
        assertNotNull(navigation.getView());
        GoogleFusionSkinView skin = fragment.getView().findViewById(R.id.fragment_inner_nav_skin_view);

        ImageView cameraButton = skin.findViewById(2131299690);
        cameraButton.performClick();
        assertEquals(R.drawable.icon_route_mode_north_up_day, shownPicture(cameraButton));

        ImageView voiceButton = skin.findViewById(2131299698);
        voiceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullNavSettingFragment settings = (FullNavSettingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FullNavSettingFragment.class.getName());
        assertTrue(settings.getDialog().isShowing());
        settings.getDialog().findViewById(R.id.nav_setting_night_night).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, SettingsProvider.getInstance(activity).getDriveLevel());
        assertEquals(R.drawable.icon_voice_simple_night, shownPicture(voiceButton));
        assertEquals(R.drawable.icon_route_mode_north_up_night, shownPicture(cameraButton));
        assertEquals(NightModeState.NIGHT, NightModeManager.getInstance(activity).getNightModeState());

        page.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isRemoving() || !fragment.isAdded());
    }
}
