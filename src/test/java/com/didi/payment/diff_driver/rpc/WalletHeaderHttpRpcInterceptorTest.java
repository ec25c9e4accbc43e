package com.didi.payment.diff_driver.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;
import com.didichuxing.foundation.rpc.RpcChain;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the wallet's hosts carry the wallet's values in the hint header, merged into what
 * the header interceptor put there, and the wallet's common parameters and version in the query
 * (the registry's other two wallet interceptors); requests to other hosts keep both as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHeaderHttpRpcInterceptorTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void walletHostsGetTheWalletValuesInTheHintHeader() throws Exception {
        List<String> hints = new ArrayList<>();
        List<String> queries = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (hints) {
                hints.add(exchange.getRequestHeaders().getFirst("didi-header-hint-content"));
                queries.add(String.valueOf(exchange.getRequestURI().getQuery()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_wallet_rpc_interceptor_host_regex_toggle",
                        "{\"allow\": true, \"params\": {\"host_regexes\": \"^localhost$\"}}")
                .putString("wallet_host_list", "{\"allow\": true, \"params\": {\"hosts\": \"^localhost$\"}}").commit();
        int port = server.getAddress().getPort();
        HttpRpcClient client = new HttpRpcClientFactory().newRpcClient(app);

        client.newRpc(new HttpRequest.Builder().setUrl("http://localhost:" + port + "/a").build()).execute();
        client.newRpc(new HttpRequest.Builder().setUrl("http://127.0.0.1:" + port + "/b").build()).execute();

        JSONObject wallet = new JSONObject(hints.get(0));
        assertEquals(20000, wallet.getLong("app_timeout_ms"));
        assertEquals("deal_country", wallet.getString("xregionkeyname"));
        JSONObject other = new JSONObject(hints.get(1));
        assertFalse(other.has("app_timeout_ms"));
        assertTrue(other.has("xregionkeyname"));
        assertTrue(queries.get(0), queries.get(0).contains("platform_type=2"));
        assertTrue(queries.get(0), queries.get(0).contains("wallet_version=6.45.8"));
        assertEquals("null", queries.get(1));
    }

    @Test
    public void aWalletRequestWithoutTheHintHeaderGetsOneWithTheWalletValues() throws Exception {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        HttpRequest request = new HttpRequest.Builder().setUrl("https://wallet.didiglobal.com/a").build();
        List<HttpRequest> sent = new ArrayList<>();

        new WalletHeaderHttpRpcInterceptor().intercept(new RpcChain.Chain<HttpRequest, HttpResponse2>() {
            @Override
            public HttpRequest getRequest() {
                return request;
            }

            @Override
            public HttpResponse2 proceed(HttpRequest next) {
                sent.add(next);
                return new HttpResponse2.Builder().setRequest(next).setStatus(200).build();
            }
        });

        JSONObject hint = new JSONObject(sent.get(0).getHeader("didi-header-hint-content"));
        assertEquals(0, hint.getLong("app_timeout_ms"));
    }
}
