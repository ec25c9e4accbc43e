package com.didiglobal.driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.didiglobal.biz_flutter.profile.ProfileFlutterActivity;
import com.didiglobal.driver.ui.AdBannerDialog;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.R;
import app.omega.OnlineStatusManager;

import com.didichuxing.driver.sdk.LauncherActivity;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher forwards to the home page, which routes the home fragment into its page;
 * a refusal to go online that names the driver's restriction shows its notice on the home page, and
 * one that carries upgrade info shows its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageLaunchTest {

    private HttpServer server;
    private ActivityController<HomePageActivity> page;

    @Test
    public void theLauncherOpensTheHomePageWithItsHomeFragment() {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent forwarded = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), forwarded.getComponent().getClassName());

        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class, forwarded)
                .create().start().resume();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("/main/homePage"));
        // The home page leaves, so that later tests' home pages get the app's scenes.
        page.pause().stop().destroy();
    }

    /** Opens the home page with the set-online-status call answered with the given data. */
    private ActivityController<HomePageActivity> openAnsweringGoingOnline(String data) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dSetOnlineStatus", exchange -> {
            byte[] bytes = ("{\"errno\":1031,\"errmsg\":\"refused\",\"data\":" + data + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        // Not made visible: the income card's loading spinner does not draw on this host.
        page = Robolectric.buildActivity(HomePageActivity.class).create().start().resume();
        return page;
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (server != null) {
            server.stop(0);
        }
    }

    private static void goOnlineAndWait(java.util.function.BooleanSupplier shown) throws InterruptedException {
        OnlineStatusManager.getInstance().startOff();
        for (int i = 0; i < 800 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aRefusalNamingTheRestrictionShowsItsNoticeOnTheHomePage() throws Exception {
        openAnsweringGoingOnline("{\"driver_status_info\":{\"title_bar\":\"Account restricted\","
                + "\"start_lock_time\":\"09:00\",\"end_lock_time\":\"18:00\"}}");
        goOnlineAndWait(() -> ShadowDialog.getLatestDialog() != null);

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Account restricted", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals("09:00", ((TextView) notice.findViewById(R.id.ban_start_lock_time)).getText().toString());
        notice.findViewById(R.id.tv_out_mode_sub_title).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void anAnswersUpgradeInfoShowsItsBannerWhichOpensItsLink() throws Exception {
        HomePageActivity home = openAnsweringGoingOnline(
                "{\"upgrade_info\":{\"activity_id\":\"7\",\"redirect_url\":\"unidriver://personalPage\"}}").get();
        goOnlineAndWait(() -> home.getSupportFragmentManager().findFragmentByTag("AdBannerDialog") != null);

        AdBannerDialog banner = (AdBannerDialog) home.getSupportFragmentManager().findFragmentByTag("AdBannerDialog");
        assertTrue(banner.isShowing());
        banner.getDialog().findViewById(R.id.ad_banner_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProfileFlutterActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
