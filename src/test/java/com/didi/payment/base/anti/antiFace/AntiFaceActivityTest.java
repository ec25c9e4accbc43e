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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The blocked account's face check page asks the wallet server (its replacement here) for a face
 * session of the document's type; the face check can't run on this device, so the page closes
 * without asking for the check's result.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiFaceActivityTest {

    private WalletServer server;
    private ActivityController<AntiFaceActivity> page;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
        server.openFaceSession("face-1", "12");
    }

    @After
    public void stop() {
        server.stop();
        page.pause().stop().destroy();
    }

    @Test
    public void aDriverLicenceBlockAsksForAFaceSessionAndClosesWhenTheCheckCantRun() throws Exception {
        Intent intent = new Intent().putExtra("param_access_block_code", 10010).putExtra("param_source", 3);
        page = Robolectric.buildActivity(AntiFaceActivity.class, intent).setup();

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
