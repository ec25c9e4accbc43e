/*
 * Stand-in for the wallet's server (not available here): a small HTTP server on this machine that
 * the setting wallet_server_url points the app at. It keeps the driver's penalty cases (their
 * pages, income choices and documents; the files uploaded for them get keys) and face
 * check sessions in memory and answers the wallet's penalty and face check requests from them, and
 * keeps the finance resources' records (shown, closed), the driver's PIX limits (each one's
 * bounds and current value: listed, read and changed within its bounds; a fixed one's detail
 * carries the notice of why it stays) and the PIX keys that
 * another institution asks to move out (each one's move page; letting it go or keeping it ends the
 * request), the PIX accounts the driver paid before (their keys are
 * looked up before one is trusted), the trusted contacts (added, listed a page at a time, deleted,
 * given a limit; the limits' trust list adds and removes them by key), and the risk-control verifications: a message code
 * (SMS, e-mail, voice) is made for each trigger and kept, and a confirm is checked against it
 * (three wrong answers reach the limit); other methods can't be done here. It keeps the wallet
 * home's regions (each with its type, title and cards; those of its content and of its header menu) and answers the home page with them, the
 * v2 home's payment methods, banners and agreement, and
 * the older (v3) home's entries and the marketing banners put in place of its banners' own, and
 * the driver's registered PIX keys (listed, with the count asked to move out), the PIX home page:
 * the first registered key and the transfer shortcuts, or, once the PIX
 * home has moved, the link the app is sent to instead (errno 172034), and the account that money
 * is sent in to (its lines, or first the identity check the driver must pass), and the apps that
 * ask the driver to authorize payments (their consent page; a submit asks for the payment password
 * check, with a new session id; an app it does not know is refused with the failure page's data; the
 * apps the driver authorized are listed, and revoking one is confirmed in a pop-up, then asks for
 * the payment password check), the
 * CPF releases that ask for an identity check (their guide; their result: released once a KYC task
 * made for the release was checked as passed, else in review) and the KYC tasks (made for a source,
 * resource and release, and checked with the result that the KYC center's check gave, failed unless
 * a test says it passed), and the bills the driver can pay (a bill found by its bar code with its
 * lines, limits and pay modes; the best coupon and the cashback for an amount; the account's
 * status, with its frozen SKUs and the notice of the one asked for; a payment order made for a bill it holds, at the bill's amount or, for a bill without
 * one, the amount typed within its bounds, and its status as the cashier leaves it; a paid one's receipt shared, its banner (the bill
 * payment home) and operation panel (DDA); a scheduled one's
 * cancelling, after the payment password when a test asks for it; the bill payment home, which home
 * the experiment gives, and the unpaid bills and orders a page at a time under their due months), the driver's DDA (the bank's
 * notice of the bills in the driver's CPF: its status and page; signing up, which an account that must be verified
 * is first sent to verify, the sign-up going on once the account is verified, and turning it off), and the driver's PIX transfers (the accounts a key
 * names, from the payees above, which it also lists a page at a time, and those paid most often
 * here; the balance and the limit of one transfer, and what an amount can
 * be sent as; a transfer paid now from the balance, or scheduled through the cashier; its order's
 * status and its refund, once a test says it is done; the QR code payments' events told to their payees), and the boletos made to top up
 * the driver's wallet (listed newest first), and the driver's move to the hub account (its result
 * page as a test sets it; a face check session handed out for the move's scene, whose id opens
 * the account, after which the move is done), and the payment channels the driver can sign up for, and the
 * signing of the driver's NuBank account (its guide page; a signing sends the driver to NuBank's app until NuBank
 * authorized it, through the code that NuBank's app hands back for the signing or as a test plays it, then asks the
 * app to poll, and the poll signs the account), and the same for the other payment channels' signings (Alipay,
 * the 99 balance: the code that the channel's app hands back for a signing in progress, then the poll; ending
 * a signed channel's signing). In
 * the server's answer form {"errno": 0 | error, "errmsg": ..., "data": ...}.
 */
package com.didi.payment.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletServer {

    /** errno of an answer to a request about a case the server does not hold. */
    public static final int ERRNO_NO_CASE = 40004;

    /** errno of an answer about a bill the server does not hold. */
    public static final int ERRNO_NO_BILL = 40010;

    /** errno of an answer to an amount that is not one, or is out of its bounds. */
    public static final int ERRNO_BAD_AMOUNT = 40011;

    /** errno of an answer to trusting a key that is trusted already. */
    public static final int ERRNO_TRUSTED = 40012;

    private final HttpServer server;
    private final Map<String, JsonObject> cases = new ConcurrentHashMap<>();
    private final List<String> penaltyFiles = new ArrayList<>();
    private final Map<String, String> faceSessions = new ConcurrentHashMap<>();
    private volatile String nextFaceSession;
    private final List<String> requests = new ArrayList<>();
    private final List<String> resourceRecords = new ArrayList<>();
    private final Map<HttpExchange, String> bodies = new WeakHashMap<>();
    private final Map<String, long[]> pixLimits = new LinkedHashMap<>();
    private final Map<String, String> pixLimitTitles = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> pixKeysToMoveOut = new ArrayList<>();
    private final List<Map<String, Object>> pixPayees = new ArrayList<>();
    private final List<Map<String, String>> trustedContacts = new ArrayList<>();
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> verifyFailures = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private volatile String lastVerifyCode;
    private final JsonArray homeRegions = new JsonArray();
    private final JsonArray homeFunctionRegions = new JsonArray();
    private final JsonArray homeEntries = new JsonArray();
    private final JsonObject homeV2Sections = new JsonObject();
    private final JsonArray homeBannerResources = new JsonArray();
    private final JsonArray pixHomeTransfers = new JsonArray();
    private final JsonArray pixKeys = new JsonArray();
    private volatile String pixHomeMovedTo;
    private volatile JsonObject bankAccount;
    private final Map<String, JsonObject> authClients = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> cpfReleaseGuides = new ConcurrentHashMap<>();
    private final java.util.Set<String> releasedCpfs = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, String> kycTasks = new ConcurrentHashMap<>();
    private volatile boolean kycPasses;
    private final Map<String, JsonObject> grantedApps = new java.util.LinkedHashMap<>();
    private final Map<String, JsonObject> bills = new ConcurrentHashMap<>();
    private final List<JsonObject> billOrders = new ArrayList<>();
    private volatile long billPerLimit = 500000;
    private volatile long billMonthLimit = 2000000;
    private volatile String billCouponId;
    private volatile long billCouponCents;
    private volatile int billCashbackActivity;
    private volatile long billCashbackCents;
    private volatile int accountStatus = 1;
    private volatile int ddaStatus;
    private volatile boolean ddaAwaitsVerify;
    private volatile boolean boletoHomeV2;
    private final Map<Integer, JsonObject> frozenSkus = new ConcurrentHashMap<>();
    private volatile long pixBalance = 100000;
    private volatile boolean pixRepeatOffered;
    private volatile boolean pixRepeatPasswordAsked;
    private volatile boolean billCancelPasswordAsked;
    private volatile long pixPerTransferLimit = 500000;
    private final List<JsonObject> pixTransfers = new ArrayList<>();
    private final List<String> pixTransferPushes = new ArrayList<>();
    private final Map<String, JsonObject> pixRefunds = new ConcurrentHashMap<>();
    private final List<JsonObject> cashinBoletos = new ArrayList<>();
    private volatile JsonObject hubMigration;
    private final Map<String, String> hubFaceSessions = new ConcurrentHashMap<>();
    private volatile boolean hubAccountOpened;
    private final JsonArray signChannels = new JsonArray();
    private volatile boolean nubankAuthorized;
    private volatile String nubankCardIndex;
    private volatile boolean nubankSigned;
    private final Map<String, Integer> channelSigns = new ConcurrentHashMap<>();
    private final java.util.Set<Integer> authorizedChannels = ConcurrentHashMap.newKeySet();
    private final java.util.Set<Integer> signedChannels = ConcurrentHashMap.newKeySet();

    /** A server on localhost at the port of the url (the setting wallet_server_url). */
    public WalletServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/api/v0/verification/getGovernanceInfo", this::governanceInfo);
        server.createContext("/api/v0/verification/getPenaltyInfo", this::penaltyInfo);
        server.createContext("/api/v0/verification/uploadFiles", this::penaltyUploadFiles);
        server.createContext("/api/v0/verification/uploadPenaltyInfos", this::penaltyUploadInfos);
        server.createContext("/api/v0/identity/faceverity", this::faceInit);
        server.createContext("/api/v0/identity/faceverity/check", this::faceCheck);
        server.createContext("/api/v0/resource/record", this::resourceRecord);
        server.createContext("/api/v0/pix/home", this::pixHome);
        server.createContext("/api/v0/pix/transfer/query/qr", this::pixQrQuery);
        server.createContext("/api/v0/pix/key/list", this::pixKeyList);
        server.createContext("/api/v0/pix/limit/list", this::pixLimitList);
        server.createContext("/api/v0/pix/limit/detail", this::pixLimitDetail);
        server.createContext("/api/v0/pix/limit/modify", this::pixLimitModify);
        server.createContext("/api/v0/pix/key/migrate/out/list", this::pixKeyMigrateOutList);
        server.createContext("/api/v0/pix/key/migrate/detail", this::pixKeyMigrateDetail);
        server.createContext("/api/v0/pix/key/migrate/out", this::pixKeyMigrateOutAnswer);
        server.createContext("/api/v0/pix/key/migrate/out/cancel", this::pixKeyMigrateOutAnswer);
        server.createContext("/api/v0/pix/trust/add/detail", this::pixTrustAddDetail);
        server.createContext("/api/v0/pix/trust/check", this::pixTrustCheck);
        server.createContext("/api/v0/pix/trust/history/list", this::pixTrustHistoryList);
        server.createContext("/api/v0/pix/trust/history/modify", this::pixTrustHistoryModify);
        server.createContext("/api/v0/pix/trust/list", this::pixTrustList);
        server.createContext("/api/v0/pix/trust/modify", this::pixTrustModify);
        server.createContext("/api/v0/verification/trigger", this::verifyTrigger);
        server.createContext("/api/v0/verification/confirm", this::verifyConfirm);
        server.createContext("/api/v0/account/bank/info", this::bankAccountInfo);
        server.createContext("/api/v0/oauth2/consentPage", this::authConsentPage);
        server.createContext("/api/v0/oauth2/submit", this::authSubmit);
        server.createContext("/api/v0/setting/authList", this::authList);
        server.createContext("/api/v0/oauth2/preRevoke", this::authPreRevoke);
        server.createContext("/api/v0/oauth2/revokeSubmit", this::authRevokeSubmit);
        server.createContext("/api/v0/account/release/guide", this::cpfReleaseGuide);
        server.createContext("/api/v0/account/release/result", this::cpfReleaseResult);
        server.createContext("/api/v0/kyc/task/create", this::kycTaskCreate);
        server.createContext("/api/v0/kyc/guidance", this::kycGuidance);
        server.createContext("/api/v0/kyc/task/check", this::kycTaskCheck);
        server.createContext("/api/v1/didipay/bill", this::bill);
        server.createContext("/api/v0/didipay/coupon/cashback", this::billCouponCashback);
        server.createContext("/api/v0/didipay/account/status", this::accountStatus);
        server.createContext("/api/v0/didipay/order/create", this::billOrderCreate);
        server.createContext("/api/v0/didipay/order/status", this::billOrderStatus);
        server.createContext("/api/v0/didipay/scheduleOrder/cancel", this::billOrderCancel);
        server.createContext("/api/v0/boleto/experiment/result", this::boletoExperiment);
        server.createContext("/api/v0/boleto/home", this::boletoHome);
        server.createContext("/api/v0/boleto/unpaid/list", this::boletoBillList);
        server.createContext("/api/v0/boleto/orderHistory/list", this::boletoBillList);
        server.createContext("/api/v0/dda/register/status", this::ddaStatus);
        server.createContext("/api/v0/dda/register", this::ddaRegister);
        server.createContext("/api/v0/dda/cancel", this::ddaCancel);
        server.createContext("/api/v4/home", this::homeV4);
        server.createContext("/api/v2/home", this::homeV2);
        server.createContext("/api/v0/pix/key/detail", this::pixKeyDetail);
        server.createContext("/api/v0/pix/transfer/payee/history", this::pixPayeeHistory);
        server.createContext("/api/v0/pix/transfer/payee/recent", this::pixPayeeRecent);
        server.createContext("/api/v0/pix/trust/institution/check", this::pixInstitutionCheck);
        server.createContext("/api/v0/pix/transfer/limit/single", this::pixSingleLimit);
        server.createContext("/api/v0/pix/transfer/limit/check", this::pixLimitCheck);
        server.createContext("/api/v0/pix/repeat/info", this::pixRepeatInfo);
        server.createContext("/api/v0/pix/repeat/check", this::pixRepeatCheck);
        server.createContext("/api/v0/didipay/order", this::pixTransferCreate);
        server.createContext("/api/v0/pix/order/detail", this::pixOrderDetail);
        server.createContext("/api/v0/pix/repeat/order/list", this::pixRepeatOrderList);
        server.createContext("/api/v0/pix/repeat/order/detail", this::pixRepeatOrderDetail);
        server.createContext("/api/v0/pix/repeat/order/subtask/list", this::pixRepeatOrderDetail);
        server.createContext("/api/v0/pix/repeat/order/subtask/cancel", this::pixRepeatOrderChange);
        server.createContext("/api/v0/pix/repeat/order/subtask/modify", this::pixRepeatOrderChange);
        server.createContext("/api/v0/pix/repeat/order/reschedule", this::pixRepeatOrderChange);
        server.createContext("/api/v0/pix/order/refund/detail", this::pixRefundDetail);
        server.createContext("/api/v0/pix/transfer/push", this::pixTransferPush);
        server.createContext("/api/v0/pix/med/out/info", this::pixMedOutInfo);
        server.createContext("/api/v0/pix/med/out/submit", this::pixMedOutSubmit);
        server.createContext("/api/v3/home", this::homeV3);
        server.createContext("/api/v0/cashin/boleto/history", this::cashinBoletoHistory);
        server.createContext("/api/v0/driver/hub/transfer/result", this::hubTransferResult);
        server.createContext("/api/v0/driver/account/transfer", this::hubAccountTransfer);
        server.createContext("/api/v0/identity/face/session", this::faceSession);
        server.createContext("/api/v0/card/register/channels", this::signChannels);
        server.createContext("/api/v0/card/nubank/render", this::nubankRender);
        server.createContext("/api/v0/card/nubank/verify", this::nubankVerify);
        server.createContext("/api/v0/card/sign", this::cardSign);
        server.createContext("/api/v0/card/sign/result", this::cardSignResult);
        server.createContext("/web_wallet/passenger/withhold/verify", this::channelSignVerify);
        server.createContext("/web_wallet/passenger/withholdPollingQuery", this::channelSignPoll);
        server.createContext("/web_wallet/passenger/withholdCancelPreCheck", this::channelUnsignCheck);
        server.createContext("/web_wallet/passenger/withholdCancel", this::channelUnsign);
    }

    public WalletServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Opens a penalty case: its ids, title and the pages (type, link) the driver goes through,
     * then the income choices (type, display text) of its income page.
     */
    public void openPenaltyCase(String governanceId, String externalId, String title, String[][] pages, String[][] incomeTypes) {
        JsonObject info = new JsonObject();
        info.addProperty("governanceId", governanceId);
        info.addProperty("externalId", externalId);
        info.addProperty("title", title);
        info.add("penaltyPageList", new Gson().toJsonTree(toList(pages, "type", "linkUrl")));
        JsonObject income = new JsonObject();
        income.add("incomeDetailList", new Gson().toJsonTree(toList(incomeTypes, "type", "display")));
        income.addProperty("title", title);
        JsonObject incomePage = new JsonObject();
        incomePage.add("incomePageInfo", income);
        incomePage.addProperty("governanceId", governanceId);
        incomePage.addProperty("externalId", externalId);
        info.add("incomePage", incomePage);
        cases.put(governanceId, info);
    }

    /**
     * Adds the document page of a penalty case's pages: its title, the documents it asks for
     * (title, how many files at most) and a comment's button and pop-up.
     */
    public void addPenaltyDocuments(String governanceId, String title, String[][] documents) {
        JsonArray list = new JsonArray();
        for (String[] document : documents) {
            JsonObject item = new JsonObject();
            item.addProperty("documentType", list.size() + 1);
            item.addProperty("title", document[0]);
            item.addProperty("maxFileCount", Integer.parseInt(document[1]));
            item.addProperty("documentSize", 10 * 1024);
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("title", title);
        page.add("documentInfoList", list);
        page.addProperty("commentButton", "Add a comment");
        JsonObject popup = new JsonObject();
        popup.addProperty("title", "Your comment");
        popup.addProperty("confirmButton", "Save");
        page.add("commentPopup", popup);
        cases.get(governanceId).getAsJsonObject("incomePage").add("documentPageInfo", page);
    }

    /** The documents' files uploaded for penalty cases, in order: each file's key is "doc-" and its number. */
    public synchronized List<String> penaltyFiles() {
        return new ArrayList<>(penaltyFiles);
    }

    /** Opens a face check session: the next face check the app starts gets it. */
    public void openFaceSession(String sessionId, String bizCode) {
        faceSessions.put(sessionId, bizCode);
        nextFaceSession = sessionId;
    }

    /**
     * Sets the hub move's result page: its status (1 in progress, 2 failed), whether a failure can
     * be retried, title, description and buttons (label, link).
     */
    public void setHubMigration(int status, boolean canRetry, String title, String desc, String[][] buttons) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("canRetry", canRetry);
        data.addProperty("title", title);
        data.addProperty("desc", desc);
        data.add("btnList", new Gson().toJsonTree(toList(buttons, "btnLabel", "btnLink")));
        hubMigration = data;
    }

    /**
     * Sets a PIX limit (cents): its title, bounds and current value; a limit whose bounds are equal
     * can't be changed.
     */
    public synchronized void setPixLimit(String typeId, String title, long min, long max, long current) {
        pixLimits.put(typeId, new long[]{min, max, current});
        pixLimitTitles.put(typeId, title);
    }

    /** A PIX limit's current value (cents), null when the server holds none. */
    public synchronized Long pixLimit(String typeId) {
        long[] limit = pixLimits.get(typeId);
        return limit == null ? null : limit[2];
    }

    /** The driver registers a PIX key: its type name, the text shown and its value; the first one is shown on the PIX home. */
    public synchronized void registerPixKey(String name, String showValue, String value) {
        JsonObject key = new JsonObject();
        key.addProperty("name", name);
        key.addProperty("showValue", showValue);
        key.addProperty("value", value);
        key.addProperty("status", 0);
        pixKeys.add(key);
    }

    /** A transfer shortcut of the PIX home page; an empty link shares the driver's key. */
    public synchronized void addPixHomeTransfer(String title, String link) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("link", link);
        pixHomeTransfers.add(item);
    }

    /** The PIX home page has moved to [link]: the home request answers errno 172034 with it. */
    public void movePixHome(String link) {
        pixHomeMovedTo = link;
    }

    /**
     * The driver's account that money is sent in to: its title and its lines (title, value, name);
     * with a kycLink the driver is sent there first.
     */
    public void setBankAccount(String title, String[][] lines, String kycLink) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] line : lines) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("title", line[0]);
            item.put("message", line[1]);
            item.put("name", line[2]);
            list.add(item);
        }
        JsonObject account = new JsonObject();
        account.addProperty("title", title);
        account.addProperty("kycJump", kycLink);
        account.add("infoList", new Gson().toJsonTree(list));
        bankAccount = account;
    }

    /**
     * An app (clientId) asks the driver to authorize its payments: the consent page's title, its
     * points (subtitle, text) and the agreement's text and link.
     */
    public void offerAuthorization(String clientId, String title, String[][] points, String agreement, String agreementLink) {
        JsonObject page = new JsonObject();
        page.addProperty("title", title);
        page.add("paragraphs", new Gson().toJsonTree(toList(points, "subTitle", "subContent")));
        JsonObject terms = new JsonObject();
        terms.addProperty("text", agreement);
        terms.addProperty("linkUrl", agreementLink);
        page.add("agreement", terms);
        JsonObject button = new JsonObject();
        button.addProperty("positiveButtonText", "Authorize");
        button.addProperty("negativeButtonText", "Cancel");
        page.add("button", button);
        authClients.put(clientId, page);
    }

    /** The driver has authorized an app (clientId, its name) to take payments of scopeType. */
    public synchronized void grantAuthorization(String clientId, String title, String scopeType) {
        JsonObject extra = new JsonObject();
        extra.addProperty("authStatus", true);
        extra.addProperty("clientId", clientId);
        extra.addProperty("scopeType", scopeType);
        JsonObject setting = new JsonObject();
        setting.addProperty("type", "71");
        setting.addProperty("title", title);
        setting.addProperty("subTitle", "Authorized");
        setting.add("extra", extra);
        grantedApps.put(clientId, setting);
    }

    /**
     * A used CPF's release (releaseId) asks for an identity check first: the guide's title, text
     * and confirm button, and the dialog that asks before leaving it.
     */
    public void offerCpfRelease(String releaseId, String title, String desc, String confirmLabel) {
        JsonObject guide = new JsonObject();
        guide.addProperty("title", title);
        guide.addProperty("desc", desc);
        guide.addProperty("confirmBtnLabel", confirmLabel);
        JsonObject leave = new JsonObject();
        leave.addProperty("title", "Leave the identity check?");
        leave.addProperty("desc", "Your CPF stays in use until you finish it.");
        leave.addProperty("confirmBtnLabel", "Continue");
        leave.addProperty("cancelBtnLabel", "Yes, exit");
        guide.add("leaveDialog", leave);
        cpfReleaseGuides.put(releaseId, guide);
    }

    /** From now on the KYC tasks are checked as passed (the KYC center's check was passed). */
    public void passKycTasks() {
        kycPasses = true;
    }

    /** Another institution asks to move the driver's PIX key (its type, type name, value) out to it. */
    public synchronized void askToMovePixKeyOut(int type, String typeDesc, String value, String institution) {
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("type", type);
        key.put("typeDesc", typeDesc);
        key.put("value", value);
        key.put("portOutTo", institution);
        key.put("desc", "Requested by " + institution);
        pixKeysToMoveOut.add(key);
    }

    /** A PIX account the driver paid before: holder, CPF, institution code and name, and its keys. */
    public synchronized void addPixPayee(String name, String cpf, String instCode, String instName, String... keys) {
        List<Map<String, Object>> keyList = new ArrayList<>();
        for (String k : keys) {
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("key", k);
            key.put("showKey", k);
            key.put("orgCode", instCode);
            key.put("pspName", instName);
            keyList.add(key);
        }
        Map<String, Object> payee = new LinkedHashMap<>();
        payee.put("cpf", cpf);
        payee.put("showCpf", "***" + cpf.substring(3, Math.max(3, cpf.length() - 2)) + "**");
        payee.put("name", name);
        payee.put("keyList", keyList);
        pixPayees.add(payee);
    }

    /**
     * Adds a region to the wallet home: its type, its title and its cards, each a type and the
     * card's data as JSON text.
     */
    public synchronized void addHomeRegion(String regionType, String title, String[][] cards) {
        homeRegions.add(homeRegion(regionType, title, cards));
    }

    /** Adds a region to the wallet home's function part (its header menu, pop-ups): its type and its cards. */
    public synchronized void addHomeFunctionRegion(String regionType, String[][] cards) {
        homeFunctionRegions.add(homeRegion(regionType, null, cards));
    }

    private static JsonObject homeRegion(String regionType, String title, String[][] cards) {
        JsonObject region = new JsonObject();
        region.addProperty("regionType", regionType);
        region.addProperty("regionTitle", title);
        JsonArray info = new JsonArray();
        for (String[] card : cards) {
            JsonObject c = new JsonObject();
            c.addProperty("type", card[0]);
            c.add("data", JsonParser.parseString(card[1]));
            info.add(c);
        }
        region.add("info", info);
        return region;
    }

    /**
     * Adds a payment method (its name and link) to the v2 wallet home's payment section, which is
     * titled [sectionTitle].
     */
    public synchronized void addHomePayEntry(String sectionTitle, String name, String linkUrl) {
        JsonObject section = homeV2Sections.has("paySection") ? homeV2Sections.getAsJsonObject("paySection") : new JsonObject();
        section.addProperty("title", sectionTitle);
        JsonArray entries = section.has("entryList") ? section.getAsJsonArray("entryList") : new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        entry.addProperty("linkUrl", linkUrl);
        entries.add(entry);
        section.add("entryList", entries);
        homeV2Sections.add("paySection", section);
    }

    /** Adds a banner (its title and link) to the v2 wallet home's banners, titled [sectionTitle]. */
    public synchronized void addHomeBanner(String sectionTitle, String title, String link) {
        JsonObject section = homeV2Sections.has("commonResourceState")
                ? homeV2Sections.getAsJsonObject("commonResourceState") : new JsonObject();
        section.addProperty("title", sectionTitle);
        JsonArray banners = section.has("bannerState") ? section.getAsJsonArray("bannerState") : new JsonArray();
        JsonObject banner = new JsonObject();
        banner.addProperty("resourceId", "banner-" + banners.size());
        banner.addProperty("title", title);
        banner.addProperty("link", link);
        banners.add(banner);
        section.add("bannerState", banners);
        homeV2Sections.add("commonResourceState", section);
    }

    /** The v2 wallet home's agreement row: its text and the page it opens. */
    public synchronized void setHomeAgreement(String title, String linkUrl) {
        JsonObject agreement = new JsonObject();
        agreement.addProperty("title", title);
        agreement.addProperty("linkUrl", linkUrl);
        homeV2Sections.add("userAgreementSection", agreement);
    }

    /** Adds an entry to the v3 wallet home's list: its type and its data as JSON text. */
    public synchronized void addHomeEntry(String type, String data) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.add("data", JsonParser.parseString(data));
        homeEntries.add(entry);
    }

    /**
     * Adds a marketing banner (its resource code, image and link) that the v3 home shows in place
     * of its banner entries' own.
     */
    public synchronized void addHomeBannerResource(String resCode, String imageUrl, String link) {
        JsonObject info = new JsonObject();
        info.addProperty("imageUrl", imageUrl);
        info.addProperty("imageLink", link);
        JsonObject material = new JsonObject();
        material.add("resourceInfo", info);
        JsonObject resource = new JsonObject();
        resource.addProperty("id", resCode + "-" + homeBannerResources.size());
        resource.addProperty("resCode", resCode);
        resource.add("material", material);
        homeBannerResources.add(resource);
    }

    /** The last message code the server sent (what the driver reads on the phone), or null. */
    public String lastVerifyCode() {
        return lastVerifyCode;
    }

    /** The finance resources' records, oldest first: resource id and action ("expose", "close"). */
    public synchronized List<String> resourceRecords() {
        return new ArrayList<>(resourceRecords);
    }

    /**
     * A bill the driver can pay, found by its bar code: its beneficiary, amount (cents; 0 for a bill
     * whose amount the driver types, from 1.00 up to the limit per payment) and due date
     * (yyyy-MM-dd).
     */
    public void addBill(String barCode, String beneficiary, long amountCent, String dueDate) {
        JsonObject bill = new JsonObject();
        bill.addProperty("barCode", barCode);
        bill.addProperty("beneficiary", beneficiary);
        bill.addProperty("amountCent", amountCent);
        bill.addProperty("dueDate", dueDate);
        bills.put(barCode, bill);
    }

    /**
     * A boleto made to top up the driver's wallet: its amount text, status (PAID, UNPAID,
     * EXPIRED), typeable line, expiry and document link; the history lists the newest first.
     */
    public synchronized void addCashinBoleto(String amount, String status, String typeableLine, String expiryTime, String url) {
        JsonObject boleto = new JsonObject();
        JsonObject amountText = new JsonObject();
        amountText.addProperty("text", amount);
        boleto.addProperty("currency", "BRL");
        boleto.add("amount", amountText);
        boleto.addProperty("status", status);
        boleto.addProperty("typeableLine", typeableLine);
        boleto.addProperty("expiryTime", expiryTime);
        boleto.addProperty("url", url);
        cashinBoletos.add(0, boleto);
    }

    /** The driver's bill payment limits (cents): per payment and per month. */
    public void setBillLimits(long perPayment, long perMonth) {
        billPerLimit = perPayment;
        billMonthLimit = perMonth;
    }

    /** The driver's coupon for bills: its id and the cents it takes off an amount larger than it. */
    public void offerBillCoupon(String couponId, long cents) {
        billCouponId = couponId;
        billCouponCents = cents;
    }

    /** The cashback activity for bills: its id and the cents a payment earns. */
    public void offerBillCashback(int activityId, long cents) {
        billCashbackActivity = activityId;
        billCashbackCents = cents;
    }

    /** The account's status: 1 may pay; 2 must be verified first (0 and 3: other states). */
    public void setAccountStatus(int status) {
        accountStatus = status;
    }

    /** The driver's DDA status: 0 never signed up, 1 signing up, 3 on, 5 turned off. */
    public void setDdaStatus(int status) {
        ddaStatus = status;
    }

    /** Offers a payment channel to sign up for; one that needs no sign-up goes straight to its check. */
    public synchronized void addSignChannel(int channelId, String name, String desc, boolean needSign) {
        JsonObject channel = new JsonObject();
        channel.addProperty("channel_id", channelId);
        channel.addProperty("name", name);
        channel.addProperty("desc", desc);
        channel.addProperty("need_sign", needSign);
        signChannels.add(channel);
    }

    private void signChannels(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject data = new JsonObject();
        data.addProperty("title", "Add a payment method");
        synchronized (this) {
            data.add("items", signChannels.deepCopy());
        }
        answer(exchange, ok(data));
    }

    /** Plays NuBank's app authorizing the driver's account for the signing it was sent to. */
    public void authorizeNubank() {
        nubankAuthorized = true;
    }

    /** Whether the driver's NuBank account is signed. */
    public boolean nubankSigned() {
        return nubankSigned;
    }

    private void nubankRender(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject data = new JsonObject();
        data.addProperty("type", nubankSigned ? 2 : 1);
        data.addProperty("titleTxt", "Pay with NuBank");
        data.addProperty("confirmBtnTxt", "Connect NuBank");
        data.addProperty("installBtnTxt", "Install NuBank");
        data.addProperty("downloadUrl", "market://details?id=com.nu.production");
        data.addProperty("payPreferTitle", "your NuBank account");
        data.addProperty("successTitleTxt", "NuBank connected");
        data.addProperty("successMsg", "Your rides are paid with NuBank.");
        data.addProperty("fromCardIndex", nubankCardIndex);
        JsonArray links = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("text", "By connecting you accept ");
        links.add(text);
        JsonObject terms = new JsonObject();
        terms.addProperty("text", "NuBank's terms");
        terms.addProperty("url", "https://nubank.example/terms");
        links.add(terms);
        data.add("official_link", links);
        answer(exchange, ok(data));
    }

    /** NuBank's app handed back its code for the signing (signNo): the signing is authorized, to be polled. */
    private void nubankVerify(HttpExchange exchange) throws IOException {
        String params = param(exchange, "params");
        JsonObject verify = params == null ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
        JsonElement code = verify.get("code");
        JsonElement signNo = verify.get("signNo");
        if (code == null || code.isJsonNull() || code.getAsString().isEmpty() || signNo == null || signNo.isJsonNull()
                || !signNo.getAsString().equals(nubankCardIndex)) {
            answer(exchange, error(ERRNO_NO_CASE, "This NuBank authorization is not for a signing in progress"));
            return;
        }
        nubankAuthorized = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer.addProperty("polling_times", 3);
        answer.addProperty("polling_frequency", 1);
        answer(exchange, answer);
    }

    /** A NuBank signing (channel 229): to NuBank's app first, then, once it authorized, polled. */
    private void cardSign(HttpExchange exchange) throws IOException {
        if (!"229".equals(param(exchange, "channel_id"))) {
            answer(exchange, error(ERRNO_NO_CASE, "Channel not offered"));
            return;
        }
        if (nubankCardIndex == null) {
            nubankCardIndex = "nu-" + (1000 + random.nextInt(9000));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("card_index", nubankCardIndex);
        if (nubankAuthorized) {
            answer.addProperty("errno", 10608);
            answer.addProperty("errmsg", "Signing in progress");
            answer.addProperty("polling_times", 3);
            answer.addProperty("polling_frequency", 1);
        } else {
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "ok");
            JsonObject next = new JsonObject();
            next.addProperty("action", "app_to_app_redirect");
            next.addProperty("redirect_url", "nuapp://authorize?sign_no=" + nubankCardIndex);
            answer.add("next_step", next);
        }
        answer(exchange, answer);
    }

    private void cardSignResult(HttpExchange exchange) throws IOException {
        String cardIndex = param(exchange, "card_index");
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        if (nubankAuthorized && cardIndex != null && cardIndex.equals(nubankCardIndex)) {
            nubankSigned = true;
            answer.addProperty("sign_status", 1);
            answer.addProperty("hint_msg", "NuBank connected");
            JsonObject ext = new JsonObject();
            JsonArray sources = new JsonArray();
            sources.add("debit");
            sources.add("credit");
            ext.add("support_funding_sources", sources);
            ext.addProperty("default_funding_source", "debit");
            answer.add("verify_result_ext", ext);
        } else {
            answer.addProperty("sign_status", 0);
        }
        answer(exchange, answer);
    }

    /** Starts the signing of a payment channel (Alipay, the 99 balance...) in the channel's app: its sign number. */
    public String startChannelSign(int channelId) {
        String signNo = "sign-" + (1000 + random.nextInt(9000));
        channelSigns.put(signNo, channelId);
        return signNo;
    }

    /** Whether the driver's signing of the channel is done. */
    public boolean channelSigned(int channelId) {
        return signedChannels.contains(channelId);
    }

    /** A channel that the driver signed before. */
    public void signChannel(int channelId) {
        authorizedChannels.add(channelId);
        signedChannels.add(channelId);
    }

    /** Ending a signing: nothing here blocks it (no unpaid orders are kept). */
    private void channelUnsignCheck(HttpExchange exchange) throws IOException {
        param(exchange, "channel_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer(exchange, answer);
    }

    /** Ends the driver's signing of the channel, or refuses a channel that is not signed. */
    private void channelUnsign(HttpExchange exchange) throws IOException {
        String channel = param(exchange, "channel_id");
        if (channel == null || !signedChannels.remove(Integer.parseInt(channel))) {
            answer(exchange, error(ERRNO_NO_CASE, "This payment method is not connected"));
            return;
        }
        authorizedChannels.remove(Integer.parseInt(channel));
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer.addProperty("hint_msg", "Payment method removed");
        answer(exchange, answer);
    }

    /** The channel's app handed back its code for a signing in progress: authorized, to be polled. */
    private void channelSignVerify(HttpExchange exchange) throws IOException {
        String params = param(exchange, "params");
        JsonObject verify = params == null ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
        JsonElement channel = verify.get("channelId");
        JsonElement code = verify.get("code");
        JsonElement signNo = verify.get("signNo");
        Integer signing = signNo == null || signNo.isJsonNull() ? null : channelSigns.get(signNo.getAsString());
        if (code == null || code.isJsonNull() || code.getAsString().isEmpty() || signing == null
                || channel == null || signing != channel.getAsInt()) {
            answer(exchange, error(ERRNO_NO_CASE, "This authorization is not for a signing in progress"));
            return;
        }
        channelSigns.remove(signNo.getAsString());
        authorizedChannels.add(signing);
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer.addProperty("polling_times", 3);
        answer.addProperty("polling_frequency", 1);
        answer(exchange, answer);
    }

    /** The signing's status: done once its channel's app authorized it, else still in progress. */
    private void channelSignPoll(HttpExchange exchange) throws IOException {
        String channel = param(exchange, "channel_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        if (channel != null && authorizedChannels.contains(Integer.parseInt(channel))) {
            signedChannels.add(Integer.parseInt(channel));
            answer.addProperty("sign_status", 1);
            answer.addProperty("hint_msg", "Payment method connected");
        } else {
            answer.addProperty("sign_status", 0);
        }
        answer(exchange, answer);
    }

    public int ddaStatus() {
        return ddaStatus;
    }

    /** Whether the bill payment experiment gives the driver the home with the bill tabs (else the older entrance). */
    public void setBoletoHomeV2(boolean v2) {
        boletoHomeV2 = v2;
    }

    /** Freezes a SKU of the account, with the notice that the account's status gives for it. */
    public void freezeSku(int skuId, String title, String desc, String confirmBtn, String confirmLink, String cancelBtn) {
        JsonObject dialog = new JsonObject();
        dialog.addProperty("skuId", String.valueOf(skuId));
        dialog.addProperty("title", title);
        dialog.addProperty("desc", desc);
        dialog.addProperty("confirmBtn", confirmBtn);
        dialog.addProperty("confirmLink", confirmLink);
        dialog.addProperty("cancelBtn", cancelBtn);
        frozenSkus.put(skuId, dialog);
    }

    /**
     * A payment order for a bill it holds, as if made before, at the bill's amount and with the
     * status the cashier left (see {@link #setBillOrderStatus}); returns its id.
     */
    public synchronized String addBillOrder(String barCode, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "bill-order-" + (billOrders.size() + 1));
        order.addProperty("barCode", barCode);
        order.addProperty("amountCent", bills.get(barCode).get("amountCent").getAsLong());
        order.addProperty("payType", "1");
        order.addProperty("status", status);
        billOrders.add(order);
        return order.get("orderId").getAsString();
    }

    /** The bill payment orders made, oldest first: bar code, amount (cents), pay type and order id. */
    public synchronized List<JsonObject> billOrders() {
        return new ArrayList<>(billOrders);
    }

    /**
     * The status of a bill payment order, as the cashier leaves it: 1 paid, 2 failed, 6 waiting
     * for payment (each new order), 0 being paid.
     */
    public synchronized void setBillOrderStatus(String orderId, int status) {
        for (JsonObject order : billOrders) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                order.addProperty("status", status);
            }
        }
    }

    /** The PIX balance the driver can send (cents) and the limit of one transfer (cents). */
    public void setPixBalance(long balance, long perTransferLimit) {
        pixBalance = balance;
        pixPerTransferLimit = perTransferLimit;
    }

    /**
     * The refund of a PIX transfer is done (the payee's or the bank's doing, not the driver's): its
     * title, the line under it and its lines (key, value). Until then the refund is under way.
     */
    public void refundPixTransfer(String orderId, String title, String subTitle, String[][] lines) {
        JsonObject refund = new JsonObject();
        refund.addProperty("title", title);
        refund.addProperty("subTitle", subTitle);
        refund.addProperty("status", 1);
        refund.add("entryList", new Gson().toJsonTree(toList(lines, "key", "value")));
        pixRefunds.put(orderId, refund);
    }

    /**
     * Offers repeating transfers: every week, month or year (2 to 12 transfers) or on custom days
     * (2 to 10 in the next 60 days), ending on a date or after a number of transfers.
     */
    public void offerPixRepeat() {
        pixRepeatOffered = true;
    }

    /**
     * Changes to a repeating transfer ask for the payment password (errno 60231, with a pay
     * session) until the request carries the password's token.
     */
    public void askPixRepeatPassword() {
        pixRepeatPasswordAsked = true;
    }

    /** Cancelling a scheduled bill order asks for the payment password (errno 60231, with a pay session) until the request carries its token. */
    public void askBillCancelPassword() {
        billCancelPasswordAsked = true;
    }

    /** The PIX balance left (cents). */
    public long pixBalance() {
        return pixBalance;
    }

    /**
     * The PIX transfers made, oldest first: order id, payee's key or account, amount (cents), note and
     * payment type, and for a repeating one its frequency, way to end and number of times.
     */
    public synchronized List<JsonObject> pixTransfers() {
        return new ArrayList<>(pixTransfers);
    }

    /** The QR code payments' events told to their payees, oldest first: "key:event". */
    public synchronized List<String> pixTransferPushes() {
        return new ArrayList<>(pixTransferPushes);
    }

    /** The requests answered, oldest first: path, query and body. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static List<Map<String, String>> toList(String[][] rows, String first, String second) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put(first, row[0]);
            item.put(second, row[1]);
            list.add(item);
        }
        return list;
    }

    private void governanceInfo(HttpExchange exchange) throws IOException {
        JsonObject found = cases.get(param(exchange, "governanceId"));
        if (found == null) {
            answer(exchange, error());
            return;
        }
        JsonObject data = found.deepCopy();
        data.remove("incomePage");
        answer(exchange, ok(data));
    }

    private void penaltyInfo(HttpExchange exchange) throws IOException {
        JsonObject found = cases.get(param(exchange, "governanceId"));
        if (found == null) {
            answer(exchange, error());
            return;
        }
        answer(exchange, ok(found.getAsJsonObject("incomePage")));
    }

    private void penaltyUploadFiles(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonElement body = JsonParser.parseString(bodies.get(exchange));
        JsonArray files = body.isJsonObject() && body.getAsJsonObject().has("files")
                ? body.getAsJsonObject().getAsJsonArray("files") : new JsonArray();
        JsonArray keys = new JsonArray();
        synchronized (this) {
            for (JsonElement file : files) {
                penaltyFiles.add(file.getAsString());
                keys.add("doc-" + penaltyFiles.size());
            }
        }
        JsonObject data = new JsonObject();
        data.add("fileKeyList", keys);
        answer(exchange, ok(data));
    }

    private void penaltyUploadInfos(HttpExchange exchange) throws IOException {
        JsonObject found = cases.get(String.valueOf(param(exchange, "governanceId")));
        answer(exchange, found == null ? error() : ok(new JsonObject()));
    }

    private void bankAccountInfo(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject account = bankAccount;
        answer(exchange, account == null ? error(ERRNO_NO_CASE, "No account") : ok(account.deepCopy()));
    }

    private void homeV4(HttpExchange exchange) throws IOException {
        param(exchange, "resourceId");
        JsonObject framework = new JsonObject();
        synchronized (this) {
            framework.add("contentUI", homeRegions.deepCopy());
            if (homeFunctionRegions.size() > 0) {
                framework.add("functionUI", homeFunctionRegions.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("framework", framework);
        data.add("account", new JsonObject());
        answer(exchange, ok(data));
    }

    private void homeV2(HttpExchange exchange) throws IOException {
        param(exchange, "resourceId");
        JsonObject data;
        synchronized (this) {
            data = homeV2Sections.deepCopy();
        }
        answer(exchange, ok(data));
    }

    private void homeV3(HttpExchange exchange) throws IOException {
        param(exchange, "resourceId");
        JsonObject ui = new JsonObject();
        JsonObject content = new JsonObject();
        JsonObject data = new JsonObject();
        synchronized (this) {
            content.add("entryList", homeEntries.deepCopy());
            if (homeBannerResources.size() > 0) {
                JsonArray codes = new JsonArray();
                for (JsonElement resource : homeBannerResources) {
                    String code = resource.getAsJsonObject().get("resCode").getAsString();
                    if (!codes.contains(new com.google.gson.JsonPrimitive(code))) {
                        codes.add(code);
                    }
                }
                JsonObject marketing = new JsonObject();
                marketing.addProperty("type", "RESOURCE");
                marketing.add("result", homeBannerResources.deepCopy());
                JsonArray marketingData = new JsonArray();
                marketingData.add(marketing);
                JsonObject section = new JsonObject();
                section.addProperty("bannerUseNew", true);
                section.add("bannerResourceCodes", codes);
                section.add("resourceLocationData", marketingData);
                ui.add("resourceLocationSection", section);
            }
        }
        ui.add("contentSection", content);
        data.add("ui", ui);
        data.add("account", new JsonObject());
        answer(exchange, ok(data));
    }

    private void faceInit(HttpExchange exchange) throws IOException {
        param(exchange, "face_type");
        String sessionId = nextFaceSession;
        if (sessionId == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No face check session"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", sessionId);
        data.addProperty("bizCode", faceSessions.get(sessionId));
        answer(exchange, ok(data));
    }

    private void faceCheck(HttpExchange exchange) throws IOException {
        String sessionId = param(exchange, "session_id");
        answer(exchange, sessionId != null && faceSessions.containsKey(sessionId)
                ? ok(new JsonObject()) : error(ERRNO_NO_CASE, "No face check session"));
    }

    private void resourceRecord(HttpExchange exchange) throws IOException {
        String resourceId = param(exchange, "resourceId");
        if (resourceId == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No resource"));
            return;
        }
        String action = param(exchange, "action");
        synchronized (this) {
            resourceRecords.add(resourceId + " " + action);
        }
        answer(exchange, ok(new JsonObject()));
    }

    private void pixLimitList(HttpExchange exchange) throws IOException {
        boolean merchant = "true".equals(param(exchange, "is_merchant"));
        List<Map<String, Object>> entries = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, long[]> limit : pixLimits.entrySet()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("typeId", limit.getKey());
                entry.put("title", pixLimitTitles.get(limit.getKey()));
                entry.put("desc", "R$ " + limit.getValue()[2] / 100);
                entry.put("curVal", limit.getValue()[2]);
                entry.put("canEdit", limit.getValue()[0] < limit.getValue()[1]);
                entry.put("isDefault", limit.getValue()[2] == limit.getValue()[1]);
                entries.add(entry);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", merchant ? "Merchant account" : "Personal account");
        group.put("entryList", entries);
        JsonObject data = new JsonObject();
        data.addProperty("title", "PIX limits");
        data.add("quotaList", new Gson().toJsonTree(List.of(group)));
        answer(exchange, ok(data));
    }

    private void pixLimitDetail(HttpExchange exchange) throws IOException {
        String typeId = param(exchange, "type_id");
        long[] limit;
        synchronized (this) {
            limit = pixLimits.get(typeId);
        }
        if (limit == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No such limit"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", pixLimitTitles.get(typeId));
        data.addProperty("minVal", limit[0]);
        data.addProperty("maxVal", limit[1]);
        data.addProperty("curVal", limit[2]);
        data.addProperty("rangeLabel", "From R$ " + limit[0] / 100 + " to R$ " + limit[1] / 100);
        data.addProperty("buttonLabel", "Confirm");
        if (limit[0] == limit[1]) {
            // A limit that can't be changed: the notice that its result page shows.
            JsonObject notice = new JsonObject();
            notice.addProperty("resTitle", pixLimitTitles.get(typeId) + " can't be changed");
            notice.addProperty("resDesc", "Your limit is R$ " + limit[2] / 100);
            notice.addProperty("resButtonLabel", "Got it");
            data.add("pendingNotice", notice);
        }
        answer(exchange, ok(data));
    }

    private void pixLimitModify(HttpExchange exchange) throws IOException {
        String typeId = param(exchange, "type_id");
        String amount = param(exchange, "amount");
        long value = amount == null ? -1 : (long) Double.parseDouble(amount);
        synchronized (this) {
            long[] limit = pixLimits.get(typeId);
            if (limit == null || value < limit[0] || value > limit[1]) {
                answer(exchange, error(ERRNO_NO_CASE, "The amount is out of the limit's range"));
                return;
            }
            limit[2] = value;
        }
        JsonObject data = new JsonObject();
        data.addProperty("resTitle", pixLimitTitles.get(typeId) + " changed");
        data.addProperty("resDesc", "Your limit is now R$ " + value / 100);
        data.addProperty("resButtonLabel", "Done");
        answer(exchange, ok(data));
    }

    private void pixHome(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject data = new JsonObject();
        if (pixHomeMovedTo != null) {
            data.addProperty("linkUrl", pixHomeMovedTo);
            JsonObject moved = error(172034, "PIX home moved");
            moved.add("data", data);
            answer(exchange, moved);
            return;
        }
        JsonObject transfers = new JsonObject();
        transfers.addProperty("title", "Transfer");
        synchronized (this) {
            transfers.add("sectionInfos", pixHomeTransfers.deepCopy());
        }
        data.add("cashOutSections", transfers);
        JsonObject keys = new JsonObject();
        keys.addProperty("title", "My PIX keys");
        synchronized (this) {
            if (pixKeys.size() > 0) {
                keys.add("pixDisplayKeyInfo", pixKeys.get(0).deepCopy());
            }
        }
        data.add("keyManageSections", keys);
        answer(exchange, ok(data));
    }

    private void pixKeyList(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject data = new JsonObject();
        synchronized (this) {
            JsonObject list = new JsonObject();
            list.addProperty("title", pixKeys.size() + " registered keys");
            list.add("keyList", pixKeys.deepCopy());
            data.add("keyListSection", list);
            if (!pixKeysToMoveOut.isEmpty()) {
                JsonObject moving = new JsonObject();
                moving.addProperty("migrateOutNum", String.valueOf(pixKeysToMoveOut.size()));
                moving.addProperty("migrateOutText", "keys asked to move out");
                data.add("keyExtendSection", moving);
            }
        }
        answer(exchange, ok(data));
    }

    private void pixKeyMigrateOutList(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject data = new JsonObject();
        synchronized (this) {
            data.addProperty("title", pixKeysToMoveOut.size() + " keys asked to move out");
            data.add("migrateOutList", new Gson().toJsonTree(pixKeysToMoveOut));
        }
        answer(exchange, ok(data));
    }

    /** The key that another institution asks to move out, by its value; null when none does. */
    private synchronized Map<String, Object> keyToMoveOut(String value) {
        for (Map<String, Object> key : pixKeysToMoveOut) {
            if (key.get("value").equals(value)) {
                return key;
            }
        }
        return null;
    }

    private void pixKeyMigrateDetail(HttpExchange exchange) throws IOException {
        Map<String, Object> key = keyToMoveOut(param(exchange, "keys"));
        if (key == null || !"2".equals(param(exchange, "migrate_status"))) {
            answer(exchange, error(ERRNO_NO_CASE, "No key move found"));
            return;
        }
        JsonArray contents = new JsonArray();
        for (String line : new String[]{"{" + key.get("portOutTo") + "} asks to move this key to it.",
                "If you allow it, you will no longer receive PIX payments with this key here."}) {
            JsonObject item = new JsonObject();
            item.addProperty("display", line);
            contents.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", ((Number) key.get("type")).intValue());
        data.addProperty("typeDesc", String.valueOf(key.get("typeDesc")));
        data.addProperty("keyDisplay", String.valueOf(key.get("value")));
        data.addProperty("keyValue", String.valueOf(key.get("value")));
        data.addProperty("status", 2);
        data.add("keyTips", contents);
        data.addProperty("firstButton", "Allow the move");
        data.addProperty("secondButton", "Keep it here");
        answer(exchange, ok(data));
    }

    /** Letting a key move out or keeping it here both end the other institution's request. */
    private void pixKeyMigrateOutAnswer(HttpExchange exchange) throws IOException {
        Map<String, Object> key = keyToMoveOut(param(exchange, "keys"));
        if (key == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No key move found"));
            return;
        }
        synchronized (this) {
            pixKeysToMoveOut.remove(key);
        }
        answer(exchange, ok(new JsonObject()));
    }

    private void pixTrustAddDetail(HttpExchange exchange) throws IOException {
        param(exchange, "tag");
        JsonObject data = new JsonObject();
        data.addProperty("addTrustTitle", "Add a trusted contact");
        data.addProperty("addTrustSubTitle", "Enter the contact's PIX key");
        synchronized (this) {
            data.addProperty("payeeListTitle", pixPayees.isEmpty() ? "" : "Paid before");
            data.add("payeeList", new Gson().toJsonTree(pixPayees));
        }
        data.addProperty("continueButton", "Continue");
        answer(exchange, ok(data));
    }

    @SuppressWarnings("unchecked")
    private void pixTrustCheck(HttpExchange exchange) throws IOException {
        String key = param(exchange, "key");
        JsonObject data = new JsonObject();
        synchronized (this) {
            for (Map<String, Object> payee : pixPayees) {
                for (Map<String, Object> k : (List<Map<String, Object>>) payee.get("keyList")) {
                    if (!k.get("key").equals(key)) {
                        continue;
                    }
                    List<Map<String, String>> accounts = toList(new String[][]{
                            {"Name", (String) payee.get("name")}, {"CPF", (String) payee.get("showCpf")},
                            {"Institution", (String) k.get("pspName")}}, "title", "value");
                    JsonObject page = new JsonObject();
                    page.addProperty("title", "Trust " + payee.get("name") + "?");
                    page.addProperty("subTitle1", "Transfers to this contact skip the night limit");
                    page.addProperty("subTitle2", "Key " + key);
                    page.addProperty("buttonText", "Confirm");
                    page.add("accountInfoList", new Gson().toJsonTree(accounts));
                    page.addProperty("modifyTag", 1);
                    page.addProperty("encodeKey", java.util.Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
                    page.addProperty("instCode", (String) k.get("orgCode"));
                    data.add("addTrustConPage", page);
                    answer(exchange, ok(data));
                    return;
                }
            }
        }
        data.addProperty("notExistLabel", "No PIX account has this key");
        answer(exchange, ok(data));
    }

    /** A page of 20 trusted contacts from start_index; nextIndex is -1 after the last one. */
    private void pixTrustHistoryList(HttpExchange exchange) throws IOException {
        String start = param(exchange, "start_index");
        int from = start == null ? 0 : Integer.parseInt(start);
        JsonObject data = new JsonObject();
        data.addProperty("pageTitle", "Trusted contacts");
        data.addProperty("addNewButton", "Add a trusted contact");
        synchronized (this) {
            int to = Math.min(trustedContacts.size(), from + 20);
            data.add("contactCards", new Gson().toJsonTree(trustedContacts.subList(Math.min(from, to), to)));
            data.addProperty("nextIndex", to < trustedContacts.size() ? to : -1);
        }
        answer(exchange, ok(data));
    }

    /** The trusted keys a page at a time (start_index, page_size), with their count. */
    private void pixTrustList(HttpExchange exchange) throws IOException {
        String start = param(exchange, "start_index");
        String size = param(exchange, "page_size");
        int from = start == null ? 0 : Integer.parseInt(start);
        JsonObject data = new JsonObject();
        data.addProperty("pageTitle", "Trusted keys");
        data.addProperty("pageSubTitle", "Transfers to these keys are not held by your night limit.");
        data.addProperty("title", "Your trusted keys");
        JsonArray list = new JsonArray();
        synchronized (this) {
            int to = Math.min(trustedContacts.size(), from + (size == null ? 20 : Integer.parseInt(size)));
            for (Map<String, String> contact : trustedContacts.subList(Math.min(from, to), to)) {
                JsonObject info = new JsonObject();
                info.addProperty("key", contact.get("pixKey"));
                info.addProperty("status", 1);
                list.add(info);
            }
            data.addProperty("count", trustedContacts.size());
        }
        data.add("quotaList", list);
        answer(exchange, ok(data));
    }

    /** is_add true trusts the key, false stops trusting it. */
    private void pixTrustModify(HttpExchange exchange) throws IOException {
        boolean add = Boolean.parseBoolean(param(exchange, "is_add"));
        String key = String.valueOf(param(exchange, "key")).trim();
        synchronized (this) {
            Map<String, String> found = null;
            for (Map<String, String> contact : trustedContacts) {
                if (key.equals(contact.get("pixKey"))) {
                    found = contact;
                }
            }
            if (add && found != null) {
                answer(exchange, error(ERRNO_TRUSTED, "This key is already trusted"));
                return;
            }
            if (!add && found == null) {
                answer(exchange, error(ERRNO_NO_CASE, "This key is not trusted"));
                return;
            }
            if (add) {
                Map<String, String> contact = new LinkedHashMap<>();
                contact.put("encodePixKey", key);
                contact.put("pixKey", key);
                trustedContacts.add(contact);
            } else {
                trustedContacts.remove(found);
            }
        }
        answer(exchange, ok(new JsonObject()));
    }

    /** type 1 adds (or replaces) the contact of key, 2 deletes it, 3 sets its limit. */
    private void pixTrustHistoryModify(HttpExchange exchange) throws IOException {
        String type = param(exchange, "type");
        String key = param(exchange, "key");
        JsonObject data = new JsonObject();
        synchronized (this) {
            Map<String, String> found = null;
            for (Map<String, String> contact : trustedContacts) {
                if (key.equals(contact.get("encodePixKey")) || key.equals(contact.get("pixKey"))) {
                    found = contact;
                }
            }
            if ("1".equals(type)) {
                trustedContacts.remove(found);
                Map<String, String> contact = new LinkedHashMap<>();
                contact.put("contactName", param(exchange, "name"));
                contact.put("documentId", param(exchange, "cpf"));
                contact.put("encodePixKey", key);
                try {
                    contact.put("pixKey", new String(java.util.Base64.getDecoder().decode(key), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException notEncoded) {
                    contact.put("pixKey", key);
                }
                contact.put("bankInstitution", param(exchange, "bank_name"));
                trustedContacts.add(contact);
                data.addProperty("successTip", "Contact trusted");
            } else if (found == null) {
                answer(exchange, error(ERRNO_NO_CASE, "No trusted contact has this key"));
                return;
            } else if ("2".equals(type)) {
                trustedContacts.remove(found);
                data.addProperty("successTip", "Contact deleted");
            } else {
                found.put("currentLimitText", param(exchange, "limit"));
                data.addProperty("successTip", "Limit changed");
            }
        }
        answer(exchange, ok(data));
    }

    private void verifyTrigger(HttpExchange exchange) throws IOException {
        String type = param(exchange, "currentVerifyType");
        JsonObject data = new JsonObject();
        if (!"SMS_VERIFY".equals(type) && !"EMAIL_VERIFY".equals(type) && !"VOICE_CODE_VERIFY".equals(type)) {
            data.addProperty("status", "fail");
            data.add("errorInfo", errorInfo("This verification method is not available", null));
            answer(exchange, ok(data));
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String triggerId = "trigger-" + param(exchange, "sessionId") + "-" + verifyCodes.size();
        verifyCodes.put(triggerId, code);
        lastVerifyCode = code;
        JsonObject info = new JsonObject();
        info.addProperty("title", "Enter the code");
        info.addProperty("subTitle", "We sent a 6-digit code");
        info.addProperty("triggerId", triggerId);
        info.addProperty("supportVoice", "SMS_VERIFY".equals(type));
        info.addProperty("tip", "We will call you and read the code");
        data.addProperty("status", "success");
        data.add("verifyInfo", info);
        answer(exchange, ok(data));
    }

    private void verifyConfirm(HttpExchange exchange) throws IOException {
        String triggerId = param(exchange, "triggerId");
        String code = triggerId == null ? null : verifyCodes.get(triggerId);
        JsonObject data = new JsonObject();
        if (code != null && code.equals(param(exchange, "answer"))) {
            verifyCodes.remove(triggerId);
            data.addProperty("status", "success");
            data.addProperty("token", "rcv-" + Integer.toHexString(random.nextInt()));
        } else if (verifyFailures.merge(String.valueOf(triggerId), 1, Integer::sum) >= 3) {
            data.addProperty("status", "limit");
            data.add("errorInfo", errorInfo("Too many wrong codes, try again later", "OK"));
        } else {
            data.addProperty("status", "fail");
            data.add("errorInfo", errorInfo("Wrong code", null));
        }
        answer(exchange, ok(data));
    }

    private void authConsentPage(HttpExchange exchange) throws IOException {
        JsonObject page = authClients.get(String.valueOf(param(exchange, "clientId")));
        if (page == null) {
            answer(exchange, ok(authRefused()));
            return;
        }
        JsonObject data = page.deepCopy();
        data.add("result", authResult("SUCCESS", "ok"));
        answer(exchange, ok(data));
    }

    private void authSubmit(HttpExchange exchange) throws IOException {
        String clientId = String.valueOf(param(exchange, "clientId"));
        if (!authClients.containsKey(clientId)) {
            answer(exchange, ok(authRefused()));
            return;
        }
        String sessionId = "auth-" + Integer.toHexString(random.nextInt());
        JsonObject data = new JsonObject();
        data.add("result", authResult("NEED_VERIFY", "Check the payment password"));
        data.addProperty("verifyType", "PASSWORD_SDK");
        data.addProperty("sessionId", sessionId);
        answer(exchange, ok(data));
    }

    private void cpfReleaseGuide(HttpExchange exchange) throws IOException {
        JsonObject guide = cpfReleaseGuides.get(String.valueOf(param(exchange, "releaseId")));
        answer(exchange, guide == null ? error(ERRNO_NO_CASE, "No CPF release found") : ok(guide));
    }

    private void cpfReleaseResult(HttpExchange exchange) throws IOException {
        String releaseId = String.valueOf(param(exchange, "releaseId"));
        if (!cpfReleaseGuides.containsKey(releaseId)) {
            answer(exchange, error(ERRNO_NO_CASE, "No CPF release found"));
            return;
        }
        boolean released = releasedCpfs.contains(releaseId);
        JsonObject data = new JsonObject();
        data.addProperty("status", released ? 1 : 2);
        data.addProperty("title", released ? "Your CPF is released" : "We are checking your identity");
        data.addProperty("desc", released ? "You can use it in this account now." : "This takes up to 2 days.");
        data.addProperty("confirmBtnLabel", "OK");
        answer(exchange, ok(data));
    }

    /**
     * Where the sign-up entry leads: a driver whose KYC passed goes on to the sign-up page (no KYC
     * center); any other is sent to the KYC center with a new task for the entry's source.
     */
    private void kycGuidance(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("needKycCenter", !kycPasses);
        if (!kycPasses) {
            String taskId = "kyc-task-" + (kycTasks.size() + 1);
            kycTasks.put(taskId, "");
            data.addProperty("needStartFlow", true);
            data.addProperty("taskId", taskId);
        }
        answer(exchange, ok(data));
    }

    private void kycTaskCreate(HttpExchange exchange) throws IOException {
        String releaseId = param(exchange, "releaseId");
        String taskId = "kyc-task-" + (kycTasks.size() + 1);
        kycTasks.put(taskId, releaseId == null ? "" : releaseId);
        JsonObject data = new JsonObject();
        data.addProperty("taskId", taskId);
        answer(exchange, ok(data));
    }

    private void kycTaskCheck(HttpExchange exchange) throws IOException {
        String taskId = String.valueOf(param(exchange, "task_id"));
        String releaseId = kycTasks.get(taskId);
        if (releaseId == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No KYC task found"));
            return;
        }
        boolean passed = kycPasses;
        if (passed && !releaseId.isEmpty()) {
            releasedCpfs.add(releaseId);
        }
        JsonObject button = new JsonObject();
        button.addProperty("buttonText", passed ? "Done" : "Try again");
        button.addProperty("type", passed ? 1 : 2);
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        JsonObject format = new JsonObject();
        format.addProperty("type", passed ? 1 : 2);
        format.addProperty("title", passed ? "Identity verified" : "We could not verify your identity");
        format.addProperty("subTitle", passed ? "Your account is ready." : "Check your documents and try again.");
        format.addProperty("taskId", taskId);
        format.add("buttonDetail", buttons);
        JsonObject data = new JsonObject();
        data.addProperty("showResultEntry", true);
        data.addProperty("taskResult", passed ? 1 : 2);
        data.add("resultEntryFormat", format);
        answer(exchange, ok(data));
    }

    private void authList(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonArray settings = new JsonArray();
        synchronized (this) {
            grantedApps.values().forEach(settings::add);
        }
        JsonObject data = new JsonObject();
        data.add("settings", settings);
        answer(exchange, ok(data));
    }

    private void authPreRevoke(HttpExchange exchange) throws IOException {
        JsonObject app = grantedApps.get(String.valueOf(param(exchange, "clientId")));
        if (app == null) {
            answer(exchange, ok(authRefused()));
            return;
        }
        JsonObject button = new JsonObject();
        button.addProperty("positiveButtonText", "Cancel authorization");
        button.addProperty("negativeButtonText", "Keep");
        JsonObject popup = new JsonObject();
        popup.addProperty("title", "Cancel the authorization of " + app.get("title").getAsString() + "?");
        popup.addProperty("content", "It will no longer take payments from your wallet.");
        popup.add("button", button);
        JsonObject data = new JsonObject();
        data.add("result", authResult("SUCCESS", "ok"));
        data.add("popup", popup);
        answer(exchange, ok(data));
    }

    private void authRevokeSubmit(HttpExchange exchange) throws IOException {
        if (!grantedApps.containsKey(String.valueOf(param(exchange, "clientId")))) {
            answer(exchange, ok(authRefused()));
            return;
        }
        JsonObject data = new JsonObject();
        data.add("result", authResult("NEED_VERIFY", "Check the payment password"));
        data.addProperty("verifyType", "PASSWORD_SDK");
        data.addProperty("sessionId", "revoke-" + Integer.toHexString(random.nextInt()));
        answer(exchange, ok(data));
    }

    /** The answer to an app the server does not know: a failed result and the failure page's data. */
    private static JsonObject authRefused() {
        JsonObject failure = new JsonObject();
        failure.addProperty("title", "Authorization refused");
        failure.addProperty("subTitle", "This app can't ask you to authorize payments.");
        failure.addProperty("button", "OK");
        failure.addProperty("failType", "CLIENT_INVALID");
        JsonObject data = new JsonObject();
        data.add("result", authResult("FAIL", "unknown client"));
        data.add("failureResultData", failure);
        return data;
    }

    private static JsonObject authResult(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultMessage", message);
        return result;
    }

    private static JsonObject errorInfo(String title, String button) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        if (button != null) {
            JsonObject b = new JsonObject();
            b.addProperty("title", button);
            info.add("button", b);
        }
        return info;
    }

    private static String cents(long cents) {
        return String.format(java.util.Locale.US, "%d,%02d", cents / 100, cents % 100);
    }

    private static JsonObject formatted(long cents) {
        JsonObject amount = new JsonObject();
        amount.addProperty("symbol", "R$");
        amount.addProperty("value", cents(cents));
        amount.addProperty("assembled", "R$ " + cents(cents));
        return amount;
    }

    private static JsonObject payMode(boolean support, String title, String subTitle) {
        JsonObject mode = new JsonObject();
        mode.addProperty("isSupport", support);
        mode.addProperty("title", title);
        mode.addProperty("subTitle", subTitle);
        return mode;
    }

    private static JsonObject limitText(String title, long limit) {
        JsonObject text = new JsonObject();
        text.addProperty("title", title);
        text.addProperty("limit", limit);
        return text;
    }

    private void bill(HttpExchange exchange) throws IOException {
        JsonObject bill = bills.get(String.valueOf(param(exchange, "bar_code")));
        if (bill == null) {
            answer(exchange, error(ERRNO_NO_BILL, "No bill has this bar code"));
            return;
        }
        long amount = bill.get("amountCent").getAsLong();
        JsonObject data = new JsonObject();
        data.add("headerSection", new Gson().toJsonTree(toList(new String[][]{
                {"Beneficiary", bill.get("beneficiary").getAsString()},
                {"Due date", bill.get("dueDate").getAsString()}}, "title", "value")));
        data.addProperty("currencySymbol", "R$");
        data.addProperty("amount", amount == 0 ? "" : cents(amount));
        data.addProperty("amountYuan", String.format(java.util.Locale.US, "%d.%02d", amount / 100, amount % 100));
        data.addProperty("amountCent", amount);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("barCode", bill.get("barCode").getAsString());
        metadata.addProperty("price", amount);
        data.addProperty("metadata", metadata.toString());
        data.addProperty("bizContent", "bill:" + bill.get("barCode").getAsString());
        data.addProperty("dueDate", bill.get("dueDate").getAsString());
        data.addProperty("accountStatus", accountStatus);
        data.addProperty("description", "A bill paid today is settled within 3 working days.");
        if (amount == 0) {
            data.addProperty("needToJumpZeroBill", true);
            JsonObject zero = new JsonObject();
            zero.addProperty("title", "Enter the amount of this bill");
            zero.addProperty("minBillAmountLimit", 100);
            zero.addProperty("maxBillAmountLimit", billPerLimit);
            zero.addProperty("minAmountText", "The amount must be at least R$ 1,00");
            zero.addProperty("maxAmountText", "The amount must be at most R$ " + cents(billPerLimit));
            data.add("zeroAmountView", zero);
        }
        JsonObject section = new JsonObject();
        section.add("payInfo", payMode(true, "Pay now", "Paid today"));
        section.add("schedulePayInfo", payMode(true, "Schedule", "Choose a day"));
        section.addProperty("expireText", "A bill due today can't be scheduled");
        section.addProperty("systemErrorText", "Not available now");
        section.add("perLimitTextInfo", limitText("Over your limit of R$ " + cents(billPerLimit) + " per payment", billPerLimit));
        section.add("monthLimitTextInfo", limitText("Over your limit of R$ " + cents(billMonthLimit) + " this month", billMonthLimit));
        data.add("payModeSection", section);
        answer(exchange, ok(data));
    }

    private void billCouponCashback(HttpExchange exchange) throws IOException {
        String amountText = param(exchange, "amount");
        long amount;
        try {
            amount = new java.math.BigDecimal(amountText).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, "Not an amount: " + amountText));
            return;
        }
        String couponId = param(exchange, "couponId");
        String coupon = billCouponId;
        boolean useCoupon = coupon != null && !"1".equals(param(exchange, "excludeCoupon"))
                && (couponId == null || couponId.isEmpty() || couponId.equals(coupon)) && amount > billCouponCents;
        long pay = useCoupon ? amount - billCouponCents : amount;
        JsonObject data = new JsonObject();
        data.add("totalAmountFormatted", formatted(amount));
        data.addProperty("totalAmountFen", amount);
        data.addProperty("payAmountFen", pay);
        if (useCoupon) {
            JsonObject couponData = new JsonObject();
            couponData.addProperty("couponId", coupon);
            couponData.addProperty("batchNo", "batch-" + coupon);
            couponData.addProperty("couponAmount", billCouponCents);
            couponData.addProperty("utcOffset", -180);
            couponData.add("couponAmountFormatted", formatted(billCouponCents));
            couponData.add("afterCouponAmountFormatted", formatted(pay));
            data.add("couponData", couponData);
        }
        if (billCashbackCents > 0) {
            JsonObject cashback = new JsonObject();
            cashback.addProperty("activityId", billCashbackActivity);
            cashback.addProperty("cashbackAmount", billCashbackCents);
            cashback.add("cashbackAmountFormatted", formatted(billCashbackCents));
            data.add("cashbackData", cashback);
        }
        answer(exchange, ok(data));
    }

    private void accountStatus(HttpExchange exchange) throws IOException {
        // The frozen SKUs, and the notice of the SKU asked for (skuId) when it is one of them.
        String skuId = param(exchange, "skuId");
        JsonObject data = new JsonObject();
        data.addProperty("status", accountStatus);
        if (!frozenSkus.isEmpty()) {
            JsonObject freeze = new JsonObject();
            JsonArray ids = new JsonArray();
            frozenSkus.keySet().forEach(ids::add);
            freeze.add("freezeSkuIds", ids);
            JsonObject dialog = skuId == null ? null : frozenSkus.get(Integer.valueOf(skuId));
            if (dialog != null) {
                freeze.add("freezeDialog", dialog);
            }
            data.add("skuFreezeInfo", freeze);
        }
        answer(exchange, ok(data));
    }

    /** errno of a DDA sign-up that waits for the account's identity check (its pop-up sends the driver there). */
    public static final int ERRNO_DDA_VERIFY = 174006;

    /** errno of a status that tells that a sign-up sent to verify went on once the account was verified. */
    public static final int ERRNO_DDA_SIGNED_UP = 174007;

    /** A sign-up sent to verify: while the account must still be verified it is sent there again, after that it goes on. */
    private void ddaStatus(HttpExchange exchange) throws IOException {
        if (!ddaAwaitsVerify) {
            answer(exchange, ok(ddaData(null)));
        } else if (accountStatus == 2) {
            answer(exchange, ddaVerify(ddaData(null)));
        } else {
            ddaAwaitsVerify = false;
            ddaStatus = 1;
            JsonObject data = ddaData(null);
            JsonObject popup = new JsonObject();
            popup.addProperty("title", "You are signing up for DDA");
            popup.addProperty("desc", "Your account is verified. The bank confirms DDA within a day.");
            popup.add("buttons", ddaButtons("Got it", null, null, null));
            data.add("popup", popup);
            JsonObject answer = error(ERRNO_DDA_SIGNED_UP, "Signing you up for DDA");
            answer.add("data", data);
            answer(exchange, answer);
        }
    }

    private void ddaRegister(HttpExchange exchange) throws IOException {
        if (accountStatus == 2) {
            ddaAwaitsVerify = true;
            answer(exchange, ddaVerify(new JsonObject()));
            return;
        }
        if (ddaStatus == 0 || ddaStatus == 2 || ddaStatus == 5) {
            ddaStatus = 1;
        }
        answer(exchange, ok(ddaData(null)));
    }

    /** The answer that sends the driver to verify the account, with its pop-up added to the data. */
    private static JsonObject ddaVerify(JsonObject data) {
        JsonObject popup = new JsonObject();
        popup.addProperty("title", "Verify your identity first");
        popup.addProperty("desc", "DDA shows the bills in your CPF once your account is verified.");
        popup.add("buttons", ddaButtons("Later", null, "Verify", "wallet99://one/fullkyc?source=dda"));
        data.add("popup", popup);
        JsonObject answer = error(ERRNO_DDA_VERIFY, "Verify your identity first");
        answer.add("data", data);
        return answer;
    }

    private void ddaCancel(HttpExchange exchange) throws IOException {
        if (ddaStatus != 3 && ddaStatus != 6) {
            answer(exchange, error(ERRNO_NO_CASE, "DDA is not on"));
            return;
        }
        ddaStatus = 5;
        answer(exchange, ok(ddaData("DDA is off")));
    }

    /** The DDA page for the current status: its guide, and the turn-off pop-up while DDA is on. */
    private JsonObject ddaData(String toast) {
        int status = ddaStatus;
        boolean on = status == 3 || status == 6;
        JsonObject guide = new JsonObject();
        guide.addProperty("title", status == 1 ? "Signing you up for DDA" : on ? "DDA is on" : "Turn on DDA");
        guide.addProperty("desc", status == 1 ? "The bank confirms it within a day." : "Bills in your CPF show up here by themselves.");
        JsonArray lines = new JsonArray();
        for (String[] text : new String[][] {{"See your bills", "Bills issued in your CPF come to the app"}, {"Pay on time", "We remind you before they are due"}}) {
            JsonObject line = new JsonObject();
            line.addProperty("line", text[0]);
            line.addProperty("subLine", text[1]);
            lines.add(line);
        }
        guide.add("lines", lines);
        guide.add("buttons", ddaButtons(status == 1 ? "Got it" : on ? "Turn off DDA" : "Turn on DDA", null, null, null));
        if (!on && status != 1) {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("text", "I agree to the {DDA terms}");
            agreement.addProperty("linkUrl", "wallet99://one/dda_terms");
            guide.add("agreement", agreement);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.add("ddaGuide", guide);
        if (on) {
            JsonObject popup = new JsonObject();
            popup.addProperty("title", "Turn off DDA?");
            popup.addProperty("desc", "New bills in your CPF will no longer show up here.");
            popup.add("buttons", ddaButtons("Turn off now", null, "Keep it", null));
            data.add("popup", popup);
        }
        if (toast != null) {
            data.addProperty("toast", toast);
        }
        return data;
    }

    private static JsonArray ddaButtons(String first, String firstUrl, String second, String secondUrl) {
        JsonArray buttons = new JsonArray();
        for (String[] b : new String[][] {{first, firstUrl}, {second, secondUrl}}) {
            if (b[0] != null) {
                JsonObject button = new JsonObject();
                button.addProperty("button", b[0]);
                if (b[1] != null) {
                    button.addProperty("url", b[1]);
                }
                buttons.add(button);
            }
        }
        return buttons;
    }

    private void billOrderCreate(HttpExchange exchange) throws IOException {
        // The bill is the one whose content the bill answer gave; its metadata carries the amount typed.
        String bizContent = String.valueOf(param(exchange, "bizContent"));
        JsonObject bill = bizContent.startsWith("bill:") ? bills.get(bizContent.substring(5)) : null;
        if (bill == null) {
            answer(exchange, error(ERRNO_NO_BILL, "No bill has this bar code"));
            return;
        }
        String metadataText = param(exchange, "metadata");
        JsonObject metadata = metadataText == null ? new JsonObject() : JsonParser.parseString(metadataText).getAsJsonObject();
        long amount = bill.get("amountCent").getAsLong();
        long price = metadata.has("price") ? metadata.get("price").getAsLong() : 0;
        if (amount == 0 && (price < 100 || price > billPerLimit)) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, "The amount must be between R$ 1,00 and R$ " + cents(billPerLimit)));
            return;
        }
        JsonObject order = new JsonObject();
        synchronized (this) {
            order.addProperty("orderId", "bill-order-" + (billOrders.size() + 1));
            order.addProperty("barCode", bill.get("barCode").getAsString());
            order.addProperty("amountCent", amount == 0 ? price : amount);
            order.addProperty("payType", param(exchange, "payType"));
            order.addProperty("status", 6);
            String day = param(exchange, "scheduleTime");
            if (day != null) {
                order.addProperty("scheduleDay", java.time.Instant.ofEpochMilli(new java.math.BigDecimal(day).longValue())
                        .atZone(java.time.ZoneOffset.UTC).toLocalDate().toString());
            }
            billOrders.add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.get("orderId").getAsString());
        data.addProperty("outTradeId", "out-" + order.get("orderId").getAsString());
        data.addProperty("sign", Integer.toHexString(random.nextInt()));
        data.addProperty("signType", "RSA");
        data.addProperty("bizContent", param(exchange, "bizContent"));
        JsonObject extra = new JsonObject();
        extra.addProperty("accountStatus", accountStatus);
        if (accountStatus == 2) {
            extra.addProperty("verifyUrl", "wallet99://one/fullkyc?source=bill");
        }
        data.add("extraInfo", extra);
        answer(exchange, ok(data));
    }

    private void boletoExperiment(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("result", boletoHomeV2);
        answer(exchange, ok(data));
    }

    /**
     * The bill payment home: its title, the scan and typing entries, the first three unpaid bills
     * and orders (each list says whether it has more) and the DDA banner.
     */
    private void boletoHome(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        JsonObject head = new JsonObject();
        head.addProperty("title", "Pay bills");
        data.add("headLocationPage", head);
        JsonArray entries = new JsonArray();
        for (String[] entry : new String[][] {{"Scan the bar code", "one://one/zxing_bar_code"}, {"Type the bar code", "one://one/consume/enter_boleto"}}) {
            JsonObject page = new JsonObject();
            page.addProperty("title", entry[0]);
            page.addProperty("route", entry[1]);
            entries.add(page);
        }
        data.add("payEntrancePage", entries);
        for (boolean history : new boolean[] {false, true}) {
            List<JsonObject> rows = boletoRows(history);
            JsonArray first = new JsonArray();
            rows.stream().limit(3).forEach(first::add);
            data.add(history ? "historyList" : "unPaidList", first);
            data.addProperty(history ? "hasMoreHistoryBill" : "hasMoreUnpaidBill", rows.size() > 3);
        }
        JsonObject dda = new JsonObject();
        dda.addProperty("ddaActiveStatus", ddaStatus);
        dda.addProperty("title", ddaStatus == 3 ? "DDA is on" : "Turn on DDA");
        dda.addProperty("bottonContext", "Bills issued in your CPF come to the app");
        dda.addProperty("route", "one://one/ddw_dda_manager");
        dda.addProperty("isShowSettingEntrance", ddaStatus == 3);
        data.add("ddaLocationPage", dda);
        answer(exchange, ok(data));
    }

    /** A page (pageNo from 1) of the unpaid bills or of the orders, under the month of each bill's due date. */
    private void boletoBillList(HttpExchange exchange) throws IOException {
        int pageNo = Math.max(1, parseInt(new JsonPrimitive(String.valueOf(param(exchange, "pageNo")))));
        int size = Math.max(1, parseInt(new JsonPrimitive(String.valueOf(param(exchange, "pageSize")))));
        List<JsonObject> rows = boletoRows(exchange.getRequestURI().getPath().contains("orderHistory"));
        JsonArray months = new JsonArray();
        JsonObject month = null;
        for (JsonObject row : rows.subList(Math.min(rows.size(), (pageNo - 1) * size), Math.min(rows.size(), pageNo * size))) {
            String name = row.get("dueDate").getAsString().substring(0, 7);
            if (month == null || !month.get("month").getAsString().equals(name)) {
                month = new JsonObject();
                month.addProperty("month", name);
                month.add("boletoOrderInfoList", new JsonArray());
                months.add(month);
            }
            month.getAsJsonArray("boletoOrderInfoList").add(row);
        }
        JsonObject data = new JsonObject();
        data.add("bills", months);
        data.addProperty("totalCount", rows.size());
        answer(exchange, ok(data));
    }

    /** The bills no paid order settles, by due date, or the orders, newest first, as the lists' rows. */
    private synchronized List<JsonObject> boletoRows(boolean history) {
        List<JsonObject> rows = new ArrayList<>();
        if (history) {
            for (int n = billOrders.size() - 1; n >= 0; n--) {
                JsonObject order = billOrders.get(n);
                JsonObject bill = bills.get(order.get("barCode").getAsString());
                int status = order.get("status").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("payeeName", bill.get("beneficiary").getAsString());
                row.addProperty("amount", "R$ " + cents(order.get("amountCent").getAsLong()));
                row.addProperty("dueDate", bill.get("dueDate").getAsString());
                row.addProperty("orderId", order.get("orderId").getAsString());
                row.addProperty("orderStatus", status == 1 ? "Paid" : status == 6 || status == 0 ? "Processing" : "Failed");
                row.addProperty("color", status == 1 ? "#FF2E7D32" : status == 6 || status == 0 ? "#FFEF6C00" : "#FFC62828");
                row.addProperty("route", "one://one/ddw_boleto_result?orderId=" + order.get("orderId").getAsString());
                rows.add(row);
            }
            return rows;
        }
        java.util.Set<String> paid = new java.util.HashSet<>();
        for (JsonObject order : billOrders) {
            if (order.get("status").getAsInt() == 1) {
                paid.add(order.get("barCode").getAsString());
            }
        }
        String today = java.time.LocalDate.now().toString();
        bills.values().stream().filter(b -> !paid.contains(b.get("barCode").getAsString()))
                .sorted(java.util.Comparator.comparing((JsonObject b) -> b.get("dueDate").getAsString()).thenComparing(b -> b.get("barCode").getAsString()))
                .forEach(bill -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("payeeName", bill.get("beneficiary").getAsString());
                    row.addProperty("amount", "R$ " + cents(bill.get("amountCent").getAsLong()));
                    row.addProperty("dueDate", bill.get("dueDate").getAsString());
                    row.addProperty("barCode", bill.get("barCode").getAsString());
                    row.addProperty("buttonText", "Pay");
                    row.addProperty("isTodayExpired", bill.get("dueDate").getAsString().equals(today));
                    row.addProperty("route", "one://one/ddw_boleto_detail?barcode=" + bill.get("barCode").getAsString());
                    rows.add(row);
                });
        return rows;
    }

    /** A bill payment order's status, with its amount, a header telling the status, and the order and bill as its lines. */
    private void billOrderStatus(HttpExchange exchange) throws IOException {
        String orderId = param(exchange, "order_id");
        JsonObject order = null;
        synchronized (this) {
            for (JsonObject o : billOrders) {
                if (o.get("orderId").getAsString().equals(orderId)) {
                    order = o.deepCopy();
                }
            }
        }
        if (order == null) {
            answer(exchange, error(ERRNO_NO_BILL, "No order has this id"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("amount", cents(order.get("amountCent").getAsLong()));
        data.addProperty("currencySymbol", "R$");
        int status = order.get("status").getAsInt();
        data.addProperty("boletoStatus", status);
        boolean scheduled = "2".equals(order.get("payType").getAsString()) && order.has("scheduleDay");
        if (status == 1) {
            data.addProperty("boletoOrderShare", true);
            data.addProperty("shareBannerText", "Share the receipt");
            JsonObject banner = new JsonObject();
            banner.addProperty("resourceId", "boleto-paid-banner");
            banner.addProperty("planId", "plan-1");
            banner.addProperty("activityId", "activity-1");
            banner.addProperty("link", "one://one/boleto");
            JsonArray banners = new JsonArray();
            banners.add(banner);
            JsonObject resources = new JsonObject();
            resources.add("bannerState", banners);
            data.add("commonResourceState", resources);
            JsonObject item = new JsonObject();
            item.addProperty("opId", "dda");
            item.addProperty("title", "Turn on DDA");
            item.addProperty("subTitle", "Bills in your CPF show up by themselves");
            item.addProperty("linkUrl", "one://one/ddw_dda_manager");
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject panel = new JsonObject();
            panel.add("panelList", items);
            data.add("panelSection", panel);
        }
        if (scheduled && status == 6) {
            data.addProperty("isSetScheduleSuccess", "1");
            JsonObject cancel = new JsonObject();
            cancel.addProperty("text", "Cancel scheduled payment");
            data.add("bottomCancelButton", cancel);
            data.addProperty("cancelTitle", "Cancel this payment?");
            data.addProperty("cancelSubTitle", "The bill will not be paid on " + order.get("scheduleDay").getAsString() + ".");
        }
        JsonObject header = new JsonObject();
        header.addProperty("title", "R$ " + cents(order.get("amountCent").getAsLong()));
        header.addProperty("subTitle", order.has("cancelled") ? "Cancelled" : scheduled && status == 6 ? "Scheduled for " + order.get("scheduleDay").getAsString()
                : status == 1 ? "Paid" : status == 6 || status == 0 ? "Processing" : "Failed");
        header.addProperty("subTitleColor", status == 1 ? "#FF2E7D32" : status == 6 || status == 0 ? "#FFEF6C00" : "#FFC62828");
        data.add("headerSection", header);
        data.addProperty("rechargeStatementTitle", "Payment");
        JsonArray payment = new JsonArray();
        JsonObject id = new JsonObject();
        id.addProperty("title", "Order");
        id.addProperty("value", orderId);
        payment.add(id);
        data.add("transactionDetail", payment);
        data.addProperty("boletoDetailTitle", "Bill");
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("title", "Bar code");
        line.addProperty("value", order.get("barCode").getAsString());
        lines.add(line);
        data.add("boletoDetail", lines);
        answer(exchange, ok(data));
    }

    /** Cancels a scheduled bill order not yet paid (productLine 606): it fails, marked as cancelled. */
    private void billOrderCancel(HttpExchange exchange) throws IOException {
        String orderId = param(exchange, "orderId");
        JsonObject order = null;
        synchronized (this) {
            for (JsonObject o : billOrders) {
                if (o.get("orderId").getAsString().equals(orderId) && o.has("scheduleDay") && o.get("status").getAsInt() == 6
                        && "606".equals(param(exchange, "productLine"))) {
                    order = o;
                }
            }
        }
        if (order == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No scheduled payment has this id"));
            return;
        }
        String token = param(exchange, "passwordToken");
        if (billCancelPasswordAsked && (token == null || token.isEmpty())) {
            JsonObject session = new JsonObject();
            session.addProperty("paySessionId", "pay-session-" + orderId);
            JsonObject data = new JsonObject();
            data.add("paymentPasswordInfo", session);
            JsonObject answer = error(60231, "Enter the payment password");
            answer.add("data", data);
            answer(exchange, answer);
            return;
        }
        synchronized (this) {
            order.addProperty("status", 2);
            order.addProperty("cancelled", true);
        }
        answer(exchange, ok(new JsonObject()));
    }

    /** The accounts of the payees paid before that the key names; an unknown key names none. */
    @SuppressWarnings("unchecked")
    private void pixKeyDetail(HttpExchange exchange) throws IOException {
        String key = param(exchange, "key");
        JsonArray accounts = new JsonArray();
        synchronized (this) {
            for (Map<String, Object> payee : pixPayees) {
                for (Map<String, Object> k : (List<Map<String, Object>>) payee.get("keyList")) {
                    if (!k.get("key").equals(key)) {
                        continue;
                    }
                    JsonObject account = new JsonObject();
                    account.addProperty("name", (String) payee.get("name"));
                    account.addProperty("key", key);
                    account.addProperty("cpf", (String) payee.get("cpf"));
                    account.addProperty("isPersonal", true);
                    account.addProperty("isSameCpf", false);
                    JsonObject psp = new JsonObject();
                    psp.addProperty("pspId", (String) k.get("orgCode"));
                    psp.addProperty("name", (String) k.get("pspName"));
                    account.add("psp", psp);
                    account.addProperty("dialogBtn", payee.get("name") + " - " + k.get("pspName"));
                    accounts.add(account);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("keyList", accounts);
        if (accounts.size() == 0) {
            data.addProperty("notExistLabel", "No PIX account has this key");
        }
        answer(exchange, ok(data));
    }

    /** A page of 20 payees paid before from start_index; nextIndex is -1 after the last one. */
    private void pixPayeeHistory(HttpExchange exchange) throws IOException {
        String start = param(exchange, "start_index");
        int from = start == null ? 0 : Integer.parseInt(start);
        JsonObject data = new JsonObject();
        synchronized (this) {
            int to = Math.min(pixPayees.size(), from + 20);
            data.add("payeeList", new Gson().toJsonTree(pixPayees.subList(Math.min(from, to), to)));
            data.addProperty("nextIndex", to < pixPayees.size() ? to : -1);
        }
        answer(exchange, ok(data));
    }

    /** The keys of the payees paid before that transfers here went to, most transfers first. */
    @SuppressWarnings("unchecked")
    private void pixPayeeRecent(HttpExchange exchange) throws IOException {
        param(exchange, "");
        List<JsonObject> entries = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> payee : pixPayees) {
                for (Map<String, Object> k : (List<Map<String, Object>>) payee.get("keyList")) {
                    long times = pixTransfers.stream().filter(o -> o.get("payee").getAsString().equals(k.get("key"))).count();
                    if (times == 0) {
                        continue;
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("name", (String) payee.get("name"));
                    entry.addProperty("showName", (String) payee.get("name"));
                    entry.addProperty("nameAcronym", ((String) payee.get("name")).substring(0, 1));
                    entry.addProperty("cpf", (String) payee.get("cpf"));
                    entry.addProperty("showCpf", (String) payee.get("showCpf"));
                    entry.addProperty("key", (String) k.get("key"));
                    entry.addProperty("pspId", (String) k.get("orgCode"));
                    entry.addProperty("pspName", (String) k.get("pspName"));
                    entry.addProperty("tradeType", 1);
                    entry.addProperty("transferTimes", times);
                    entries.add(entry);
                }
            }
        }
        entries.sort((a, b) -> Long.compare(b.get("transferTimes").getAsLong(), a.get("transferTimes").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("entryList", new Gson().toJsonTree(entries));
        answer(exchange, ok(data));
    }

    /** A trusted contact's key is still at its institution here: no pop-up. */
    private void pixInstitutionCheck(HttpExchange exchange) throws IOException {
        param(exchange, "key");
        answer(exchange, ok(new JsonObject()));
    }

    private void pixSingleLimit(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject data = new JsonObject();
        data.addProperty("userAvailableAmount", pixBalance);
        JsonObject perLimit = new JsonObject();
        perLimit.addProperty("userLimitAmount", pixPerTransferLimit);
        perLimit.addProperty("userLimitContent", "Up to R$ " + cents(pixPerTransferLimit) + " a transfer");
        data.add("userPerLimitInfo", perLimit);
        answer(exchange, ok(data));
    }

    /**
     * Whether the amount can be sent now (within the balance and the limit of one transfer) and
     * scheduled (within the limit: the balance is taken on the day).
     */
    private void pixLimitCheck(HttpExchange exchange) throws IOException {
        String amountText = param(exchange, "amount");
        long amount;
        try {
            amount = Long.parseLong(String.valueOf(amountText));
        } catch (NumberFormatException e) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, "Not an amount"));
            return;
        }
        long balance = pixBalance;
        long limit = pixPerTransferLimit;
        JsonObject now = new JsonObject();
        boolean nowOk = amount > 0 && amount <= balance && amount <= limit;
        now.addProperty("result", nowOk);
        now.addProperty("limitContent", nowOk ? "Balance R$ " + cents(balance)
                : amount > limit ? "Over the limit of R$ " + cents(limit) + " a transfer" : "Not enough balance");
        now.addProperty("contentColor", nowOk ? "#919599" : "#FF4060");
        JsonObject later = new JsonObject();
        boolean laterOk = amount > 0 && amount <= limit;
        later.addProperty("result", laterOk);
        later.addProperty("limitContent", laterOk ? "Pick a day" : "Over the limit of R$ " + cents(limit) + " a transfer");
        JsonObject data = new JsonObject();
        data.add("immediateInfo", now);
        data.add("scheduleInfo", later);
        answer(exchange, ok(data));
    }

    /** Repeating transfers, when offered: the frequencies (custom days last) and the ways to end. */
    private void pixRepeatInfo(HttpExchange exchange) throws IOException {
        param(exchange, "type");
        JsonObject data = new JsonObject();
        data.addProperty("enable", pixRepeatOffered);
        if (pixRepeatOffered) {
            JsonArray cycles = new JsonArray();
            cycles.add(repeatType("WEEKLY", "Every week", 2, 12, null));
            cycles.add(repeatType("MONTHLY", "Every month", 2, 12, null));
            cycles.add(repeatType("YEARLY", "Every year", 2, 12, null));
            cycles.add(repeatType("CUSTOM", "Custom days", 2, 10, 60));
            data.add("cycleTypeList", cycles);
            JsonArray ends = new JsonArray();
            ends.add(repeatType("END_BY_DAY", "On a date", null, null, null));
            ends.add(repeatType("END_BY_TIMES", "After a number of times", null, null, null));
            data.add("endTypeList", ends);
        }
        answer(exchange, ok(data));
    }

    private static JsonObject repeatType(String id, String label, Integer min, Integer max, Integer maxDays) {
        JsonObject type = new JsonObject();
        type.addProperty("typeId", id);
        type.addProperty("typeLabel", label);
        type.addProperty("minSubTaskCnt", min);
        type.addProperty("maxSubTaskCnt", max);
        type.addProperty("maxDays", maxDays);
        return type;
    }

    /**
     * The last day (dd/MM/yyyy) and the number of the transfers a repeat rule makes, from its first
     * day (yyyy-MM-dd, today when not given): custom days, or one each week, month or year until
     * the end day or for the number of times.
     */
    private void pixRepeatCheck(HttpExchange exchange) throws IOException {
        LocalDate[] last = new LocalDate[1];
        int count = repeatCount(exchange, last);
        if (count == -1) {
            answer(exchange, error(ERRNO_NO_CASE, "No such frequency"));
            return;
        }
        if (count < 2 || count > 12) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, "A repeating transfer makes 2 to 12 transfers"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastDay", last[0].format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        data.addProperty("subTaskSum", count);
        answer(exchange, ok(data));
    }

    /** The number of the transfers that the request's repeat rule makes (its last day in last[0]), -1 for no such frequency. */
    private int repeatCount(HttpExchange exchange, LocalDate[] last) throws IOException {
        String cycle = String.valueOf(param(exchange, "cycleType"));
        String first = param(exchange, "firstDay");
        LocalDate start = first == null ? LocalDate.now() : LocalDate.parse(first);
        int count;
        if (cycle.equals("CUSTOM")) {
            JsonElement days = JsonParser.parseString(bodies.get(exchange)).getAsJsonObject().get("customDays");
            count = 0;
            for (JsonElement day : days == null || !days.isJsonArray() ? new JsonArray() : days.getAsJsonArray()) {
                LocalDate date = LocalDate.parse(day.getAsString());
                last[0] = last[0] == null || date.isAfter(last[0]) ? date : last[0];
                count++;
            }
        } else {
            ChronoUnit unit = cycle.equals("WEEKLY") ? ChronoUnit.WEEKS : cycle.equals("MONTHLY") ? ChronoUnit.MONTHS
                    : cycle.equals("YEARLY") ? ChronoUnit.YEARS : null;
            String times = param(exchange, "endByTimes");
            String endDay = param(exchange, "endByDay");
            if (unit == null) {
                return -1;
            }
            if ("END_BY_TIMES".equals(param(exchange, "endType")) && times != null) {
                count = Integer.parseInt(times);
            } else if (endDay != null) {
                LocalDate end = LocalDate.parse(endDay);
                count = 0;
                while (!start.plus(count, unit).isAfter(end)) {
                    count++;
                }
            } else {
                count = 0;
            }
            last[0] = count > 0 ? start.plus(count - 1L, unit) : null;
        }
        return count;
    }

    /**
     * A transfer order: paid now from the balance (within it and the limit of one transfer), or,
     * scheduled, handed to the cashier with its trade id.
     */
    private void pixTransferCreate(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/api/v0/didipay/order")) {
            // Only the order itself: the paths under it are other requests, not answered here.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String bizText = param(exchange, "bizContent");
        JsonObject biz;
        try {
            biz = JsonParser.parseString(String.valueOf(bizText)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, "No transfer in the order"));
            return;
        }
        long amount = biz.has("amount") ? biz.get("amount").getAsLong() : 0;
        boolean scheduled = "2".equals(param(exchange, "paymentType"));
        if (amount <= 0 || amount > pixPerTransferLimit || (!scheduled && amount > pixBalance)) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, amount > pixPerTransferLimit
                    ? "Over the limit of R$ " + cents(pixPerTransferLimit) + " a transfer" : "Not enough balance"));
            return;
        }
        JsonObject order = new JsonObject();
        synchronized (this) {
            order.addProperty("orderId", "pix-order-" + (pixTransfers.size() + 1));
            String payee = biz.has("toKey") ? biz.get("toKey").getAsString()
                    : biz.has("toAccount") ? biz.get("toAccount").getAsString() : "";
            order.addProperty("payee", payee);
            order.addProperty("amountCent", amount);
            order.addProperty("note", biz.has("note") ? biz.get("note").getAsString() : "");
            order.addProperty("paymentType", scheduled ? 2 : 1);
            order.addProperty("status", scheduled ? 3 : 1);
            String day = param(exchange, "scheduleTime");
            if (scheduled && day != null) {
                order.addProperty("scheduleDay", java.time.Instant.ofEpochMilli(new java.math.BigDecimal(day).longValue())
                        .atZone(java.time.ZoneOffset.UTC).toLocalDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            }
            if ("true".equals(param(exchange, "repeatEnable"))) {
                order.addProperty("repeatCycle", param(exchange, "cycleType"));
                order.addProperty("repeatEndType", param(exchange, "endType"));
                order.addProperty("repeatEndByTimes", param(exchange, "endByTimes"));
            }
            if (!scheduled) {
                pixBalance -= amount;
            }
            pixTransfers.add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.get("orderId").getAsString());
        if (scheduled) {
            data.addProperty("outTradeId", "out-" + order.get("orderId").getAsString());
            data.addProperty("cashierType", 2);
        }
        answer(exchange, ok(data));
    }

    /** The repeating transfer mainOrderId (a transfer made with a repeat rule), or null. */
    private synchronized JsonObject repeatOrder(String mainOrderId) {
        for (JsonObject o : pixTransfers) {
            if (o.get("orderId").getAsString().equals(mainOrderId) && o.has("repeatCycle")) {
                return o;
            }
        }
        return null;
    }

    /**
     * The scheduled and repeating transfers, newest first, pageSize from startIndex; nextIndex
     * while more are left. A repeating one counts its sub-orders sent or cancelled as finished.
     */
    private void pixRepeatOrderList(HttpExchange exchange) throws IOException {
        int start = Math.max(0, parseInt(new JsonPrimitive(String.valueOf(param(exchange, "startIndex")))));
        int size = Math.max(1, parseInt(new JsonPrimitive(String.valueOf(param(exchange, "pageSize")))));
        List<JsonObject> tasks = new ArrayList<>();
        synchronized (this) {
            for (int n = pixTransfers.size() - 1; n >= 0; n--) {
                JsonObject order = pixTransfers.get(n);
                boolean repeat = order.has("repeatCycle");
                boolean scheduled = order.get("status").getAsInt() == 3;
                if (!repeat && !scheduled) {
                    continue;
                }
                String amount = "R$ " + cents(order.get("amountCent").getAsLong());
                JsonObject task = new JsonObject();
                task.addProperty("orderId", order.get("orderId").getAsString());
                task.addProperty("title", order.get("payee").getAsString());
                task.addProperty("amountLabel", amount);
                task.addProperty("firstDateLabel", order.has("scheduleDay") ? order.get("scheduleDay").getAsString() : "Today");
                JsonObject status = new JsonObject();
                if (repeat) {
                    int total = Math.max(1, parseInt(order.get("repeatEndByTimes")));
                    int finished = (scheduled ? 0 : 1) + (order.has("cancelled") ? order.getAsJsonArray("cancelled").size() : 0);
                    task.addProperty("taskType", scheduled ? "SCHEDULE_WITH_CYCLE_TASK" : "IMMEDIATELY_WITH_CYCLE_TASK");
                    task.addProperty("subTitle", amount + ", " + order.get("repeatCycle").getAsString());
                    task.addProperty("totalSum", total);
                    task.addProperty("finishedTotalSum", finished);
                    task.addProperty("lastDateLabel", "Transfer " + total);
                    status.addProperty("status", finished < total ? "PROCESSING" : "FINISHED");
                    status.addProperty("label", finished < total ? "In progress" : "Finished");
                } else {
                    task.addProperty("taskType", "SCHEDULE_TASK");
                    task.addProperty("subTitle", "Scheduled transfer");
                    status.addProperty("status", "PROCESSING");
                    status.addProperty("label", "Scheduled");
                }
                task.add("statusInfo", status);
                tasks.add(task);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(tasks.size(), start + size); i++) {
            page.add(tasks.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("orderMainTaskList", page);
        if (start + size < tasks.size()) {
            data.addProperty("nextIndex", start + size);
        }
        answer(exchange, ok(data));
    }

    /**
     * A repeating transfer's detail (and its sub-orders' list, the same answer's part): one
     * sub-order a time of its rule, the first sent with the order, each with its own amount and
     * state (sent, cancelled or waiting for its day); waiting ones can still be changed.
     */
    private void pixRepeatOrderDetail(HttpExchange exchange) throws IOException {
        JsonObject order = repeatOrder(param(exchange, "mainOrderId"));
        if (order == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No repeating transfer has this id"));
            return;
        }
        JsonObject data = new JsonObject();
        JsonArray subs = new JsonArray();
        int finished = 0;
        int open = 0;
        synchronized (this) {
            String id = order.get("orderId").getAsString();
            int total = Math.max(1, parseInt(order.get("repeatEndByTimes")));
            for (int i = 1; i <= total; i++) {
                String subId = id + "-" + i;
                boolean sent = i == 1 && order.get("status").getAsInt() == 1;
                boolean cancelled = order.has("cancelled") && order.getAsJsonArray("cancelled").contains(new JsonPrimitive(subId));
                long cent = order.has("amount:" + subId) ? order.get("amount:" + subId).getAsLong() : order.get("amountCent").getAsLong();
                JsonObject sub = new JsonObject();
                sub.addProperty("orderId", subId);
                sub.addProperty("amountLabel", "R$ " + cents(cent));
                sub.addProperty("dateLabel", "Transfer " + i);
                sub.addProperty("subTaskPrefixLabel", "#" + i);
                sub.addProperty("subTaskProcessLabel", i + "/" + total);
                sub.addProperty("canModify", !sent && !cancelled);
                JsonObject status = new JsonObject();
                status.addProperty("status", sent ? "FINISHED" : cancelled ? "CANCELLED" : "PROCESSING");
                status.addProperty("label", sent ? "Sent" : cancelled ? "Cancelled" : "Scheduled");
                status.addProperty("color", sent ? "#FF2E7D32" : cancelled ? "#FF757575" : "#FF1C75FF");
                sub.add("statusInfo", status);
                subs.add(sub);
                finished += sent || cancelled ? 1 : 0;
                open += sent || cancelled ? 0 : 1;
            }
            data.addProperty("title", "Repeating transfer to " + order.get("payee").getAsString());
            data.addProperty("amountLabel", "R$ " + cents(order.get("amountCent").getAsLong()));
            data.addProperty("transferType", 1);
            data.addProperty("totalSum", total);
            data.addProperty("finishedSum", finished);
            data.addProperty("canCancelTransfer", open > 0);
            data.addProperty("canReSchedule", open > 0);
            JsonObject info = new JsonObject();
            info.addProperty("status", open > 0 ? "PROCESSING" : "FINISHED");
            info.addProperty("label", open > 0 ? "In progress" : "Finished");
            data.add("orderInfo", info);
            data.add("statusInfo", info);
            data.add("paymethodSection", section("Method", "Balance"));
            data.add("cycleConfigSection", section("Frequency", order.get("repeatCycle").getAsString()));
            data.add("payeeSection", section("Pix key", order.get("payee").getAsString()));
        }
        data.add("subOrderTaskList", subs);
        answer(exchange, ok(data));
    }

    /** Cancels the given sub-orders, sets their amount (cents) or gives the order a new repeat rule (2 to 12 transfers). */
    private void pixRepeatOrderChange(HttpExchange exchange) throws IOException {
        JsonObject order = repeatOrder(param(exchange, "mainOrderId"));
        if (order == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No repeating transfer has this id"));
            return;
        }
        String token = param(exchange, "passwordToken");
        if (pixRepeatPasswordAsked && (token == null || token.isEmpty())) {
            JsonObject session = new JsonObject();
            session.addProperty("paySessionId", "pay-session-" + order.get("orderId").getAsString());
            JsonObject data = new JsonObject();
            data.add("paymentPasswordInfo", session);
            JsonObject answer = error(60231, "Enter the payment password");
            answer.add("data", data);
            answer(exchange, answer);
            return;
        }
        JsonObject body = JsonParser.parseString(bodies.get(exchange)).getAsJsonObject();
        String path = exchange.getRequestURI().getPath();
        int count = path.endsWith("/reschedule") ? repeatCount(exchange, new LocalDate[1]) : 0;
        if (path.endsWith("/reschedule") && (count < 2 || count > 12)) {
            answer(exchange, error(ERRNO_BAD_AMOUNT, "A repeating transfer makes 2 to 12 transfers"));
            return;
        }
        synchronized (this) {
            if (path.endsWith("/reschedule")) {
                order.addProperty("repeatCycle", param(exchange, "cycleType"));
                order.addProperty("repeatEndType", param(exchange, "endType"));
                order.addProperty("repeatEndByTimes", String.valueOf(count));
            } else {
                for (JsonElement sub : body.getAsJsonArray("subOrderIds")) {
                    if (path.endsWith("/cancel")) {
                        if (!order.has("cancelled")) {
                            order.add("cancelled", new JsonArray());
                        }
                        order.getAsJsonArray("cancelled").add(sub.getAsString());
                    } else {
                        order.addProperty("amount:" + sub.getAsString(), body.get("amount").getAsLong());
                    }
                }
            }
        }
        answer(exchange, ok(new JsonObject()));
    }

    private static JsonObject section(String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("value", value);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject section = new JsonObject();
        section.add("itemList", list);
        return section;
    }

    private static int parseInt(JsonElement value) {
        try {
            return value == null || value.isJsonNull() ? 0 : Integer.parseInt(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A transfer order's status: 1 paid, 3 waiting for its day. */
    private synchronized JsonObject pixTransfer(String orderId) {
        for (JsonObject order : pixTransfers) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The report page of a transfer made here: who got how much, two tips, one optional document of
     * up to 3 files, and a reason of 10 to 200 letters.
     */
    private void pixMedOutInfo(HttpExchange exchange) throws IOException {
        JsonObject order = pixTransfer(param(exchange, "orderId"));
        if (order == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No transfer found"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", "Report this transfer");
        data.addProperty("subTitle", "R$ " + cents(order.get("amountCent").getAsLong()) + " to " + order.get("payee").getAsString());
        JsonArray items = new JsonArray();
        for (String tip : new String[] {"We ask the receiving bank to hold the money", "We answer within 7 days"}) {
            JsonObject item = new JsonObject();
            item.addProperty("title", tip);
            items.add(item);
        }
        data.add("items", items);
        JsonObject document = new JsonObject();
        document.addProperty("title", "Proof (optional)");
        document.addProperty("documentSize", 10240);
        document.addProperty("maxFileCount", 3);
        document.add("fileList", new JsonArray());
        JsonArray documents = new JsonArray();
        documents.add(document);
        data.add("documentInfoList", documents);
        JsonObject desc = new JsonObject();
        desc.addProperty("title", "What happened?");
        desc.addProperty("minSize", 10);
        desc.addProperty("maxSize", 200);
        desc.addProperty("defaultDesc", "Tell us what happened");
        data.add("desc", desc);
        answer(exchange, ok(data));
    }

    /** Keeps a transfer's report (reason, text, file keys, verification) in the order; once only. */
    private void pixMedOutSubmit(HttpExchange exchange) throws IOException {
        JsonObject order = pixTransfer(param(exchange, "orderId"));
        JsonObject body = JsonParser.parseString(bodies.get(exchange)).getAsJsonObject();
        synchronized (this) {
            if (order == null || order.has("medOutReport")) {
                answer(exchange, error(ERRNO_NO_CASE, order == null ? "No transfer found" : "This transfer is already reported"));
                return;
            }
            JsonObject report = new JsonObject();
            for (String key : new String[] {"reason", "inputStr", "fileList", "passwordToken", "faceSessionId"}) {
                if (body.has(key)) {
                    report.add(key, body.get(key));
                }
            }
            order.add("medOutReport", report);
        }
        answer(exchange, ok(new JsonObject()));
    }

    private void pixOrderDetail(HttpExchange exchange) throws IOException {
        String orderId = param(exchange, "order_id");
        JsonObject found = null;
        synchronized (this) {
            for (JsonObject order : pixTransfers) {
                if (order.get("orderId").getAsString().equals(orderId)) {
                    found = order;
                }
            }
        }
        if (found == null) {
            answer(exchange, error(ERRNO_NO_CASE, "No transfer has this order id"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("status", found.get("status").getAsInt());
        if (found.get("paymentType").getAsInt() == 2) {
            // A scheduled transfer: its landing page tells the payee, amount and day.
            JsonObject land = new JsonObject();
            land.addProperty("title", "Transfer scheduled");
            JsonArray lines = new JsonArray();
            lines.add("R$ " + cents(found.get("amountCent").getAsLong()) + " to " + found.get("payee").getAsString());
            if (found.has("scheduleDay")) {
                lines.add("On " + found.get("scheduleDay").getAsString());
            }
            land.add("descList", lines);
            land.addProperty("checkBtn", "View transfer");
            land.addProperty("anotherBtn", "New transfer");
            data.add("scheduleLandPage", land);
        }
        answer(exchange, ok(data));
    }

    /** A transfer's refund: its lines once done; under way (no lines yet) until then. */
    private void pixRefundDetail(HttpExchange exchange) throws IOException {
        String orderId = param(exchange, "order_id");
        boolean known = false;
        synchronized (this) {
            for (JsonObject order : pixTransfers) {
                known |= order.get("orderId").getAsString().equals(orderId);
            }
        }
        if (!known) {
            answer(exchange, error(ERRNO_NO_CASE, "No transfer has this order id"));
            return;
        }
        JsonObject refund = pixRefunds.get(orderId);
        if (refund == null) {
            refund = new JsonObject();
            refund.addProperty("title", "");
            refund.addProperty("subTitle", "");
            refund.addProperty("status", 0);
            refund.add("entryList", new JsonArray());
        }
        answer(exchange, ok(refund));
    }

    private void pixTransferPush(HttpExchange exchange) throws IOException {
        String key = param(exchange, "key");
        String event = param(exchange, "event");
        synchronized (this) {
            pixTransferPushes.add(key + ":" + event);
        }
        answer(exchange, ok(new JsonObject()));
    }

    /** A copied PIX QR code checked by the wallet home: this server keeps no payees' codes. */
    private void pixQrQuery(HttpExchange exchange) throws IOException {
        param(exchange, "QRCode");
        answer(exchange, error(ERRNO_NO_CASE, "No payee for this QR code"));
    }

    /** A parameter of the query or of a JSON body (the body is read once per request). */
    private synchronized String param(HttpExchange exchange, String name) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = bodies.get(exchange);
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            bodies.put(exchange, body);
            requests.add(uri.getPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + (body.isEmpty() ? "" : " " + body));
        }
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        if (body.trim().startsWith("{")) {
            JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
        return null;
    }

    private void cashinBoletoHistory(HttpExchange exchange) throws IOException {
        param(exchange, "");
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        synchronized (this) {
            answer.add("data", new Gson().toJsonTree(cashinBoletos));
        }
        answer(exchange, answer);
    }

    private void hubTransferResult(HttpExchange exchange) throws IOException {
        param(exchange, "source");
        JsonObject data = hubMigration;
        if (hubAccountOpened) {
            data = new JsonObject();
            data.addProperty("status", 3);
            data.addProperty("toastMsg", "Your account has moved");
        }
        answer(exchange, data == null ? error(ERRNO_NO_CASE, "No account move") : ok(data));
    }

    /** Opens the hub account for a face check session of the move's scene that it handed out. */
    private void hubAccountTransfer(HttpExchange exchange) throws IOException {
        String faceSessionId = param(exchange, "faceSessionId");
        if (faceSessionId == null || !hubFaceSessions.containsKey(faceSessionId)) {
            answer(exchange, error(ERRNO_NO_CASE, "No face check session"));
            return;
        }
        hubAccountOpened = true;
        answer(exchange, ok(new JsonObject()));
    }

    /** Hands out the face check session that a test opened (status 1), with an id of its own for the scene. */
    private void faceSession(HttpExchange exchange) throws IOException {
        String scene = param(exchange, "scene");
        String sessionId = nextFaceSession;
        JsonObject data = new JsonObject();
        if (sessionId == null || scene == null) {
            data.addProperty("status", 0);
        } else {
            String faceSessionId = "hub-" + sessionId;
            hubFaceSessions.put(faceSessionId, scene);
            JsonObject extra = new JsonObject();
            extra.addProperty("sessionId", sessionId);
            extra.addProperty("bizCode", faceSessions.get(sessionId));
            data.addProperty("status", 1);
            data.addProperty("faceSessionId", faceSessionId);
            data.add("extraInfo", extra);
        }
        answer(exchange, ok(data));
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error() {
        return error(ERRNO_NO_CASE, "No penalty case found");
    }

    private static JsonObject error(int errno, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", message);
        return answer;
    }

    private static void answer(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
