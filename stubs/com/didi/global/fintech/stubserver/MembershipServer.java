/*
 * Stand-in for the membership server (not available here): a small HTTP server on this machine that
 * the setting membership_server_url points the app at. It keeps the members in memory, keyed by the
 * wallet token their app sends, and answers the login and verify requests from their records in
 * the server's answer form {"errno": 0 | error, "errmsg": ..., "data": ...}.
 */
package com.didi.global.fintech.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MembershipServer {

    /** errno of a login by a token that names no member. */
    public static final int ERRNO_NOT_MEMBER = 40001;

    /** Login status codes (the app reads them as MembershipLoginState ordinals). */
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_INTERCEPT = 1;
    public static final int VERIFY_REQUIRED = 2;

    private static final class Member {
        int status;
        String[] hold;
        String pendingTicket;
    }

    private final HttpServer server;
    private final Map<String, Member> members = new ConcurrentHashMap<>();

    public MembershipServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/membership/login", this::login);
        server.createContext("/membership/verify", this::verify);
    }

    public MembershipServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** A member in good standing. */
    public void addMember(String token) {
        Member m = new Member();
        m.status = LOGIN_SUCCESS;
        members.put(token, m);
    }

    /** A member whose login is held, with the page's text and its two buttons' texts. */
    public void holdMember(String token, String content, String leftButton, String rightButton) {
        Member m = new Member();
        m.status = LOGIN_INTERCEPT;
        m.hold = new String[]{content, leftButton, rightButton};
        members.put(token, m);
    }

    /** A member who must pass a verification before the login. */
    public void requireVerification(String token) {
        Member m = new Member();
        m.status = VERIFY_REQUIRED;
        members.put(token, m);
    }

    private void login(HttpExchange ex) throws IOException {
        JsonObject body = read(ex);
        Member m = members.get(text(body, "token"));
        if (m == null) {
            answer(ex, ERRNO_NOT_MEMBER, "not a member", null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("login_status", m.status);
        if (m.status == LOGIN_SUCCESS) {
            data.addProperty("fintech_token", UUID.randomUUID().toString());
        } else if (m.status == LOGIN_INTERCEPT) {
            data.add("intercept_display", display(m.hold));
        } else {
            m.pendingTicket = UUID.randomUUID().toString();
            JsonObject extra = new JsonObject();
            extra.addProperty("scene", 2);
            extra.addProperty("token", m.pendingTicket);
            JsonObject next = new JsonObject();
            next.addProperty("scene", "membership_login");
            next.add("extra_data", extra);
            data.add("next_step", next);
        }
        answer(ex, 0, "", data);
    }

    /** Passes when the certification gave a transaction id for the ticket that the login issued. */
    private void verify(HttpExchange ex) throws IOException {
        JsonObject body = read(ex);
        String ticket = text(body, "ext_logic");
        Member m = null;
        for (Member each : members.values()) {
            if (each.pendingTicket != null && each.pendingTicket.equals(ticket)) {
                m = each;
            }
        }
        JsonObject data = new JsonObject();
        if (m != null && !text(body, "trans_id").isEmpty()) {
            m.status = LOGIN_SUCCESS;
            m.pendingTicket = null;
            data.addProperty("verify_status", 0);
            data.addProperty("fintech_token", UUID.randomUUID().toString());
        } else {
            data.addProperty("verify_status", 1);
            data.add("intercept_display", display(new String[]{"Verification failed", "Close", "Try again"}));
        }
        answer(ex, 0, "", data);
    }

    private static JsonObject display(String[] texts) {
        JsonObject d = new JsonObject();
        d.addProperty("content", texts[0]);
        JsonObject left = new JsonObject();
        left.addProperty("text", texts[1]);
        JsonObject right = new JsonObject();
        right.addProperty("text", texts[2]);
        d.add("left_button", left);
        d.add("right_button", right);
        return d;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }
    }

    private static void answer(HttpExchange ex, int errno, String errmsg, JsonObject data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("errmsg", errmsg);
        if (data != null) {
            o.add("data", data);
        }
        byte[] bytes = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
