package com.didi.payment.pix.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp;
import com.didi.payment.pix.R;
import com.didi.payment.pix.contacts.PixTransferMainActivity;
import com.didi.payment.stubserver.WalletServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX transfer page, opened through its route (/pix_transfer) for a scanned code, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixTransferRouteTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.addPixPayee("Ana Souza", "12345678901", "260", "Nu Pagamentos", "ana@example.com");
        server.setPixBalance(20000, 50000);
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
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
    public void aScannedCodeOpensTheTransferPageThatPaysIt() throws Exception {
        PixQrCodeQueryResp.QRCodeData code = new PixQrCodeQueryResp.QRCodeData();
        code.key = "ana@example.com";
        code.name = "Ana";
        code.amount = "1050";
        ActivityController<FragmentActivity> hostPage = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(hostPage);
        FragmentActivity host = hostPage.setup().get();
        RouterFacade.getRouter("wallet://one/pix_transfer").putExtra("detected_qrcode", code).start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixTransferMainActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PixTransferMainActivity> controller = Robolectric.buildActivity(PixTransferMainActivity.class, intent);
        pages.add(0, controller);
        PixTransferMainActivity page = controller.setup().visible().get();
        TextView name = waitFor(() -> page.findViewById(R.id.tv_pix_transfer_name));
        assertNotNull(name);
        waitFor(() -> "Ana Souza".contentEquals(name.getText()) ? name : null);
        assertEquals("Ana Souza", name.getText().toString());
        View confirm = page.findViewById(R.id.wlb_pix_confirm);
        assertNotNull(server.requests().toString(), waitFor(() -> confirm.isEnabled() ? confirm : null));
        assertTrue(page.findViewById(R.id.iv_transfer_pay1).isSelected());

        confirm.performClick();
        assertNotNull(server.requests().toString(), waitFor(() -> page.isFinishing() ? page : null));
        JsonObject transfer = server.pixTransfers().get(0);
        assertEquals("ana@example.com", transfer.get("payee").getAsString());
        assertEquals(1050, transfer.get("amountCent").getAsLong());
        assertEquals(20000 - 1050, server.pixBalance());
    }
}
