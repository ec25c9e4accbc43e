package com.didi.payment.wallet.global.wallet.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.global.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.router.RouterFacade;

/** The limit result route opened for a limit that can't be changed: the page asks its presenter for the result. */
@RunWith(RobolectricTestRunner.class)
public class WalletChangeLimitResultActivityTest {

    private WalletServer server;
    private Application app;
    private ActivityController<?> host;
    private ActivityController<WalletChangeLimitResultActivity> page;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.setPixLimit("night", "Night limit", 100_000, 100_000, 100_000);
    }

    @After
    public void stop() {
        server.stop();
        if (page != null) {
            page.pause().stop().destroy();
        }
        host.pause().stop().destroy();
    }

    @Test
    public void dayNightSceneShowsTheFixedLimitsNoticeFromTheServer() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("examplepay://one/nightly_limit_result?scene=day_night&typeId=night").start(host.get());
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WalletChangeLimitResultActivity.class.getName(), intent.getComponent().getClassName());

        page = Robolectric.buildActivity(WalletChangeLimitResultActivity.class, intent).setup().visible();
        TextView title = page.get().findViewById(R.id.tv_title);
        for (int i = 0; i < 250 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Night limit can't be changed", title.getText().toString());
        assertEquals("Your limit is R$ 1000", ((TextView) page.get().findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("Got it", ((TextView) page.get().findViewById(R.id.btn_confirm)).getText().toString());
        String request = server.requests().get(0);
        assertTrue(request, request.contains("\"type_id\":\"night\"") && request.contains("\"product_line\":99996"));
    }
}
