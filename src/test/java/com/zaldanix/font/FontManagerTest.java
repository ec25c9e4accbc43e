package com.zaldanix.font;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.core.gsui.main.SplashActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaldanix.font.model.FontFileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.font2.FontDownloader;
import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;
import prefs.FontPrefs;
import storage.prefs.PrefsManager;

/**
 * The font download, a start-up job of the splash: the back end (a local server here) names the
 * driver's font and its files; while the dynamic font experiment is on, the files are downloaded
 * under the cache's font folder and the font's type, name and url are kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FontManagerTest {

    private static final byte[] FONT = {0, 1, 0, 0, 42};

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ActivityController<SplashActivity> splash;

    @Before
    public void startServer() throws IOException {
        AppContextHolder.init(app);
        // The manager is a process singleton holding its context: this test's application is used.
        ReflectionHelpers.setField(FontManager.Companion, "value", null);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/gw/driver-api/dGetFontConfig", exchange -> answer(exchange,
                ("{\"errno\":0,\"data\":{\"fontType\":2,\"fontName\":\"Inter\",\"fontSize\":1,"
                        + "\"filelist\":[{\"url\":\"" + base + "/fonts/Inter.ttf\"}]}}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/fonts/Inter.ttf", exchange -> answer(exchange, FONT));
        server.start();
        Bff.getBffConfig().setHostAddr(base + "/gw");
    }

    private static void answer(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void tearDown() {
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        server.stop(0);
        ReflectionHelpers.setField(FontManager.Companion, "value", null);
    }

    @Test
    public void theSplashDownloadsTheServersFontAndKeepsIt() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_dynamic_font_request", "{\"allow\":true}").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PrefsManager.forName("location_permission").putBoolean("guide_show", true);

        splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        File font = new File(app.getCacheDir(), "fonts/Inter/Inter0");
        for (int i = 0; i < 800 && !(font.exists() && font.length() == FONT.length); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertArrayEquals(FONT, Files.readAllBytes(font.toPath()));
        assertEquals(2, FontPrefs.getInt(FontPrefs.prefsName(), FontPrefs.fontTypeKey(), 0));
        assertEquals("Inter", FontPrefs.getString(FontPrefs.prefsName(), FontPrefs.fontNameKey(), null));
    }

    @Test
    public void eachFileOfAFontIsKeptApart() throws Exception {
        byte[] bold = {7, 7, 7};
        server.createContext("/fonts/Mono-Bold.ttf", exchange -> answer(exchange, bold));
        String base = "http://localhost:" + server.getAddress().getPort();
        File fonts = new File(app.getCacheDir(), "fonts");
        File temp = new File(fonts, "download_temp");
        temp.mkdirs();
        FontDownloader.Companion.getInstance().setContext(app);
        FontDownloader.Companion.getInstance().downloadFont("Mono", Arrays.asList(new FontFileInfo(base + "/fonts/Inter.ttf", null),
                new FontFileInfo(base + "/fonts/Mono-Bold.ttf", null)), temp, fonts);
        File regularFile = new File(fonts, "Mono/Mono0");
        File boldFile = new File(fonts, "Mono/Mono1");
        for (int i = 0; i < 800 && !(regularFile.length() == FONT.length && boldFile.length() == bold.length); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertArrayEquals(FONT, Files.readAllBytes(regularFile.toPath()));
        assertArrayEquals(bold, Files.readAllBytes(boldFile.toPath()));
    }
}
