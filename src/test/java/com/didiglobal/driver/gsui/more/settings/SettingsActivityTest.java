package com.didiglobal.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.floating.AppStateUtil;
import app.router.RouterFacade;
import app.tracking2.ShadowMMKV;
import melbeza.DriverPreferences;

/**
 * The settings page (unidriver://setting): the menu fetched from the back end, rows of type 3
 * left out, the navigation row's red mark until it is clicked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowSwitchCompat.class})
public class SettingsActivityTest {

    @Test
    public void theSettingsLinkShowsTheFetchedMenuAndTheNavigationRowDropsItsRedMarkOnClick() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetSettings", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"menu\":["
                    + "{\"type\":\"1\",\"menu_type\":\"1\",\"menu_text\":\"Voice\",\"redFlag\":\"1\","
                    + "\"menu_entrance_type\":\"navigation\",\"menu_url\":\"unidriver://setting/handsfree\"},"
                    + "{\"type\":\"3\",\"menu_text\":\"Hidden\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RouterFacade.build("unidriver://setting").start(home);
            Intent opened = shadowOf(home).getNextStartedActivity();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
            LinearLayout menu = settings.findViewById(R.id.setting_option_container);
            for (int i = 0; i < 800 && menu.getChildCount() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, menu.getChildCount());
            View row = menu.getChildAt(0);
            assertEquals("Voice", ((TextView) row.findViewById(R.id.tv_settings_content_v2)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_red_mark).getVisibility());

            row.performClick();

            assertEquals(View.GONE, row.findViewById(R.id.iv_red_mark).getVisibility());
            assertTrue(DriverPreferences.getInstance2().isDriverSettingGuideShown());
            assertEquals(VoiceSettingsActivity.class.getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aStoredFloatingButtonStaysOnOnlyWithTheOverlayPermission() {
        AppStateUtil.getInstance().setFloatingEnabled(true);
        SettingsActivity withoutPermission = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) withoutPermission.findViewById(R.id.order_floatwindow_switch)).isChecked());
        assertFalse(AppStateUtil.getInstance().isFloatingEnabled());

        ShadowSettings.setCanDrawOverlays(true);
        AppStateUtil.getInstance().setFloatingEnabled(true);
        SettingsActivity withPermission = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat toggle = withPermission.findViewById(R.id.order_floatwindow_switch);
        assertTrue(toggle.isChecked());

        toggle.setChecked(false);
        assertFalse(AppStateUtil.getInstance().isFloatingEnabled());
    }
}
