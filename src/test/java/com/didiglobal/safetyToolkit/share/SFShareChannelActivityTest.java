package com.didiglobal.safetyToolkit.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.didi.bfflib.Bff;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The share channel screen (manifest): it shows the driver's channel and trusted contacts as the
 * server sends them, and saving sends the chosen channel and closes the screen; a refused save
 * keeps it open.
 */
@RunWith(RobolectricTestRunner.class)
public class SFShareChannelActivityTest {

    private HttpServer server;
    private final List<JsonObject> saved = new CopyOnWriteArrayList<>();
    private volatile String saveAnswer;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/share_setting", exchange ->
                reply(exchange, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"config\":{\"share_channel\":2}}}"));
        server.createContext("/gateway/safety/contacts", exchange ->
                reply(exchange, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":0,\"datas\":{\"contacts\":"
                        + "[{\"name\":\"Ana\",\"phone\":\"5512345678\",\"phone_mask\":\"55****5678\"}]}}}"));
        server.createContext("/gateway/safety/update_share_channel", exchange -> {
            saved.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            reply(exchange, saveAnswer);
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private SFShareChannelActivity openWithSettingsAndContacts() throws InterruptedException {
        SFShareChannelActivity screen = Robolectric.buildActivity(SFShareChannelActivity.class).setup().get();
        ViewGroup contacts = screen.findViewById(R.id.contacts_container);
        await(() -> contacts.getChildCount() == 1
                && ((CheckBox) screen.findViewById(R.id.channel_case_second_check_box)).isChecked());
        return screen;
    }

    @Test
    public void itShowsTheServersChannelAndContactsAndSavingTheChannelClosesIt() throws Exception {
        saveAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"config\":{\"share_channel\":2}}}";
        SFShareChannelActivity screen = openWithSettingsAndContacts();

        assertFalse(((CheckBox) screen.findViewById(R.id.channel_case_first_check_box)).isChecked());
        assertEquals("Ana", ((TextView) screen.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("55****5678", ((TextView) screen.findViewById(R.id.contact_phone)).getText().toString());

        screen.findViewById(R.id.submit_btn).performClick();
        await(screen::isFinishing);
        assertEquals(2, saved.get(0).get("share_channel").getAsInt());
    }

    @Test
    public void aRefusedSaveKeepsTheScreenOpen() throws Exception {
        saveAnswer = "{\"errno\":1001,\"errmsg\":\"no\",\"data\":{}}";
        SFShareChannelActivity screen = openWithSettingsAndContacts();

        screen.findViewById(R.id.channel_case_first_desc_item).performClick();
        screen.findViewById(R.id.submit_btn).performClick();
        await(() -> !saved.isEmpty());
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, saved.get(0).get("share_channel").getAsInt());
        assertFalse(screen.isFinishing());
    }
}
