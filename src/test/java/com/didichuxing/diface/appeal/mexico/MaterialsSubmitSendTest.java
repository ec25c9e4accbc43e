package com.didichuxing.diface.appeal.mexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didichuxing.diface.appeal.AppealResultAct;
import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;
import com.didiglobal.driver.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.appeal.events.DocumentHolder;
import app.appeal.events.Marker;
import bus.BusProvider;

/**
 * The materials' submit: the added cards' photos go to the server (the setting server_base_url,
 * this machine, port 8092) as one multipart request with the appeal's token and session, and the
 * answer opens the result screen; a refused submit is sent again on "submit again".
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsSubmitSendTest {

    private HttpServer server;
    private final List<String> contentTypes = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private volatile String answer;
    private ActivityController<MaterialsSubmitAct> controller;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/sec/risk-gateway/common/dd_face_global_appeal_material_submit_global", exchange -> {
            contentTypes.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop(0);
    }

    private static Intent awaitStarted(MaterialsSubmitAct screen) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 800 && started == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(AppealResultAct.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The screen of a type with two cards, the front one photographed as TakePhotoAct leaves it. */
    private MaterialsSubmitAct screenWithFrontPhoto() throws IOException {
        AppealAdditionTypesBean type = new Gson().fromJson("{\"title\":\"Licence\",\"token\":\"tk\",\"sessionId\":\"s-9\","
                + "\"documentCards\":[{\"type\":\"front\",\"name\":\"Front\"},{\"type\":\"back\",\"name\":\"Back\"}]}",
                AppealAdditionTypesBean.class);
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "front.jpg"))) {
            out.write("JPEG-front".getBytes(StandardCharsets.ISO_8859_1));
        }
        controller = Robolectric.buildActivity(MaterialsSubmitAct.class,
                new Intent(context, MaterialsSubmitAct.class).putExtra("addition_type", type)).setup();
        MaterialsSubmitAct screen = controller.get();
        BusProvider.post(new DocumentHolder(type.getDocumentCards().get(0)));
        return screen;
    }

    @Test
    public void theAddedPhotosGoOutAsMultipartAndTheResultShows() throws Exception {
        answer = "{\"apiCode\":200,\"data\":{\"code\":100000,\"message\":\"received\",\"result\":{}}}";
        MaterialsSubmitAct screen = screenWithFrontPhoto();
        screen.findViewById(R.id.df_materials_submit).performClick();

        Intent result = awaitStarted(screen);
        assertEquals(2, result.getIntExtra("status", 0));
        assertEquals("received", result.getStringExtra("desc"));
        assertTrue(contentTypes.get(0), contentTypes.get(0).startsWith("multipart/form-data; boundary="));
        String body = bodies.get(0);
        assertTrue(body, body.contains("name=\"token\"\r\n\r\ntk\r\n"));
        assertTrue(body, body.contains("name=\"faceSessionId\"\r\n\r\ns-9\r\n"));
        assertTrue(body, body.contains("name=\"front\"; filename=\"front.jpg\""));
        assertTrue(body, body.contains("JPEG-front"));
        assertTrue(body, !body.contains("name=\"back\""));
    }

    @Test
    public void aRefusedSubmitShowsTheFailureAndIsSentAgainOnRetry() throws Exception {
        answer = "{\"apiCode\":200,\"data\":{\"code\":100003,\"message\":\"photo unreadable\"}}";
        MaterialsSubmitAct screen = screenWithFrontPhoto();
        screen.findViewById(R.id.df_materials_submit).performClick();

        Intent result = awaitStarted(screen);
        assertEquals(3, result.getIntExtra("status", 0));
        assertEquals("photo unreadable", result.getStringExtra("desc"));

        answer = "{\"apiCode\":200,\"data\":{\"code\":100000,\"message\":\"received\",\"result\":{}}}";
        BusProvider.post(new Marker());
        assertEquals(2, awaitStarted(screen).getIntExtra("status", 0));
    }
}
