package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.g_2;
import com.didi.unifylogin.view.CPFInputFragment;
import com.didi.unifylogin.view.PreFaceFragment;
import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
import com.didichuxing.diface.core.MVP.DiFaceBaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/**
 * The sign-in's face step as the program joins it: the sign-in service (this machine, port 8092)
 * asks for a face session (41030); the sign-in SDK's face check hook, set at start, runs the face
 * service's check (guide config on the same server) with that session and access token; once it
 * passes, the sign-in is sent again in the face session. The phone change by ID card's face step
 * goes through the login starter, with the service's biz code too.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFaceCheckTest {

    private HttpServer server;
    private final List<JsonObject> guideRequests = new CopyOnWriteArrayList<>();
    private final List<String> signIns = new CopyOnWriteArrayList<>();
    private volatile String sessionAnswer = "{\"errno\":41030,\"sessionId\":\"f1\",\"accessToken\":\"a1\"}";

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/sec/risk-gateway/common/dd_face_global_guide2", exchange -> {
            guideRequests.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
            answer(exchange, "{\"data\":{\"code\":100000,\"result\":{\"country\":\"MX\"}}}");
        });
        server.createContext("/signin", exchange -> {
            signIns.add(exchange.getRequestURI().getPath());
            answer(exchange, signIns.size() == 1 ? sessionAnswer : "{\"errno\":2,\"error\":\"stop\"}");
        });
        server.start();
        // The sign-in SDK's service address is not set by the app; the test points it here.
        ReflectionHelpers.setField(g_2.b(), "serviceUrl", "http://localhost:8092/signin");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setField(g_2.b(), "serviceUrl", "");
        FragmentMessenger.setCurrent(null);
        server.stop(0);
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aPassedFaceCheckSendsTheSignInAgainInTheFaceSession() throws InterruptedException {
        FragmentMessenger messenger = new FragmentMessenger(LoginScene.SCENE_LOGIN);
        messenger.setCell("13800001234");
        FragmentMessenger.setCurrent(messenger);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreFaceFragment screen = new PreFaceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        screen.requireView().findViewById(com.didi.unifylogin.view.R.id.next).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("f1", guideRequests.get(0).get("sessionId").getAsString());
        assertEquals("a1", guideRequests.get(0).get("token").getAsString());

        Intent guideIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        DiFaceGuideActivity guide = Robolectric.buildActivity(DiFaceGuideActivity.class, guideIntent)
                .setup().get();
        guide.findViewById(com.didichuxing.diface.R.id.df_guide_start).performClick();
        Intent liveness = shadowOf(guide).getNextStartedActivityForResult().intent;
        Intent passed = new Intent().putExtra(DiFaceBaseActivity.EXTRA_RESULT, new DiFaceResult(0));
        shadowOf(guide).receiveResult(liveness, Activity.RESULT_OK, passed);

        // Only a passed check sends the sign-in again, in the face session that the service opened.
        await(() -> signIns.size() == 2);
        assertEquals("f1", messenger.getSessionId());
    }

    @Test
    public void thePhoneChangeByIdCardRunsTheFaceCheckInTheServicesSession() throws InterruptedException {
        sessionAnswer = "{\"errno\":41030,\"sessionId\":\"f2\",\"accessToken\":\"a2\",\"bizCode\":\"7\"}";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CPFInputFragment screen = new CPFInputFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        ((EditText) screen.requireView().findViewById(com.didi.unifylogin.view.R.id.et_phone_input))
                .setText("12345678909");
        screen.requireView().findViewById(com.didi.unifylogin.view.R.id.btn_next).performClick();
        await(() -> !guideRequests.isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals("f2", guideRequests.get(0).get("sessionId").getAsString());
        assertEquals(7, guideRequests.get(0).get("regionId").getAsInt());
        assertEquals("a2", guideRequests.get(0).get("token").getAsString());
    }
}
