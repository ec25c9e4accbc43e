package app.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BusinessListener;
import com.didi.safety.onesdk.business.CollectActivity;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didiglobal.driver.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ocr.guide.GlobalOcrGuideController;
import detect2.DetectController;
import detect2.FaceCollector;
import detect2.OneSdkManager;

/**
 * The global OCR collection started through OneSdkFacade: the guide config is asked of the
 * caller's host (here a local server) and becomes the guide controller's cards, and the first
 * card's page opens (the camera permission held); a card captured there is uploaded (after its
 * confirm page, where the card has one) and the next card's page opens; after the last card the risk
 * check's answer ends the collection; the server's error codes each take their own way; a refused
 * config ends the collection with the server's code.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSdkFacadeTest {

    private HttpServer server;
    private volatile String path;
    private volatile String body;
    private volatile String answer;
    private volatile String upload;
    private volatile String uploadAnswer;
    private volatile String check;
    private volatile String checkAnswer;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/sec/risk-gateway/common/risk_god_global_init_config_onesdk", exchange -> {
            path = exchange.getRequestURI().toString();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, answer);
        });
        server.createContext("/sec/risk-gateway/common/risk_god_global_upload_onesdk", exchange -> {
            upload = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, uploadAnswer);
        });
        server.createContext("/sec/risk-gateway/common/risk_god_global_check_onesdk", exchange -> {
            check = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, checkAnswer);
        });
        uploadAnswer = "{\"data\":{\"code\":100000,\"message\":\"ok\",\"result\":{}}}";
        server.start();
        OneSdkFacade.init(RuntimeEnvironment.getApplication());
        // The SDK keeps the application it was first initialised with; each test has its own.
        OneSdkManager.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        BusinessListener running = OneSdkManager.getBusinessListener();
        if (running instanceof GlobalOcrGuideController) {
            ((GlobalOcrGuideController) running).finishWithError(SdkError.MANUAL_STOP, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private OneSdkParam params() {
        OneSdkParam params = new OneSdkParam();
        params.bizType = BIZ_TYPE.TYPE_GLOBAL_OCR;
        params.bizCode = 30001;
        params.oneId = "one-7";
        params.token = "tk";
        params.locale = "es-MX";
        params.cardArray = new ArrayList<>(Arrays.asList("MX_S1", "MX_S2"));
        params.host = "http://localhost:" + server.getAddress().getPort();
        return params;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String card(String name, String desc, boolean confirmPage) {
        return "{\"cardName\":\"" + name + "\",\"cardImgDesc\":\"" + desc + "\",\"algoType\":1,\"dectConf\":\"0.6\","
                + "\"confirmUploadPageSwitch\":" + confirmPage + ",\"viewColor\":{}}";
    }

    /** Starts a collection of the cards whose guide config is given and opens its first page. */
    private CollectActivity firstPage(OneSdkParam params, List<CollectResult> results, String... cards) throws Exception {
        answer = "{\"data\":{\"code\":100000,\"message\":\"ok\",\"result\":{\"waterMarking\":-1,\"cards\":["
                + String.join(",", cards) + "]}}}";
        OneSdkFacade.collect(params, results::add);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CollectActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The page's capture button asks the camera for a picture; the test stands in for the camera. */
    private static void capture(CollectActivity page) throws Exception {
        page.findViewById(R.id.capture_button_inner).performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Field camera = DetectController.class.getDeclaredField("detector");
        camera.setAccessible(true);
        ((FaceCollector) camera.get(OneSdkManager.getCollector())).onImage(jpeg.toByteArray());
    }

    @Test
    public void globalOcrCollectionTakesTheHostsGuideConfigAndOpensTheFirstCardsPage() throws Exception {
        answer = "{\"data\":{\"code\":100000,\"message\":\"ok\",\"result\":{\"waterMarking\":2,\"userGuide\":true,"
                + "\"cards\":[{\"cardName\":\"MX_S1\",\"cardImgDesc\":\"INE front\",\"timeout\":15,\"videoLength\":12,"
                + "\"dectConf\":\"0.6\",\"viewColor\":{\"themeColor\":\"#00AA55\"}},"
                + "{\"cardName\":\"MX_S2\",\"cardImgDesc\":\"INE back\",\"dectConf\":\"0.6\",\"viewColor\":{}}]}}}";
        List<CollectResult> results = new ArrayList<>();

        OneSdkFacade.collect(params(), results::add);
        await(() -> OneSdkManager.getBusinessListener() instanceof GlobalOcrGuideController
                && ((GlobalOcrGuideController) OneSdkManager.getBusinessListener()).getGuideResponse() != null);

        assertEquals("/sec/risk-gateway/common/risk_god_global_init_config_onesdk?apiVersion=1.0.0", path);
        JSONObject request = new JSONObject(body);
        assertEquals(30001, request.getInt("bizCode"));
        assertEquals("one-7", request.getString("oneId"));
        JSONObject data = new JSONObject(request.getString("dataJson"));
        assertEquals("MX_S2", data.getJSONArray("cardArray").getString(1));
        assertEquals("es-MX", data.getString("language"));

        GuideResponseResult guide = ((GlobalOcrGuideController) OneSdkManager.getBusinessListener()).getGuideResponse();
        assertEquals(2, guide.waterMarking);
        GuideResponseResult.Card card = guide.cards.get(0);
        assertEquals("INE front", card.cardImgDesc);
        assertEquals(15000, card.timeOut);
        assertEquals(10, card.videoLength);
        assertEquals(0.6f, card.dectConf, 0.0001f);
        assertEquals("#00AA55", card.viewColor.themeColor);
        assertTrue(results.isEmpty());

        // The camera collector opens the first card's page.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), opened.getComponent().getClassName());
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class, opened).setup().get();
        GlobalOcrGuideController controller = (GlobalOcrGuideController) OneSdkManager.getBusinessListener();
        assertEquals("MX_S1", controller.g().getCard().cardName);
        assertEquals("INE front", ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(!page.isFinishing());

        // A second start while this one runs is refused at once.
        OneSdkFacade.collect(params(), results::add);
        assertEquals(SdkError.REPEATED_START.code, results.get(0).code);
    }

    @Test
    public void aCollectedCardIsUploadedAndTheNextCardsPageOpens() throws Exception {
        List<CollectResult> results = new ArrayList<>();
        CollectActivity first = firstPage(params(), results,
                card("MX_S1", "INE front", false), card("MX_S2", "INE back", false));

        capture(first);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertTrue(upload.contains("name=\"oneId\""));
        assertTrue(upload.contains("MX_S1"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, next.getIntExtra(CollectActivity.EXTRA_STEP, -1));
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class, next).setup().get();
        assertEquals("INE back", ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(results.isEmpty());
    }

    @Test
    public void withTheConfirmPageOnACardIsUploadedOnlyOnceConfirmed() throws Exception {
        CollectActivity first = firstPage(params(), new ArrayList<>(),
                card("MX_S1", "INE front", true), card("MX_S2", "INE back", false));

        capture(first);
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, first.findViewById(R.id.info_layout).getVisibility());
        assertNull(upload);

        first.findViewById(R.id.primary_button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(upload.contains("MX_S1"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getIntExtra(CollectActivity.EXTRA_STEP, -1));
    }

    @Test
    public void withNoLocaleSetTheCardsPageTogglesItsVoiceAndUploadsACapture() throws Exception {
        OneSdkParam params = params();
        params.locale = null;
        CollectActivity first = firstPage(params, new ArrayList<>(),
                card("MX_S1", "INE front", false), card("MX_S2", "INE back", false));

        first.onTorchClick();
        capture(first);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertTrue(upload.contains("MX_S1"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getIntExtra(CollectActivity.EXTRA_STEP, -1));
    }

    @Test
    public void theLastCardsUploadEndsTheCollectionWithTheRiskChecksResult() throws Exception {
        checkAnswer = "{\"data\":{\"code\":100000,\"message\":\"ok\",\"result\":{\"passed\":true}}}";
        OneSdkParam params = params();
        params.cardArray = new ArrayList<>(Arrays.asList("MX_S1"));
        List<CollectResult> results = new ArrayList<>();
        CollectActivity page = firstPage(params, results, card("MX_S1", "INE front", false));

        capture(page);
        await(() -> !results.isEmpty());

        JSONObject request = new JSONObject(check);
        assertEquals("one-7", request.getString("oneId"));
        assertEquals("[\"MX_S1\"]", new JSONObject(request.getString("dataJson")).getJSONArray("cardArray").toString());
        assertEquals(SdkError.SUCCESS.code, results.get(0).code);
        assertTrue(results.get(0).data.getBoolean("passed"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRiskCheckRefusalShowsTheFailurePageWhoseExitEndsTheCollection() throws Exception {
        checkAnswer = "{\"data\":{\"code\":100013,\"message\":\"documents do not match\"}}";
        OneSdkParam params = params();
        params.cardArray = new ArrayList<>(Arrays.asList("MX_S1"));
        List<CollectResult> results = new ArrayList<>();
        CollectActivity page = firstPage(params, results, card("MX_S1", "INE front", false));

        capture(page);
        await(() -> page.findViewById(R.id.globalocr_failed_btn_secondary) != null);
        assertEquals("documents do not match",
                ((TextView) page.findViewById(R.id.globalocr_failed_tv_message)).getText().toString());
        assertTrue(results.isEmpty());

        page.findViewById(R.id.globalocr_failed_btn_secondary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100013, results.get(0).code);
        assertEquals("documents do not match", results.get(0).message);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUploadAnswer100002AsksToLeaveAndLeavingEndsWithThatCode() throws Exception {
        uploadAnswer = "{\"data\":{\"code\":100002,\"message\":\"blocked\"}}";
        List<CollectResult> results = new ArrayList<>();
        CollectActivity page = firstPage(params(), results, card("MX_S1", "INE front", false), card("MX_S2", "INE back", false));

        capture(page);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("100002", shadowOf(dialog).getTitle().toString());
        assertTrue(results.isEmpty());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100002, results.get(0).code);
        assertEquals(page.getString(R.string.onesdk_cannot_continue), results.get(0).message);
    }

    @Test
    public void anUploadAnswer100004ShowsTheServersReasonAndBackStartsAgainAtTheFirstCard() throws Exception {
        uploadAnswer = "{\"data\":{\"code\":100004,\"message\":\"retake\",\"result\":{\"message\":\"Too dark\\\\nRetake\"}}}";
        List<CollectResult> results = new ArrayList<>();
        CollectActivity page = firstPage(params(), results, card("MX_S1", "INE front", false), card("MX_S2", "INE back", false));

        capture(page);
        await(() -> upload != null && page.getString(R.string.onesdk_retry).equals(
                ((TextView) page.findViewById(R.id.primary_button)).getText().toString()));
        assertEquals(page.getString(R.string.onesdk_check_failed_title),
                ((TextView) page.findViewById(R.id.info_title)).getText().toString());
        assertEquals("Too dark\nRetake", ((TextView) page.findViewById(R.id.info_message)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.secondary_button).getVisibility());

        page.onBackPressed();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(0, again.getIntExtra(CollectActivity.EXTRA_STEP, -1));
        assertTrue(page.isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aRefusedGuideConfigEndsTheCollectionWithTheServersCode() throws Exception {
        answer = "{\"data\":{\"code\":100015,\"message\":\"document type not supported\"}}";
        List<CollectResult> results = new ArrayList<>();

        OneSdkFacade.collect(params(), results::add);
        await(() -> !results.isEmpty());

        assertEquals(100015, results.get(0).code);
        assertEquals("document type not supported", results.get(0).message);
        assertEquals("one-7", results.get(0).oneId);
        assertNull(OneSdkManager.getBusinessListener());
        assertNotNull(path);
    }
}
