package com.didi.payment.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.router.RouterFacade;

/** The boleto clipboard check route, as the wallet's pages start it. */
@RunWith(RobolectricTestRunner.class)
public class BoletoClipboardCheckTest {

    private WalletServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static FragmentActivity pageWithClipboard(String text) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        return activity;
    }

    private static void check(FragmentActivity activity, boolean remove) {
        RouterFacade.build("99pay://one/boleto_clipboard_check").putExtra("key_from", 3)
                .putExtra("remove", remove).start(activity);
    }

    /** Whether the detail route ran: its check asks the wallet server for the bill of the code (null: of any code). */
    private boolean detailOpened(String code) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 50; i++) {
            for (String request : server.requests()) {
                if (request.startsWith("/api/v1/didipay/bill") && (code == null || request.contains("\"bar_code\":\"" + code + "\""))) {
                    return true;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    @Test
    public void copiedBoletoLineOpensItsDetail() throws Exception {
        check(pageWithClipboard("34191.79001 01043.510047 91020.150008 1 84560000002000"), false);

        assertTrue(server.requests().toString(), detailOpened("34191790010104351004791020150008184560000002000"));
    }

    @Test
    public void otherTextOrARemovedCheckOpensNothing() throws Exception {
        check(pageWithClipboard("hello 123"), false);
        assertFalse(detailOpened(null));

        FragmentActivity page = pageWithClipboard("836200000005667800481000180975657313001589636081");
        check(page, false);
        check(page, true);
        assertFalse(detailOpened(null));
    }
}
