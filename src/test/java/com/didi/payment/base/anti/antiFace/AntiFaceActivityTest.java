package com.didi.payment.base.anti.antiFace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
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

import activity.ActivityManager2;
import app.router.RouterFacade;
import appcontext.AppContextHolder;

/**
 * The blocked account's face check page (/anti_face) asks the wallet server (its replacement here) for a face
 * session of the document's type and starts the face SDK's check (guide config from this machine,
 * port 8092); a check cancelled on its guide closes the page without asking for the check's result.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiFaceActivityTest {

    private WalletServer server;
    private HttpServer faceServer;
    private ActivityController<AntiFaceActivity> page;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
        server.openFaceSession("face-1", "12");
        faceServer = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        faceServer.createContext("/sec/risk-gateway/common/dd_face_global_guide2", exchange -> {
            byte[] bytes = "{\"data\":{\"code\":100000,\"result\":{\"country\":\"MX\"}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        faceServer.start();
        AppContextHolder.init(app);
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(app);
    }

    @After
    public void stop() {
        server.stop();
        faceServer.stop(0);
        page.pause().stop().destroy();
    }

    @Test
    public void aDriverLicenceBlockAsksForAFaceSessionAndClosesWhenTheCheckIsCancelled() throws Exception {
        RouterFacade.getRouter("globalonetravel://wallet/anti_face")
                .putExtra("param_access_block_code", 10010).putExtra("param_source", 3)
                .start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AntiFaceActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(AntiFaceActivity.class, intent).setup();

        Intent guide = null;
        for (int i = 0; i < 250 && guide == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && DiFaceGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
                guide = next;
            }
        }
        Robolectric.buildActivity(DiFaceGuideActivity.class, guide).setup().get().onBackPressed();
        for (int i = 0; i < 250 && !page.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(page.get().isFinishing());
        assertEquals(1, server.requests().size());
        String init = server.requests().get(0);
        assertTrue(init, init.startsWith("/api/v0/identity/faceverity"));
        assertTrue(init, init.contains("\"face_type\":2001") || init.contains("face_type=2001"));
    }
}
