package app.net.multicloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didiglobal.driver.core.support.config.ServerConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The common push message, routed by its type: a config push refetches the server config, other types go to their registered handler. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageParserTest {

    private static byte[] message(int type, String msg) {
        return new CommonMsgReq(type, msg).toByteArray();
    }

    @Test
    public void aConfigPushFetchesTheConfigAndMergesIt() throws Exception {
        List<String> queries = new ArrayList<>();
        // The app's back end is the setting server_base_url (this machine, port 8092).
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/dGetConfig", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] bytes = "{\"errno\":0,\"current_version\":\"7\",\"push_ip\":\"127.0.0.1\",\"push_port\":9100}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            PushMessageParser.parse(message(22, ""));
            for (int i = 0; i < 800 && ServerConfig.getInstance().getPushPort() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        assertEquals(9100, ServerConfig.getInstance().getPushPort());
        assertEquals("127.0.0.1", ServerConfig.getInstance().getPushIp());
        assertEquals("7", ServerConfig.getInstance().getCurrentVersion());
        Uri sent = Uri.parse("?" + queries.get(0));
        assertEquals("0.1", sent.getQueryParameter("version"));
        assertEquals("2", sent.getQueryParameter("apptype"));
    }

    @Test
    public void aTypeGoesToItsRegisteredHandlerAndUndecodableBytesAreDropped() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("action_open_ride_notice"));

        PushMessageParser.parse(new byte[]{(byte) 0xff, 0x01});
        PushMessageParser.parse(message(3001, "{\"msg_type\":2,\"pid\":\"p7\",\"name\":\"Ana\"}"));
        PushMessageParser.parse(message(4242, "{\"msg_type\":3}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
    }
}
