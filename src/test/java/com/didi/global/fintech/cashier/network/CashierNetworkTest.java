package com.didi.global.fintech.cashier.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.global.fintech.cashier.model.CashierError;
import com.didi.global.fintech.cashier.model.net.request.GetPayStatusRequest;
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest;
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The cashier's and the Pix calls report an answer without a body to their callback as a server error. */
@RunWith(RobolectricTestRunner.class)
public class CashierNetworkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<CashierError> errors = new ArrayList<>();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        URI base = URI.create(app.getString(com.didi.global.fintech.cashier.ui.R.string.cashier_server_url));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private <T> CashierNetCallback<T> callback() {
        return new CashierNetCallback<T>() {
            @Override
            public void onSuccess(T t) {
            }

            @Override
            public void onFailure(CashierError error) {
                errors.add(error);
            }
        };
    }

    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 300 && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(java.util.Collections.singletonList(CashierError.SERVER_UNKNOWN_ERR), errors);
    }

    @Test
    public void anEmptyPayStatusAnswerIsAServerError() throws Exception {
        CashierNetwork.Companion.getInstance(app).getPayStatus(new GetPayStatusRequest(), callback());
        awaitAnswer();
    }

    @Test
    public void anEmptyPixBanksAnswerIsAServerError() throws Exception {
        PixNetwork.Companion.getInstance(app).getPixOpenBanks(new PixOpenBanksRequest(), callback(), null);
        awaitAnswer();
    }
}
