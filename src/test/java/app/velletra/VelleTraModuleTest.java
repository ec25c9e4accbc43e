package app.velletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didichuxing.driver.sdk.DriverApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.omega.OnlineStatusManager;
import app.services.ServiceLocator;
import app.startup3.InitJob;

/**
 * The identity check before going online: the start-up job "VelleTra" attaches the registry's
 * VelleTraModule; an answer to going online that asks for the check (safety_god_data) has it shown
 * on the screen on top, and its button starts the verification SDK (a stand-in that passes no
 * one), so the app does not ask to go online again.
 */
@RunWith(RobolectricTestRunner.class)
public class VelleTraModuleTest {

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dSetOnlineStatus", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = ("{\"errno\":1040,\"errmsg\":\"verify first\",\"data\":{\"safety_god_data\":"
                    + "{\"god_biz_code\":3,\"keeper_id\":\"k1\",\"cards_image_code\":\"c1\"}}}")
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
    public void anAnswerAskingForTheCheckShowsItAndItsButtonStartsTheVerification() throws Exception {
        InitJob job = null;
        for (InitJob candidate : ServiceLocator.getServices(InitJob.class)) {
            if ("VelleTra".equals(candidate.getName())) {
                job = candidate;
            }
        }
        assertNotNull(job);
        job.init((DriverApplication) RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            OnlineStatusManager.getInstance().startOff();
            for (int i = 0; i < 800 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            Dialog check = ShadowDialog.getLatestDialog();
            assertTrue(check.isShowing());
            assertEquals(page.get().getString(R.string.a_driver_v_data_core_TD_3g1),
                    ((TextView) check.findViewById(R.id.dia_title)).getText().toString());

            check.findViewById(R.id.ok_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(check.isShowing());
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, requests.get());
        } finally {
            page.pause().stop().destroy();
        }
    }
}
