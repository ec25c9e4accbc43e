package app.dialog6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.core.support.util.dialog.ui.RichDialog;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.main.HomePageActivity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's popups: once the running order check finds no order, the home page fetches the
 * server's list for its scene; a popup without its XML layout is dropped, and a sheet shows with its
 * title, body and button.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    private HttpServer server;
    private volatile String body;
    private ActivityController<HomePageActivity> page;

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

    private static List<Fragment> dialogs(FragmentActivity activity) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each instanceof DialogFragment) {
                shown.add(each);
            }
        }
        return shown;
    }

    @Test
    public void theHomeScenesSheetShowsAndAPopupWithoutItsLayoutIsDropped() throws Exception {
        // A signed-in driver's home page.
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        page = Robolectric.buildActivity(HomePageActivity.class).create().start().resume();
        HomePageActivity activity = page.get();

        // The running order check finds none: the home page starts its scene's popups.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("action_running_order_result").putExtra("param_running_order_result", 0));
        List<Fragment> shown = dialogs(activity);
        for (int i = 0; i < 800 && shown.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            shown = dialogs(activity);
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
