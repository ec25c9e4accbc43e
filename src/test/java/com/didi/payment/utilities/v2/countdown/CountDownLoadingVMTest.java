package com.didi.payment.utilities.v2.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** The bill payment's polling of an order's status, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class CountDownLoadingVMTest {

    private WalletServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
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
    public void anOrderStillWaitingWhenTheCountdownEndsShowsItsDetails() throws Exception {
        server.addBill("8364000000600", "Gas Co", 8000, "2030-01-10");
        String orderId = server.addBillOrder("8364000000600", 6);
        CountDownLoadingVM vm = new CountDownLoadingVM(app);
        vm.setOrderId(orderId);
        vm.startPollingStatus();

        // The countdown runs its ten seconds out, a second at a time, while the order still waits.
        for (int second = 0; second <= 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        BoletoOrderResultModel.OrderDetail detail = waitFor(() -> vm.getDetailSections().getValue());
        assertNotNull(server.requests().toString(), detail);
        assertEquals(orderId, detail.getOrderId());
        assertEquals(6, detail.getBoletoStatus());
    }
}
