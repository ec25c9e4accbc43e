package com.didi.payment.creditcard.nubank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.creditcard.R;
import com.didi.payment.stubserver.WalletServer;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

import app.router.RouterFacade;

/**
 * NuBank's app hands the driver back (cashiernewsdk99://landscape/bindbank/nubank) with its code:
 * the handler verifies it, polls the signing and the NuBank page on top closes with the account.
 */
@RunWith(RobolectricTestRunner.class)
public class NubankAuthBackHandlerTest {

    private WalletServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().setTicket("ticket-1");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void nubanksCodeForTheSigningSignsTheAccountOfThePageOnTop() throws Exception {
        PackageInfo nubankApp = new PackageInfo();
        nubankApp.packageName = "com.nu.production";
        shadowOf(app.getPackageManager()).installPackage(nubankApp);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.build("one://one/nubank_guide_page?sourceId=6").start(host);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("6", opened.getStringExtra("sourceId"));
        NubankAuthGuideActivity page = Robolectric.buildActivity(NubankAuthGuideActivity.class, opened).setup().get();
        assertNotNull(waitFor(() -> page.findViewById(R.id.btn)));
        page.findViewById(R.id.btn).performClick();
        Intent nubank = waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next == null || Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        String signNo = Uri.parse(nubank.getDataString()).getQueryParameter("sign_no");

        // A code for another signing is refused: the page stays.
        RouterFacade.build("cashiernewsdk99://landscape/bindbank/nubank?code=c-1&state=other").start(page);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(!page.isFinishing() && !server.nubankSigned());

        RouterFacade.build("cashiernewsdk99://landscape/bindbank/nubank?code=c-1&state=" + signNo).start(page);
        assertNotNull(waitFor(() -> page.isFinishing() ? page : null));
        assertTrue(server.nubankSigned());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("debit", shadowOf(page).getResultIntent().getStringExtra("default_funding_source"));
    }
}
