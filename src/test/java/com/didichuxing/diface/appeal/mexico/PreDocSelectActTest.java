package com.didichuxing.diface.appeal.mexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.diface.appeal.mexico.model.AppealParameters;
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

import app.appeal.events.AppealLauncher;

/**
 * The appeal's start (AppealLauncher): its first screen asks the server (the setting
 * server_base_url, this machine, port 8092) for the appeal's config and hands it to the document
 * type screen; a refused request shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PreDocSelectActTest {

    private HttpServer server;
    private final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    private volatile String answer;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/sec/risk-gateway/common/dd_face_global_appeal_get_config", exchange -> {
            requests.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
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
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private PreDocSelectAct launch(String country) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppealParam param = new AppealParam();
        param.token = "tk";
        param.faceSessionId = "face-1";
        param.country = country;
        AppealLauncher.startAppeal(host, param);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PreDocSelectAct.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.resolveActivityInfo(host.getPackageManager(), 0));
        return Robolectric.buildActivity(PreDocSelectAct.class, started).setup().get();
    }

    @Test
    public void theServersConfigOpensTheDocumentTypeScreen() throws Exception {
        answer = "{\"apiCode\":200,\"data\":{\"code\":100000,\"message\":\"ok\",\"result\":{\"token\":\"tk\","
                + "\"sessionId\":\"s-9\",\"appealAdditionTypes\":[{\"title\":\"Licence\",\"description\":\"d\"}]}}}";
        PreDocSelectAct screen = launch("BR");
        assertEquals(AppealLauncher.BRAZIL_THEME, AppealLauncher.getTheme());

        await(screen::isFinishing);
        assertEquals("face-1", requests.get(0).get("faceSessionId").getAsString());
        assertEquals("tk", requests.get(0).get("token").getAsString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocSelectAct.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.resolveActivityInfo(screen.getPackageManager(), 0));
        AppealParameters parameters = (AppealParameters) next.getSerializableExtra("submit_param");
        assertEquals("s-9", parameters.getSessionId());
        assertEquals("Licence", parameters.getAppealAdditionTypes().get(0).getTitle());
    }

    @Test
    public void aRefusedConfigShowsTheServersMessage() throws Exception {
        answer = "{\"apiCode\":200,\"data\":{\"code\":100002,\"message\":\"appeal closed\"}}";
        PreDocSelectAct screen = launch("MX");
        assertEquals(AppealLauncher.DEFAULT_THEME, AppealLauncher.getTheme());

        TextView error = screen.findViewById(R.id.df_pre_doc_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("appeal closed", error.getText().toString());
        assertFalse(screen.isFinishing());
    }
}
