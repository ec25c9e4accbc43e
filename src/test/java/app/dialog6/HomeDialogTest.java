package app.dialog6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.core.support.util.dialog.ui.RichDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import ui.dialog.DialogController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The home page's popups: JsonUtils.startHomeDialog asks the server for the home scene's popups
 * and shows the first one that becomes a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogTest {

    private HttpServer server;
    private String answer;
    private String request;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/expo/dGetPopUp", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        // AppCompat checks its vector support on a drawable of its own, which the AARs' resources
        // (not in the packaged resource table here) don't provide: the check is taken as done.
        Field checked = ResourceManagerInternal.class.getDeclaredField("mHasCheckedVectorDrawableSetup");
        checked.setAccessible(true);
        checked.setBoolean(ResourceManagerInternal.get(), true);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static RichDialog shownDialog(FragmentActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RichDialog) {
                    return (RichDialog) fragment;
                }
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void aSheetForTheHomeSceneIsShownAsARichDialog() throws Exception {
        answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"driver_newSheet\":{\"list\":[{\"id\":\"7\","
                + "\"template\":\"tpl\",\"normal\":{\"data\":{\"title\":{\"text\":\"Welcome\"},"
                + "\"buttons\":[{\"text\":\"OK\"}]}}}]}}}";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DialogController controller = JsonUtils.startHomeDialog(activity);

        assertNotNull(controller);
        RichDialog dialog = shownDialog(activity);
        assertNotNull(dialog);
        assertEquals("tpl_7", dialog.resolveTag());
        JsonObject sent = JsonParser.parseString(request).getAsJsonObject();
        assertTrue(sent.toString(), sent.toString().contains("dHome"));
    }
}
