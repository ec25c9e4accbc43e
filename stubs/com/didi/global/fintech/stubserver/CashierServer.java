/*
 * Stand-in for the cashier server (not available here): a small HTTP server on this machine that
 * the setting cashier_server_url points the app at. It keeps the orders in memory by their trade
 * id: a prepay records the payment method that the user picked (for Pix open banking: the bank and
 * the payer's CPF) and leaves the order pending until the bank confirms it (confirmByBank); the
 * pay status tells the order's state, and a paid order's success info its amount. An order that
 * needs the payment password answers a prepay without its token with the password step. It also keeps
 * the Pix open-banking banks: it lists them (all of them by the first letter of their name, and
 * the often used ones first) with the payer's CPF when it knows one, and answers one bank's
 * details. It keeps the user's fast pay setting: whether it is on and its payment limit (one of
 * LIMITS), which it tells and changes, and the answers sent to the question asked when it is
 * turned off. Its answers have the server's form
 * {"errno": 0 | error, "errmsg": ..., "data": ...}; each request comes as the body's "param".
 */
package com.didi.global.fintech.stubserver;

import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CashierServer {

    /** errno of a request for a trade that the server does not know. */
    public static final int ERRNO_NO_ORDER = 40401;

    /** errno of a success info request for an order that is not paid. */
    public static final int ERRNO_NOT_PAID = 40403;

    /** errno of a request for a bank that the server does not know. */
    public static final int ERRNO_NO_BANK = 40402;

    /** errno of a fast pay change to a status or limit that the server does not offer. */
    public static final int ERRNO_BAD_FASTPAY = 40010;

    /** The fast pay limits offered: amount and the text shown, in pairs. */
    public static final String[] LIMITS = {"50", "R$ 50,00", "100", "R$ 100,00", "200", "R$ 200,00"};

    /** Whether fast pay is on, and its limit (an amount of LIMITS). */
    public volatile boolean fastPayOn;
    public volatile String fastPayLimit = "100";

    /** The answer ids sent last to the fast pay questionnaire, or null. */
    public volatile List<String> fastPayAnswers;

    /** How many seconds apart the app polls the pay status. */
    public static final int POLLING_FREQUENCY = 1;

    /** An order: its state ("unpaid", "pending", "success", "failed") and the method picked. */
    public static final class Order {
        public volatile String status = "unpaid";
        public volatile String orgId;
        public volatile String cpf;
        public volatile boolean cpfEncrypted;
        /** The amount as the success info shows it. */
        public volatile String amount = "";
        /** Whether the payment password must be verified first, and the token it was paid with. */
        public volatile boolean needsPassword;
        public volatile String passwordToken;
    }

    private final HttpServer server;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> banks = new ConcurrentHashMap<>();
    private final List<String> oftenBanks = new CopyOnWriteArrayList<>();

    /** The payer's CPF that the bank list tells, or null when the server knows none. */
    public volatile String payerCpf;

    public CashierServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        String base = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(base + "prepay", this::prepay);
        server.createContext(base + "pay_status", this::payStatus);
        server.createContext(base + "success_info", this::successInfo);
        server.createContext(base + "pix/openbanking/org_details", this::orgDetails);
        server.createContext(base + "pix/openbanking/banks", this::openBanks);
        server.createContext(base + "fastpay/pay_order", this::fastPayOrder);
        server.createContext(base + "fastpay/set_status", this::fastPaySetStatus);
        server.createContext(base + "fastpay/submit_questionnaire", this::fastPayQuestionnaire);
    }

    public CashierServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** An unpaid order. */
    public void addOrder(String outTradeId) {
        orders.put(outTradeId, new Order());
    }

    /** An unpaid order of the given amount. */
    public void addOrder(String outTradeId, String amount) {
        Order o = new Order();
        o.amount = amount;
        orders.put(outTradeId, o);
    }

    public Order order(String outTradeId) {
        return orders.get(outTradeId);
    }

    /** A Pix open-banking bank: its name, description, the banks it stands for and its button text. */
    public void addBank(String orgId, String orgName, String description, String subTitle, String[] subNames, String button) {
        JsonObject bank = new JsonObject();
        bank.addProperty("org_id", orgId);
        bank.addProperty("org_name", orgName);
        bank.addProperty("org_desc", description);
        bank.addProperty("sub_org_title", subTitle);
        JsonArray names = new JsonArray();
        for (String name : subNames) {
            names.add(name);
        }
        bank.add("sub_org_names", names);
        bank.addProperty("button", button);
        banks.put(orgId, bank);
    }

    /** A bank (added by addBank) that the bank list shows among the often used ones. */
    public void addOftenBank(String orgId) {
        oftenBanks.add(orgId);
    }

    /** The bank has taken the money of a pending order: it is paid. */
    public void confirmByBank(String outTradeId) {
        Order o = orders.get(outTradeId);
        if (o != null && "pending".equals(o.status)) {
            o.status = "success";
        }
    }

    /**
     * Records the first picked method's bank and CPF; an order paid by Pix open banking (a method
     * with extra info) without either fails at once, otherwise it waits for the bank (or the
     * picked method's channel) to confirm it.
     */
    private void prepay(HttpExchange ex) throws IOException {
        JsonObject param = param(ex);
        Order o = orders.get(text(param, "out_trade_id"));
        if (o == null) {
            answer(ex, ERRNO_NO_ORDER, "order not found", null);
            return;
        }
        o.passwordToken = text(param, "password_token").isEmpty() ? null : text(param, "password_token");
        if (o.needsPassword && o.passwordToken == null) {
            // The next step asks the app to verify the payment password (it is set).
            JsonObject actionData = new JsonObject();
            actionData.addProperty("is_set", 1);
            actionData.addProperty("scene", "checkout");
            actionData.addProperty("pay_session_id", "session-" + text(param, "out_trade_id"));
            JsonObject next = new JsonObject();
            next.addProperty("action", "password");
            next.add("action_data", actionData);
            JsonObject data = new JsonObject();
            data.add("next_step", next);
            answer(ex, 0, "", data);
            return;
        }
        JsonArray picked = param.has("user_select") ? param.getAsJsonArray("user_select") : new JsonArray();
        boolean openBanking = picked.size() > 0 && picked.get(0).getAsJsonObject().has("extra_info");
        JsonObject extra = openBanking ? picked.get(0).getAsJsonObject().getAsJsonObject("extra_info") : new JsonObject();
        o.orgId = text(extra, "org_id");
        o.cpf = text(extra, "cpf");
        o.cpfEncrypted = extra.has("encrypted") && extra.get("encrypted").getAsBoolean();
        o.status = openBanking && (o.orgId.isEmpty() || o.cpf.isEmpty()) ? "failed" : "pending";
        JsonObject info = new JsonObject();
        info.addProperty("out_trade_id", text(param, "out_trade_id"));
        JsonObject data = new JsonObject();
        data.add("order_info", info);
        data.addProperty("polling_times", 10);
        data.addProperty("polling_frequency", POLLING_FREQUENCY);
        answer(ex, 0, "", data);
    }

    private void payStatus(HttpExchange ex) throws IOException {
        JsonObject param = param(ex);
        Order o = orders.get(text(param, "out_trade_id"));
        if (o == null) {
            answer(ex, ERRNO_NO_ORDER, "order not found", null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("pay_status", o.status);
        if ("failed".equals(o.status)) {
            JsonObject failed = new JsonObject();
            failed.addProperty("title", "Payment failed");
            failed.addProperty("message", "The bank or the CPF is missing");
            data.add("failed_info", failed);
        }
        answer(ex, 0, "", data);
    }

    /** What the success page of a paid order shows: the amount paid. */
    private void successInfo(HttpExchange ex) throws IOException {
        Order o = orders.get(text(param(ex), "out_trade_id"));
        if (o == null) {
            answer(ex, ERRNO_NO_ORDER, "order not found", null);
            return;
        }
        if (!"success".equals(o.status)) {
            answer(ex, ERRNO_NOT_PAID, "order not paid", null);
            return;
        }
        JsonObject actual = new JsonObject();
        actual.addProperty("text", o.amount);
        JsonObject price = new JsonObject();
        price.add("actual_amount", actual);
        JsonObject data = new JsonObject();
        data.add("price_info", price);
        answer(ex, 0, "", data);
    }

    private void orgDetails(HttpExchange ex) throws IOException {
        JsonObject bank = banks.get(text(param(ex), "org_id"));
        if (bank == null) {
            answer(ex, ERRNO_NO_BANK, "bank not found", null);
            return;
        }
        answer(ex, 0, "", bank);
    }

    /** All banks by name, each in the group of its name's first letter, the often used ones apart. */
    private void openBanks(HttpExchange ex) throws IOException {
        param(ex);
        List<JsonObject> all = new ArrayList<>(banks.values());
        all.sort(Comparator.comparing(b -> text(b, "org_name")));
        JsonArray more = new JsonArray();
        for (JsonObject bank : all) {
            more.add(listItem(bank));
        }
        JsonArray often = new JsonArray();
        for (String orgId : oftenBanks) {
            JsonObject bank = banks.get(orgId);
            if (bank != null) {
                often.add(listItem(bank));
            }
        }
        JsonObject data = new JsonObject();
        data.add("often_banks", often);
        data.add("more_banks", more);
        if (payerCpf != null) {
            data.addProperty("cpf", payerCpf);
        }
        answer(ex, 0, "", data);
    }

    /** Fast pay's setting: status, limit and the limits offered, the question asked when turned off. */
    private void fastPayOrder(HttpExchange ex) throws IOException {
        param(ex);
        JsonObject limit = new JsonObject();
        limit.addProperty("title", "Payment limit");
        limit.addProperty("amount", fastPayLimit);
        JsonArray options = new JsonArray();
        for (int i = 0; i < LIMITS.length; i += 2) {
            JsonObject option = new JsonObject();
            option.addProperty("amount", LIMITS[i]);
            option.addProperty("content", LIMITS[i + 1]);
            options.add(option);
            if (LIMITS[i].equals(fastPayLimit)) {
                limit.addProperty("content", LIMITS[i + 1]);
            }
        }
        limit.add("options", options);
        limit.addProperty("button", "Confirm");
        JsonObject quiz = new JsonObject();
        quiz.addProperty("question_id", "fastpay_off");
        quiz.addProperty("title", "Why do you turn fast pay off?");
        JsonArray answers = new JsonArray();
        String[] texts = {"off_choose", "I want to choose how to pay each time", "off_other", "Other reason"};
        for (int i = 0; i < texts.length; i += 2) {
            JsonObject answer = new JsonObject();
            answer.addProperty("answer_id", texts[i]);
            answer.addProperty("content", texts[i + 1]);
            answers.add(answer);
        }
        quiz.add("answers", answers);
        quiz.addProperty("button", "Turn off");
        JsonObject data = new JsonObject();
        data.addProperty("title", "Fast pay");
        data.addProperty("status", fastPayOn ? 1 : 0);
        data.addProperty("status_desc", fastPayOn ? "Fast pay is on" : "Fast pay is off");
        data.addProperty("button", fastPayOn ? "Turn off" : "Turn on");
        data.add("limit", limit);
        data.add("questionnaire", quiz);
        answer(ex, 0, "", data);
    }

    /** Turns fast pay on (1) or off (0), with a new limit when one of LIMITS is given. */
    private void fastPaySetStatus(HttpExchange ex) throws IOException {
        JsonObject param = param(ex);
        String status = text(param, "status");
        String amount = text(param, "limit_amount");
        boolean known = amount.isEmpty();
        for (int i = 0; i < LIMITS.length; i += 2) {
            known |= LIMITS[i].equals(amount);
        }
        if (!known || !(status.equals("0") || status.equals("1"))) {
            answer(ex, ERRNO_BAD_FASTPAY, "This limit is not available", null);
            return;
        }
        fastPayOn = status.equals("1");
        if (!amount.isEmpty()) {
            fastPayLimit = amount;
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", fastPayOn ? 1 : 0);
        answer(ex, 0, "", data);
    }

    private void fastPayQuestionnaire(HttpExchange ex) throws IOException {
        JsonObject param = param(ex);
        List<String> ids = new ArrayList<>();
        if (param.has("answer_ids")) {
            param.getAsJsonArray("answer_ids").forEach(e -> ids.add(e.getAsString()));
        }
        fastPayAnswers = ids;
        answer(ex, 0, "", new JsonObject());
    }

    private static JsonObject listItem(JsonObject bank) {
        String name = text(bank, "org_name");
        JsonObject item = new JsonObject();
        item.addProperty("group", name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase());
        item.addProperty("org_id", text(bank, "org_id"));
        item.addProperty("org_name", name);
        return item;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject param(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
            return body.has("param") && body.get("param").isJsonObject() ? body.getAsJsonObject("param") : new JsonObject();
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
