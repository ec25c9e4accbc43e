/*
 * Stand-in for the 3DS server (the payment back end's 3-D Secure steps and the card issuer's
 * challenge page; not available here): a small HTTP server on this machine that the setting
 * threeds_server_url points the app at. It keeps the payment sessions in memory. Init gives a
 * session its channel reference; the authentication step passes a session whose card needs no
 * challenge and otherwise opens a challenge; the challenge page takes the one-time code that the
 * issuer gave the cardholder; verify answers the challenge's result. Answers have the form
 * {"errNo": 0, "data": {"result3Ds": {"errNo": 0 | 1, "data": ...}}}.
 */
package global.didi.pay.threeds.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ThreeDSServer {

    /** err_code of a session that init or authentication does not know, or whose steps are out of order. */
    public static final String ERR_SESSION = "A1000";
    /** err_code of a challenge that the cardholder did not pass. */
    public static final String ERR_NOT_AUTHENTICATED = "A1004";

    private static final String PAGE = "/acs/challenge";
    private static final String RETURN = "/threeds/return";

    private enum State { NEW, SET_UP, CHALLENGED, AUTHENTICATED, FAILED }

    private static final class Session {
        final String code;
        State state = State.NEW;
        String refId;
        String authId;

        Session(String code) {
            this.code = code;
        }
    }

    private final String baseUrl;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Session> challenges = new ConcurrentHashMap<>();

    public ThreeDSServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/threeds/init", this::init);
        server.createContext("/threeds/authCode", this::authCode);
        server.createContext("/threeds/verify", this::verify);
        server.createContext(PAGE, this::page);
    }

    public ThreeDSServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A payment session of a card. With a code, the issuer challenges the cardholder, who must
     * enter that code; without one, the card passes without a challenge.
     */
    public void addSession(String sessionId, String code) {
        sessions.put(sessionId, new Session(code));
    }

    private void init(HttpExchange ex) throws IOException {
        Session s = sessions.get(text(read(ex), "sessionId"));
        if (s == null) {
            error(ex, ERR_SESSION, "No such payment session");
            return;
        }
        s.refId = UUID.randomUUID().toString();
        s.state = State.SET_UP;
        JsonObject channel = new JsonObject();
        channel.addProperty("jwt", token());
        channel.addProperty("refId", s.refId);
        JsonObject data = new JsonObject();
        data.addProperty("tdsVersion", "2.2.0");
        data.add("channelInfo", channel);
        answer(ex, data);
    }

    private void authCode(HttpExchange ex) throws IOException {
        JsonObject body = read(ex);
        Session s = sessions.get(text(body, "sessionId"));
        if (s == null || s.state != State.SET_UP || !s.refId.equals(text(body, "consumerSessionId"))) {
            error(ex, ERR_SESSION, "The payment session was not set up");
            return;
        }
        if (s.code == null) {
            s.state = State.AUTHENTICATED;
            JsonObject data = new JsonObject();
            data.add("resultOf3ds", result(UUID.randomUUID().toString()));
            answer(ex, data);
            return;
        }
        s.state = State.CHALLENGED;
        s.authId = UUID.randomUUID().toString();
        challenges.put(s.authId, s);
        JsonObject data = new JsonObject();
        data.addProperty("authId", s.authId);
        data.addProperty("stepUpUrl", baseUrl + PAGE + "?authId=" + s.authId);
        data.addProperty("returnUrl", baseUrl + RETURN);
        answer(ex, data);
    }

    /** The issuer's challenge page: a form for the code, which posts back to the same address. */
    private void page(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Session s = challenges.get(form(query == null ? "" : query).getOrDefault("authId", ""));
        if (s == null) {
            send(ex, 404, "text/plain", "No such challenge".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("POST".equals(ex.getRequestMethod())) {
            String code;
            try (InputStream in = ex.getRequestBody()) {
                code = form(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("code");
            }
            if (s.state == State.CHALLENGED) {
                s.state = s.code.equals(code) ? State.AUTHENTICATED : State.FAILED;
            }
            ex.getResponseHeaders().set("Location", baseUrl + RETURN + "?authId=" + s.authId);
            send(ex, 302, "text/plain", new byte[0]);
            return;
        }
        String html = "<html><body><h3>Verify your payment</h3>"
                + "<p>Enter the code that your bank sent you.</p>"
                + "<form method=\"post\" action=\"" + PAGE + "?authId=" + s.authId + "\">"
                + "<input name=\"code\" inputmode=\"numeric\"/> <button type=\"submit\">Submit</button>"
                + "</form></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void verify(HttpExchange ex) throws IOException {
        JsonObject body = read(ex);
        Session s = sessions.get(text(body, "sessionId"));
        if (s == null || s.authId == null || !s.authId.equals(text(body, "authId"))) {
            error(ex, ERR_SESSION, "No such challenge");
            return;
        }
        if (s.state != State.AUTHENTICATED) {
            error(ex, ERR_NOT_AUTHENTICATED, "Your bank could not verify you");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("resultOf3ds", result(s.authId));
        answer(ex, data);
    }

    /** The issuer's proof of the authentication. */
    private JsonObject result(String transactionId) {
        JsonObject r = new JsonObject();
        r.addProperty("cavv", token());
        r.addProperty("eci", "05");
        r.addProperty("xid", token());
        r.addProperty("transactionId", transactionId);
        r.addProperty("authenResponse", "Y");
        return r;
    }

    private String token() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> values = new ConcurrentHashMap<>();
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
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

    private static void error(HttpExchange ex, String code, String detail) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("err_code", code);
        error.addProperty("err_detail", detail);
        JsonObject data = new JsonObject();
        data.add("threedsError", error);
        respond(ex, 1, data);
    }

    private static void answer(HttpExchange ex, JsonObject data) throws IOException {
        respond(ex, 0, data);
    }

    private static void respond(HttpExchange ex, int errNo, JsonObject data) throws IOException {
        JsonObject step = new JsonObject();
        step.addProperty("errNo", errNo);
        step.add("data", data);
        JsonObject result = new JsonObject();
        result.add("result3Ds", step);
        JsonObject o = new JsonObject();
        o.addProperty("errNo", 0);
        o.add("data", result);
        send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
