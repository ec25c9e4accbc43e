package com.didi.gsui.orderflow.rating.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The back end of the rating tests (the setting server_base_url, this machine, port 8092): answers
 * each rating path with the JSON given for it and keeps the requests (path, query and body).
 */
class RatingServer implements AutoCloseable {

    final List<String> requests = new ArrayList<>();
    private final Map<String, String> answers = new HashMap<>();
    private final HttpServer server;

    RatingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (requests) {
                requests.add(path + "?" + exchange.getRequestURI().getRawQuery() + " " + body);
            }
            String answer = answers.getOrDefault(path, "{\"errno\":0}");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    RatingServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    String request(String path) {
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(path + "?")) {
                    return r;
                }
            }
        }
        return null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
