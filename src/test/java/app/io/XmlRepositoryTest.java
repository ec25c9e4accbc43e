package app.io;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The card XML preload: each name of the server's list is fetched into the disk cache. */
@RunWith(RobolectricTestRunner.class)
public class XmlRepositoryTest {

    private HttpServer server;
    private String bffHost;
    private String xmlUrl;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        xmlUrl = "http://localhost:" + server.getAddress().getPort() + "/preload_card.xml";
        server.createContext("/gateway/expo/dGetXmlConf", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"xml_list\":[\"" + xmlUrl + "\"]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/preload_card.xml", exchange -> {
            byte[] bytes = "<card><label text=\"{{from}}\"/></card>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        bffHost = ReflectionHelpers.getField(Bff.getBffConfig(), "hostAddr");
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        Bff.getBffConfig().setHostAddr(bffHost);
        server.stop(0);
    }

    @Test
    public void preloadCachesTheListedXml() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        CardContext cache = new CardContext(application);

        new XmlRepository(application, cache).preloadXmlList();
        for (int i = 0; i < 800 && cache.getFile(xmlUrl) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(cache.getFile(xmlUrl));
    }
}
