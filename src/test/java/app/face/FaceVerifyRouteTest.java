package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.didichuxing.diface.biz.bioassay.self_liveness.DiFaceSelfLivenessV2Activity;
import com.didichuxing.diface.biz.bioassay.self_liveness.TimeFormatter;
import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
import com.didichuxing.diface.biz.guide.br.BRDiFaceGuideActivity;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.sdk.alphaface.core.liveness.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import activity.ActivityManager2;
import appcontext.AppContextHolder;
import app.router.RouterFacade;
import map.settings.FlagEntry;

/**
 * An order's face check as the program starts it: the route unidriver://business/faceverify goes
 * through proxy.FaceRecognizer to the registry's face service, which asks the server (this
 * machine, port 8092) for the guide config and opens the guide; the compare is made in the order's
 * session; the check's end comes back as a FlagEntry on the EventBus and a toast; a refused config
 * ends the check failed at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyRouteTest {

    private HttpServer server;
    private final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> compares = new CopyOnWriteArrayList<>();
    private final List<FlagEntry> ends = new CopyOnWriteArrayList<>();
    private volatile String answer = "{\"data\":{\"code\":100000,\"result\":{\"country\":\"MX\","
            + "\"modelParam\":{\"livenessParam\":{},\"qualityParam\":{},\"frameParam\":{}}}}}";

    @Subscribe
    public void onEnd(FlagEntry entry) {
        ends.add(entry);
    }

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/sec/risk-gateway/common/dd_face_global_guide2", exchange -> {
            requests.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/sec/risk-gateway/common/dd_face_global_compare", exchange -> {
            compares.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = "{\"apiCode\":200,\"data\":{\"code\":100000,\"result\":{}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        EventBus.getDefault().register(this);
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The stack attaches to one application a process; an earlier test may have attached it to theirs.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Activity startCheck() {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        RouterFacade.build("unidriver://business/faceverify").putExtra("session_id", "s1")
                .putExtra("biz_code", 7).start(order);
        return order;
    }

    @Test
    public void routeOpensTheGuideAndHandsThePassedCheckBack() throws InterruptedException {
        Activity order = startCheck();

        await(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        assertEquals("s1", requests.get(0).get("sessionId").getAsString());
        assertEquals(7, requests.get(0).get("regionId").getAsInt());
        Intent guideIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(DiFaceGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        // The guide's start opens the liveness check, whose compare, in the order's session, passes;
        // the guide hands the result on.
        DiFaceGuideActivity guide = Robolectric.buildActivity(DiFaceGuideActivity.class, guideIntent)
                .setup().get();
        guide.findViewById(com.didichuxing.diface.R.id.df_guide_start).performClick();
        Intent liveness = shadowOf(guide).getNextStartedActivityForResult().intent;
        DiFaceSelfLivenessV2Activity check = Robolectric.buildActivity(DiFaceSelfLivenessV2Activity.class,
                liveness).setup().get();
        new TimeFormatter(check, ((GuideResult) liveness.getSerializableExtra("guide_result")).data.result,
                null, null).handleFrames(new LogUtils());
        await(check::isFinishing);
        assertEquals("s1", compares.get(0).get("sessionId").getAsString());
        shadowOf(guide).receiveResult(liveness, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(guide.isFinishing());
        assertEquals(1, ends.size());
        assertEquals("s1", ends.get(0).sessionId);
        assertTrue(ends.get(0).success);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(order.getString(R.string.face_verify_order_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrazilianGuideConfigOpensBrazilsGuide() throws InterruptedException {
        answer = "{\"data\":{\"code\":100000,\"result\":{\"country\":\"BR\"}}}";
        Activity order = startCheck();

        await(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        assertEquals(BRDiFaceGuideActivity.class.getName(),
                shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aRefusedGuideConfigEndsTheCheckFailedWithoutAGuide() throws InterruptedException {
        answer = "{\"data\":{\"code\":100002,\"message\":\"no face on file\"}}";
        Activity order = startCheck();

        await(() -> !ends.isEmpty());
        assertEquals("s1", ends.get(0).sessionId);
        assertFalse(ends.get(0).success);
        assertNull(shadowOf(order).getNextStartedActivityForResult());
        assertEquals(order.getString(R.string.face_verify_order_fail), ShadowToast.getTextOfLatestToast());
    }
}
