package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.android.didi.bfflib.Bff;
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.proxy.ResultCallback;
import app.proxy.Subscriber;
import app.proxy.SubscriberProxy;
import app.services.ServiceRegistry;
import appcontext.AppContextHolder;
import order.destination.AddrInfo;

/**
 * The trip end's clear-destination check as the detail presenters call it: SubscriberProxy hands
 * it to the registry's OrderSettingLoader, which clears the go-home destination only once the
 * driver's position is known to be near it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingLoaderTest {

    private HttpServer server;
    private final AtomicInteger saves = new AtomicInteger();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/ibt-falcon-d_workbench/dSetGoHomeMode", exchange -> {
            saves.incrementAndGet();
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"destination\":{\"addr_info\":"
                    + "{\"dest_name\":\"Home\",\"dest_lat\":-23.5,\"dest_lng\":-46.6}}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theCheckReachesTheLoaderWhichClearsNothingWithoutAPositionFix() throws Exception {
        assertTrue(ServiceRegistry.getImplementations(Subscriber.class).contains(OrderSettingLoader.class));
        MutableLiveData<RequestResult> saved = new MutableLiveData<>();
        OrderSettingRepository.Companion.getInstance().saveGoHomeAddress(
                new AddrInfo("Home", "", -23.5, -46.6), null, null, saved);
        for (int i = 0; i < 800 && saved.getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, saves.get());

        final StringBuilder answers = new StringBuilder();
        SubscriberProxy.getInstance().onEvent(new ResultCallback() {
            @Override
            public void onSuccess() {
                answers.append("success");
            }

            @Override
            public void onFailed() {
                answers.append("failed");
            }
        });
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // No location provider is running, so the distance to the destination is unknown: the
        // destination stays and the trip end is not told to confirm a cleared one.
        assertEquals(1, saves.get());
        assertEquals("", answers.toString());
        assertTrue(OrderSettingRepository.Companion.getInstance().hasGoHomeAddress());
    }
}
