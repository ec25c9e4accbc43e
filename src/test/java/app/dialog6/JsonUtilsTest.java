package app.dialog6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.core.support.util.dialog.ui.RichDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The home screen's popups: the server's list for the scene is fetched, a popup without its XML
 * layout is dropped, and a sheet shows with its title, body and button.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    private HttpServer server;
    private volatile String body;
    private ActivityController<FragmentActivity> page;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/expo/dGetPopUp", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{"
                    + "\"driver_newPopup\":{\"list\":[{\"id\":\"1\",\"template\":\"tpl\",\"normal\":{\"data\":{\"body\":{\"text\":\"Dropped\"}}}}]},"
                    + "\"driver_newSheet\":{\"list\":[{\"id\":\"7\",\"template\":\"tpl\",\"normal\":{\"data\":{"
                    + "\"title\":{\"text\":\"Welcome\"},\"body\":{\"text\":\"Hello driver\"},"
                    + "\"buttons\":[{\"text\":\"Got it\",\"action_id\":\"a1\"}]}}}]}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop(0);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theHomeScenesSheetShowsAndAPopupWithoutItsLayoutIsDropped() throws Exception {
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();

        JsonUtils.startHomeDialog(activity);
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        for (int i = 0; i < 800 && shown.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().getFragments();
        }

        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("dHome", sent.getAsJsonObject("driver_newSheet").get("scene").getAsString());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof RichDialog);
        Dialog dialog = ((DialogFragment) shown.get(0)).getDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(showsText(root, "Welcome"));
        assertTrue(showsText(root, "Hello driver"));
        assertTrue(showsText(root, "Got it"));
        assertFalse(showsText(root, "Dropped"));
    }
}
