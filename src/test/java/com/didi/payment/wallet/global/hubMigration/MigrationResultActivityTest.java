package com.didi.payment.wallet.global.hubMigration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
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

import activity.ActivityManager2;
import app.router.RouterFacade;
import appcontext.AppContextHolder;

/**
 * The hub migration result route: the page shows the move's result that the wallet server gives; a
 * retried move's face check runs the face SDK's guide (its config from this machine, port 8092), and
 * the passed check opens the account; the page closes on the moved account.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationResultActivityTest {

    private WalletServer server;
    private HttpServer faceServer;
    private Application app;
    private ActivityController<?> host;
    private ActivityController<MigrationResultActivity> page;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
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
        if (page != null) {
            page.pause().stop().destroy();
        }
        host.pause().stop().destroy();
    }

    private void waitFor(TextView view) throws InterruptedException {
        for (int i = 0; i < 250 && view.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void retryableFailureShowsTheServersResultAndAPassedFaceCheckOpensTheAccount() throws Exception {
        server.setHubMigration(2, true, "Move failed", "Please {try again}",
                new String[][]{{"Try again", ""}, {"Later", ""}});
        server.openFaceSession("s-1", "7");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("examplepay://one/ddw_hub_migration_result").start(host.get());
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MigrationResultActivity.class.getName(), intent.getComponent().getClassName());

        page = Robolectric.buildActivity(MigrationResultActivity.class, intent).setup().visible();
        TextView title = page.get().findViewById(R.id.tv_wallet_migration_result_title);
        waitFor(title);
        assertEquals("Move failed", title.getText().toString());
        assertEquals("Please try again", ((TextView) page.get().findViewById(R.id.tv_wallet_migration_result_subtitle)).getText().toString());
        TextView retry = page.get().findViewById(R.id.btn_positive);
        assertEquals("Try again", retry.getText().toString());
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.cl_wallet_migration_result).getVisibility());
        assertTrue(server.requests().get(0), server.requests().get(0).contains("\"source\":\"banner\""));

        // A failure that can be retried asks for a face check session of the move's scene; the passed
        // check opens the account with that session, and the moved account closes the page.
        retry.performClick();
        Intent guideIntent = null;
        for (int i = 0; i < 250 && guideIntent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && DiFaceGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
                guideIntent = next;
            }
        }
        DiFaceGuideActivity guide = Robolectric.buildActivity(DiFaceGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(com.didichuxing.diface.R.id.df_guide_start).performClick();
        Intent liveness = shadowOf(guide).getNextStartedActivityForResult().intent;
        shadowOf(guide).receiveResult(liveness, Activity.RESULT_OK,
                new Intent().putExtra(DiFaceBaseActivity.EXTRA_RESULT, new DiFaceResult(0)));
        for (int i = 0; i < 250 && !page.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String request = server.requests().get(1);
        assertTrue(request, request.startsWith("/api/v0/identity/face/session") && request.contains("\"scene\":\"accountToTransfer\""));
        assertTrue(server.requests().get(2), server.requests().get(2).startsWith("/api/v0/driver/account/transfer")
                && server.requests().get(2).contains("hub-s-1"));
        assertTrue(server.requests().get(3), server.requests().get(3).contains("\"source\":\"transferAccount\""));
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void aResultWithOneButtonShowsOnlyThatButton() throws Exception {
        server.setHubMigration(2, false, "Move failed", "Please call us", new String[][]{{"OK", ""}});
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        page = Robolectric.buildActivity(MigrationResultActivity.class).setup().visible();
        TextView title = page.get().findViewById(R.id.tv_wallet_migration_result_title);
        waitFor(title);
        assertEquals("Move failed", title.getText().toString());
        assertEquals("OK", ((TextView) page.get().findViewById(R.id.btn_positive)).getText().toString());
        assertEquals(View.GONE, page.get().findViewById(R.id.btn_npositive).getVisibility());
    }
}
