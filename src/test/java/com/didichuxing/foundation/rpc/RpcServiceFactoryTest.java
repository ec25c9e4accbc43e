package com.didichuxing.foundation.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.ContentType;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;

/** Remote service interfaces, written as the program writes them, called against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcServiceFactoryTest {

    public static class Answer {
        int errno;
        String echo;
    }

    public interface EchoService extends RpcCallbacks {
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        @ContentType(contentType = "application/json")
        @Path2("/api/echo")
        void echo(@Named("") @Body("") Map<String, ?> params,
                  @CallbackThread(ThreadType.MAIN) ResponseCallback<Answer> callback);

        @Path2("api/lookup")
        void lookup(@Named("city") String city, @CallbackThread(ThreadType.MAIN) Callback<String> callback);
    }

    private HttpServer server;
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/base/api/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.put("method", exchange.getRequestMethod());
            seen.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            String echo = body.replace("\"", "'");
            reply(exchange, 200, "{\"errno\":0,\"echo\":\"" + echo + "\"}");
        });
        server.createContext("/base/api/lookup", exchange -> {
            seen.put("query", exchange.getRequestURI().getQuery());
            reply(exchange, 503, "busy");
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private EchoService service() {
        String base = "http://localhost:" + server.getAddress().getPort() + "/base/";
        return new RpcServiceFactory(RuntimeEnvironment.getApplication()).newRpcService(EchoService.class, base);
    }

    private static void awaitMain(Object[] box) throws InterruptedException {
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsTheBodyAsJsonAndHandsTheParsedAnswerToTheCallbackOnTheMainThread() throws Exception {
        Object[] box = new Object[1];
        Map<String, Object> params = new HashMap<>();
        params.put("order", "o1");
        service().echo(params, new RpcCallbacks.ResponseCallback<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                box[0] = Looper.myLooper() == Looper.getMainLooper() ? answer : "off the main thread";
            }

            @Override
            public void onFailure(IOException e) {
                box[0] = e;
            }
        });
        awaitMain(box);

        Answer answer = (Answer) box[0];
        assertEquals("POST", seen.get("method"));
        assertEquals("application/json", seen.get("type").split(";")[0]);
        assertEquals(0, answer.errno);
        assertEquals("{'order':'o1'}", answer.echo);
    }

    @Test
    public void sendsNamedValuesInTheQueryOfAGetAndReportsAnHttpErrorAsFailure() throws Exception {
        Object[] box = new Object[1];
        service().lookup("São Paulo", new RpcCallbacks.Callback<String>() {
            @Override
            public void onSuccess(RpcResponse<String> response) {
                box[0] = response;
            }

            @Override
            public void onFailure(RpcError error, IOException e) {
                box[0] = error;
            }
        });
        awaitMain(box);

        assertEquals("city=São Paulo", seen.get("query"));
        RpcError error = (RpcError) box[0];
        assertEquals(503, error.getStatus());
        assertTrue(error.getUrl().endsWith("/base/api/lookup?city=S%C3%A3o%20Paulo"));
        assertNull(seen.get("method"));
    }

    @Test
    public void theHttpClientOfTheRegisteredFactoryCallsTheServerOnAWorker() throws Exception {
        String url = "http://localhost:" + server.getAddress().getPort() + "/base/api/echo";
        HttpRequest request = new HttpRequest.Builder().url(url).build();
        Object[] box = new Object[1];
        CountDownLatch done = new CountDownLatch(1);

        new RpcServiceFactory(RuntimeEnvironment.getApplication()).getRpcClient("http").newBuilder().build()
                .newRpc(request).enqueue(new Rpc.Callback<HttpRequest, HttpResponse2>() {
                    @Override
                    public void onSuccess(HttpResponse2 response) {
                        box[0] = response;
                        done.countDown();
                    }

                    @Override
                    public void onFailure(HttpRequest failed, IOException e) {
                        box[0] = e;
                        done.countDown();
                    }
                });
        done.await(5, TimeUnit.SECONDS);

        HttpResponse2 response = (HttpResponse2) box[0];
        assertEquals(200, response.getStatus());
        assertEquals("GET", seen.get("method"));
        assertEquals("{\"errno\":0,\"echo\":\"\"}", new String(response.getEntity().getBytes(), StandardCharsets.UTF_8));
        assertNull(new RpcServiceFactory(RuntimeEnvironment.getApplication()).getRpcClient("tcp"));
    }
}
