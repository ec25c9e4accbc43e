package com.didi.payment.wallet.global.wallet.view.view.home.v4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;

/**
 * The wallet route opens the v4 wallet home, which asks the wallet server (its replacement here)
 * for the home and shows its regions.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSideV4ActivityTest {

    private WalletServer server;
    private ActivityController<WalletSideV4Activity> page;
    private ActivityController<Activity> host;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theWalletRouteOpensTheHomeWithTheServersRegions() throws Exception {
        server.addHomeRegion("payRegion", "Pay and receive", new String[0][]);
        host = Robolectric.buildActivity(Activity.class).setup();
        RouterFacade.getRouter("globalonetravel://one/nativewallet").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();

        page = Robolectric.buildActivity(WalletSideV4Activity.class, intent).setup();

        View root = page.get().getWindow().getDecorView();
        waitFor(() -> findText(root, "Pay and receive"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/api/v4/home")));
    }

    @Test
    public void aCopiedPixCodeIsCheckedWithTheServerWhenTheHomeComesBack() throws Exception {
        page = Robolectric.buildActivity(WalletSideV4Activity.class).setup();
        ClipboardManager clipboard = (ClipboardManager) page.get().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("pix", "0014BR.GOV.BCB.PIX0136copied"));

        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("/api/v0/pix/transfer/query/qr")
                && r.contains("0014BR.GOV.BCB.PIX0136copied")));
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
