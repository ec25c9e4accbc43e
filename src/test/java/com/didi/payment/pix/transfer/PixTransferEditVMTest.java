package com.didi.payment.pix.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.response.PixTransferPayMode;
import com.didi.payment.pix.net.response.PixTransferResp;
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVM;
import com.didi.payment.stubserver.WalletServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.Supplier;

import kotlin.Triple;

/** The PIX transfer's view model, paying a scanned QR code, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixTransferEditVMTest {

    private WalletServer server;
    private Application app;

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

    /** Opens the transfer for a scanned code of the key (amount in cents, null for none). */
    private PixTransferEditVM openQrCode(String key, String amount) throws InterruptedException {
        PixQrCodeQueryResp.QRCodeData code = new PixQrCodeQueryResp.QRCodeData();
        code.key = key;
        code.name = "Ana";
        code.amount = amount;
        Bundle args = new Bundle();
        args.putSerializable("detected_qrcode", code);
        PixTransferEditVM vm = new PixTransferEditVM(app);
        vm.parserArguments(args);
        return vm;
    }

    @Test
    public void aScannedCodeIsLookedUpCheckedAndPaidNow() throws Exception {
        PixTransferEditVM vm = openQrCode("ana@example.com", "1050");
        PixTransferResp limits = waitFor(() -> vm.getPixTransferRespLiveData().getValue());
        assertNotNull(server.requests().toString(), limits);
        assertEquals("Ana Souza", vm.getPixAccountQueryByQr().getValue().name);
        assertEquals("260", vm.getPixAccountQueryByQr().getValue().psp.pspId);
        assertEquals(Boolean.TRUE, limits.getData().getImmediateInfo().getResult());
        assertTrue(server.pixTransferPushes().contains("ana@example.com:1"));

        vm.changePayMode(PixTransferPayMode.IMMEDIATE);
        vm.payClick();
        assertNotNull(server.requests().toString(), waitFor(() -> vm.getOrderDetailLD().getValue()));
        JsonObject transfer = server.pixTransfers().get(0);
        assertEquals(vm.getOrderDetailLD().getValue().orderId, transfer.get("orderId").getAsString());
        assertEquals("ana@example.com", transfer.get("payee").getAsString());
        assertEquals(1050, transfer.get("amountCent").getAsLong());
        assertEquals(1, vm.getOrderDetailLD().getValue().status);
        assertEquals(20000 - 1050, server.pixBalance());
    }

    @Test
    public void aSecondTransferPublishesItsOwnOrder() throws Exception {
        PixTransferEditVM vm = openQrCode("ana@example.com", "1050");
        assertNotNull(server.requests().toString(), waitFor(() -> vm.getPixTransferRespLiveData().getValue()));
        vm.changePayMode(PixTransferPayMode.IMMEDIATE);
        vm.payClick();
        assertNotNull(server.requests().toString(), waitFor(() -> vm.getOrderDetailLD().getValue()));

        vm.payClick();
        String second = waitFor(() -> server.pixTransfers().size() == 2 ? server.pixTransfers().get(1).get("orderId").getAsString() : null);
        assertNotNull(server.requests().toString(), second);
        assertNotNull(vm.getOrderDetailLD().getValue().orderId,
                waitFor(() -> second.equals(vm.getOrderDetailLD().getValue().orderId) ? second : null));
    }

    @Test
    public void anAmountOverTheBalanceCanOnlyBeScheduledAfterToday() throws Exception {
        PixTransferEditVM vm = openQrCode("ana@example.com", "30000");
        PixTransferResp limits = waitFor(() -> vm.getPixTransferRespLiveData().getValue());
        assertNotNull(server.requests().toString(), limits);
        assertEquals(Boolean.FALSE, limits.getData().getImmediateInfo().getResult());
        assertTrue(limits.getData().getScheduleInfo().isScheduleEnable());

        vm.changePayMode(PixTransferPayMode.SCHEDULE);
        Calendar day = Calendar.getInstance();
        vm.updateScheduleDate(new Triple<>(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        vm.payClick();
        assertEquals(Integer.valueOf(R.string.wallet_pix_schedule_check_date_error), vm.getErrorToastLiveData().getValue());

        day.add(Calendar.DAY_OF_YEAR, 1);
        vm.updateScheduleDate(new Triple<>(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        vm.payClick();
        assertNotNull(server.requests().toString(), waitFor(() -> vm.getOutTradeIdVo().getValue()));
        assertEquals(2, vm.getOutTradeIdVo().getValue().getCashierType());
        assertEquals("pix-order-1", vm.getCashierOrderId());
        assertEquals(2, server.pixTransfers().get(0).get("paymentType").getAsInt());
        assertEquals(20000, server.pixBalance());
    }

    @Test
    public void anUnknownKeyNamesNoAccountAndChecksNoLimit() throws Exception {
        PixTransferEditVM vm = openQrCode("nobody@example.com", null);
        assertNotNull(server.requests().toString(), waitFor(() -> vm.getPixAccountQueryByQr().getValue()));
        assertNull(vm.getPixAccountQueryByQr().getValue().name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(vm.getPixTransferRespLiveData().getValue());
        assertFalse(server.requests().toString().contains("/limit/check"));
    }
}
