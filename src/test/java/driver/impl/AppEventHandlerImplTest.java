package driver.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs;
import com.didiglobal.service_api.model.NLoginResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.services.ServiceLocator;
import app.tracking2.SharedPrefs;
import login.LoginListener;
import loginservice.LoginRequest;

/** The registry's sign-in listener: the back end's sign-in call, and what a new account clears. */
@RunWith(RobolectricTestRunner.class)
public class AppEventHandlerImplTest {

    @Test
    public void theSignInGoesToTheBackEndWithTheTicketAndPhoneAndItsAnswerComesBack() throws Exception {
        List<String> requests = new ArrayList<>();
        // The back end is the setting server_base_url (this machine, port 8092).
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/dLogin", exchange -> {
            requests.add(exchange.getRequestURI().getRawQuery() + "&"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"switch_car_url\":\"u1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Object[] box = new Object[1];
        try {
            LoginRequest.getInstance().login("tk1", "5511999", 1, null, 1, new ResponseCallback<NLoginResponse>() {
                @Override
                public void onSuccess(String tag, NLoginResponse response) {
                    box[0] = response;
                }

                @Override
                public void onFailure(String tag, NBaseResponse response) {
                    box[0] = response;
                }
            });
            for (int i = 0; i < 800 && box[0] == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        assertTrue(box[0] instanceof NLoginResponse);
        assertEquals("u1", ((NLoginResponse) box[0]).mSwitchCarUrl);
        Uri sent = Uri.parse("?" + requests.get(0));
        assertEquals("tk1", sent.getQueryParameter("ticket"));
        assertEquals("5511999", sent.getQueryParameter("phone"));
        assertEquals("2", sent.getQueryParameter("ostype"));
    }

    @Test
    public void anotherAccountClearsThePreviousAccountsRecordedTrip() {
        SafetyToolkitPrefs.getInstance().setRecordingOid("oid-9");

        ServiceLocator.load(LoginListener.class).get().clearUserData();

        assertEquals("", SafetyToolkitPrefs.getInstance().getRecordingOid());
    }

    @Test
    public void anotherAccountStartsOffline() {
        SharedPrefs.putBoolean("app_visit_info", "driver_online_status", true);

        ServiceLocator.load(LoginListener.class).get().clearUserData();

        assertFalse(SharedPrefs.getBoolean("app_visit_info", "driver_online_status", true));
    }
}
