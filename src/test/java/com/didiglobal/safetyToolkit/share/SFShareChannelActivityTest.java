package com.didiglobal.safetyToolkit.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.ContactsActivity;
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The share channel screen (manifest): it shows the driver's channel and trusted contacts as the
 * server sends them, and saving sends the chosen channel and closes the screen; a refused save
 * keeps it open. Contacts picked in the app's contacts picker show on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SFShareChannelActivityTest {

    private HttpServer server;
    private final List<JsonObject> saved = new CopyOnWriteArrayList<>();
    private volatile String saveAnswer;
    private volatile String contactsAnswer = "[{\"name\":\"Ana\",\"phone\":\"5512345678\",\"phone_mask\":\"55****5678\"}]";
    private volatile boolean contactsSent;

    @Before
    public void setUp() throws IOException {
        // On this host the screen's resources (JalneVelResources, made with the public
        // constructor) load framework drawables through the system class loader, not the
        // sandbox's; the loading spinner's drawable is loaded once through the application's
        // resources first, as a device has it preloaded.
        new ProgressBar(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/share_setting", exchange ->
                reply(exchange, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"config\":{\"share_channel\":2}}}"));
        server.createContext("/gateway/safety/contacts", exchange -> {
            reply(exchange, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":0,\"datas\":{\"contacts\":"
                    + contactsAnswer + "}}}");
            contactsSent = true;
        });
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
        Context app = RuntimeEnvironment.getApplication();
        assertNotNull(new Intent(app, SFShareChannelActivity.class).resolveActivityInfo(app.getPackageManager(), 0));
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

    @Test
    public void contactsPickedInTheAppsPickerShowOnTheScreen() throws Exception {
        contactsAnswer = "[]";
        SFShareChannelActivity screen = Robolectric.buildActivity(SFShareChannelActivity.class).setup().get();
        await(() -> contactsSent && ((CheckBox) screen.findViewById(R.id.channel_case_second_check_box)).isChecked());
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(R.id.channel_case_first_desc_item).performClick();
        screen.findViewById(R.id.submit_btn).performClick();

        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ContactsActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ContactsModel> picked = new ArrayList<>(List.of(new ContactsModel("Bea", "5587654321", 1, false)));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("result", picked));

        assertEquals("Bea", ((TextView) screen.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("5587654321", ((TextView) screen.findViewById(R.id.contact_phone)).getText().toString());
    }
}
