package com.didiglobal.driver.gsui.router.interceptor.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.init.base.TtsInit;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterFacade;
import app.tts2.Tts;

/**
 * The popup routes: a page's popup answer (its extras) is committed to the server, and the
 * server's toast for it shows; the local-sound link plays the raw file that it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRequestHandlerTest {

    private HttpServer server;
    private volatile String body;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/expo/dCommit", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"driver_commit\":{\"com_type\":2,\"id\":\"c1\","
                    + "\"data\":{\"extension\":{\"errno\":0,\"data\":{\"toast\":\"Thanks for your answer\"}}}}}}")
                    .getBytes(StandardCharsets.UTF_8);
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            body = request;
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String commit(String uri) throws InterruptedException {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.build(uri).putExtra("popup_id", "p7").putExtra("answer", 2).start(page.get());
        for (int i = 0; i < 800 && (body == null || ShadowToast.getLatestToast() == null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.pause().stop().destroy();
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("driver_commit");
        assertEquals("p7", sent.get("popup_id").getAsString());
        assertEquals(2, sent.get("answer").getAsInt());
        TextView toast = ShadowToast.getLatestToast().getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_text);
        return toast.getText().toString();
    }

    @Test
    public void aPopupAnswerIsCommittedAndTheServersToastShows() throws Exception {
        assertEquals("Thanks for your answer", commit("unidriver://popup/request"));
    }

    @Test
    public void theMicrophonePopupsAnswerIsCommittedToo() throws Exception {
        assertEquals("Thanks for your answer", commit("unidriver://popup/audioauth_request"));
    }

    @Test
    public void theLocalSoundLinkPlaysTheRawFileItNames() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        new TtsInit().init(app);
        Tts.cancelAll(); // a prompt left by an earlier test would keep this one waiting
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            RouterFacade.build("unidriver://popup/play_local_resource").putExtra("file_name", "crush_common")
                    .start(page.get());
            for (int i = 0; i < 250 && (players.isEmpty()
                    || players.get(0).getState() != ShadowMediaPlayer.State.STARTED); i++) {
                Thread.sleep(20);
            }
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
            assertEquals(app.getResources().getIdentifier("crush_common", "raw", app.getPackageName()),
                    players.get(0).getSourceResId());
        } finally {
            page.pause().stop().destroy();
            ShadowMediaPlayer.resetStaticState();
        }
    }
}
