package app.driver2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;
import com.zaldanix.font.FontManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import prefs.FontPrefs;

/**
 * The font update that the splash starts asks the font service (the registry's font loader,
 * through the back end's font config call) and records the server's font for the text views.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFontRepositoryTest {

    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver-api/dGetFontConfig", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"fontType\":2,\"fontName\":\"ServerSans\","
                    + "\"filelist\":[{\"url\":\"http://localhost/fonts/ServerSans.ttf\"}],\"fontSize\":1}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theServersFontIsRecorded() throws InterruptedException {
        FontManager.Companion.get(RuntimeEnvironment.getApplication()).updateFont();

        String name = null;
        for (int i = 0; i < 400 && name == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            name = FontPrefs.getString(FontPrefs.prefsName(), FontPrefs.fontNameKey(), null);
        }
        assertEquals("ServerSans", name);
        assertEquals(2, FontPrefs.getInt(FontPrefs.prefsName(), FontPrefs.fontTypeKey(), 0));
        assertEquals("http://localhost/fonts/ServerSans.ttf", FontPrefs.getString(FontPrefs.prefsName(), FontPrefs.fontUrlKey(), null));
    }
}
