package com.didi.safetoolkit.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.android.didi.bfflib.Bff;
import com.didi.safetoolkit.R;
import com.didi.safetoolkit.model.SfContactsModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import loading.LoadingDialogHelper;

/**
 * The safety toolkit's manual contact entry (manifest): the typed contact goes to the server
 * through safety.ContactsManager and the registry's ContactsServerService, and the server's list
 * comes back as the screen's answer; it can't be sent without a phone, and a refused save keeps
 * the screen open with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SfCanInputContactsActivityTest {

    private HttpServer server;
    private final List<JsonObject> sent = new CopyOnWriteArrayList<>();
    private volatile String answer;
    private ActivityController<SfCanInputContactsActivity> controller;

    @Before
    public void setUp() throws IOException {
        // As in the share channel test: the loading spinner's drawable is loaded once through the
        // application's resources first.
        new ProgressBar(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/contacts", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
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
        LoadingDialogHelper.dismiss();
        if (controller != null) {
            controller.destroy();
        }
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private SfCanInputContactsActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        assertNotNull(new Intent(app, SfCanInputContactsActivity.class).resolveActivityInfo(app.getPackageManager(), 0));
        controller = Robolectric.buildActivity(SfCanInputContactsActivity.class).setup();
        return controller.get();
    }

    private static void type(Activity screen, int layoutId, String text) {
        EditText field = screen.findViewById(layoutId).findViewById(com.didi.safetoolkit.widget.R.id.sf_input_edit);
        field.setText(text);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTypedContactIsSavedAndTheServersListIsTheAnswer() throws Exception {
        answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":0,\"datas\":{\"contacts\":"
                + "[{\"name\":\"Ana\",\"phone\":\"5512345678\"},{\"name\":\"Bea\",\"phone\":\"5587654321\"}]}}}";
        SfCanInputContactsActivity screen = open();
        type(screen, R.id.phone_input_layout, "5512345678");
        type(screen, R.id.name_input_layout, "Ana");
        screen.findViewById(R.id.btn_submit).performClick();

        await(screen::isFinishing);
        JsonArray contacts = JsonParser.parseString(sent.get(0).get("order_sid").getAsString()).getAsJsonArray();
        assertEquals(1, contacts.size());
        assertEquals("5512345678", contacts.get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("Ana", contacts.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bundle data = shadowOf(screen).getResultIntent().getBundleExtra("data");
        ArrayList<SfContactsModel> list = (ArrayList<SfContactsModel>) data.getSerializable("list");
        assertEquals(2, list.size());
        assertEquals("Bea", list.get(1).name);
    }

    @Test
    public void withoutAPhoneNothingIsSentAndARefusedSaveKeepsTheScreenOpen() throws Exception {
        answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":1001,\"errmsg\":\"Number not valid\"}}";
        SfCanInputContactsActivity screen = open();
        type(screen, R.id.name_input_layout, "Ana");
        assertFalse(screen.findViewById(R.id.btn_submit).isClickable());

        type(screen, R.id.phone_input_layout, "55");
        assertTrue(screen.findViewById(R.id.btn_submit).isClickable());
        screen.findViewById(R.id.btn_submit).performClick();

        await(() -> "Number not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, sent.size());
        assertFalse(screen.isFinishing());
    }
}
