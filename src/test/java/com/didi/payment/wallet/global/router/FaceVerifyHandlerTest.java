package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.didi.drouter.router.Result;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.wallet.global.hubMigration.MigrationResultActivity;
import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
import com.didichuxing.diface.core.MVP.DiFaceBaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import activity.ActivityManager2;
import app.router.RouterFacade;
import appcontext.AppContextHolder;

/**
 * The face check route runs the face SDK's check (guide config from this machine, port 8092) and
 * answers its caller with the check's result and session; a check that can't start opens nothing,
 * a passed one of the hub move opens the move's page to open the account.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyHandlerTest {

    private HttpServer server;
    private volatile String guide = "{\"data\":{\"code\":100002,\"message\":\"no face on file\"}}";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/sec/risk-gateway/common/dd_face_global_guide2", exchange -> {
            byte[] bytes = guide.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theCallerHearsTheResultOfTheFaceCheck() throws InterruptedException {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        AtomicReference<Result> answer = new AtomicReference<>();

        // A refused guide config ends the check at once (103): the caller hears it, nothing opens.
        RouterFacade.getRouter("globalonetravel://one/face_verify")
                .putExtra("bizCode", 5).putExtra("sessionId", "s-1").putExtra("scene", "accountToTransfer")
                .start(host.get(), answer::set);
        await(() -> answer.get() != null);
        assertEquals(103, answer.get().getInt("result"));
        assertEquals("s-1", answer.get().getString("session_id"));
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        // The guide opens; its liveness check passes (0), and the move's page opens.
        guide = "{\"data\":{\"code\":100000,\"result\":{\"country\":\"MX\"}}}";
        answer.set(null);
        RouterFacade.getRouter("globalonetravel://one/face_verify").putExtra("sessionId", "s-2")
                .putExtra("scene", "accountToTransfer").putExtra("faceSessionId", "hub-s-2").start(host.get(), answer::set);
        await(() -> shadowOf(host.get()).peekNextStartedActivityForResult() != null);
        Intent guideIntent = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        DiFaceGuideActivity guideAct = Robolectric.buildActivity(DiFaceGuideActivity.class, guideIntent).setup().get();
        guideAct.findViewById(com.didichuxing.diface.R.id.df_guide_start).performClick();
        Intent liveness = shadowOf(guideAct).getNextStartedActivityForResult().intent;
        shadowOf(guideAct).receiveResult(liveness, Activity.RESULT_OK,
                new Intent().putExtra(DiFaceBaseActivity.EXTRA_RESULT, new DiFaceResult(0)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (page != null && page.getComponent().getClassName().startsWith("com.didichuxing.diface")) {
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(0, answer.get().getInt("result"));
        assertEquals("s-2", answer.get().getString("session_id"));
        assertEquals(MigrationResultActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("accountToTransfer", page.getStringExtra("scene"));
        assertEquals("hub-s-2", page.getStringExtra("faceSessionId"));
        host.pause().stop().destroy();
    }
}
