package com.didi.global.fintech.cashier.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.model.net.response.BasicPayment;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;
import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.stubserver.CashierServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The Pix open-banking confirm page, opened by the cashier's pix_openbanking_confirm action: it
 * shows the picked bank and the payer's CPF, and its button pays with them and waits for the bank;
 * its detail icon opens the bank's details page, which shows what the server tells of the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixConfirmActivityTest {

    private CashierServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> null);
        CashierFacade.getInstance().init(app, null, config);
        server = new CashierServer(app.getString(com.didi.global.fintech.cashier.ui.R.string.cashier_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
        // The Pix result this test made is handled here, so no later cashier hears it.
        if (PixActionManager.INSTANCE.getPayResult().getValue() != null) {
            PixActionManager.INSTANCE.getPayResult().getValue().getContentIfNotHandled();
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static GlobalCashierPixConfirmActivity openConfirmPage(String outTradeId) {
        CashierAction action = new Gson().fromJson("{\"action\":\"pix_openbanking_confirm\",\"action_data\":{"
                + "\"org_id\":\"bank-77\",\"org_name\":\"Banco Azul\",\"cpf\":\"enc-cpf-1\","
                + "\"pix_confirm_button\":\"Pay with Banco Azul\","
                + "\"confirm_items\":[{\"title\":\"CPF\",\"value\":\"***.456.789-**\",\"prefix\":\"CPF\",\"editable\":true}]}}",
                CashierAction.class);
        CashierParam param = new CashierParam();
        param.setOutTradeId(outTradeId);
        // The cashier hands the Pix payment method that the user picked on to the Pix pages.
        param.getExtraParams().put("default_payment", new ArrayList<>(Collections.singletonList(new BasicPayment())));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, param, "cashier-1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The page answers its route through the manifest.
        org.junit.Assert.assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(GlobalCashierPixConfirmActivity.class, started).setup().get();
    }

    @Test
    public void confirmPaysWithTheBankAndCpfAndClosesOnceTheBankConfirms() throws Exception {
        server.addOrder("trade-1");
        GlobalCashierPixConfirmActivity page = openConfirmPage("trade-1");

        assertEquals("Banco Azul", ((TextView) page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.tv_pix_item_title)).getText().toString());
        Button pay = page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.btn_pix_test_jump);
        assertEquals("Pay with Banco Azul", pay.getText().toString());

        pay.performClick();
        CashierServer.Order order = server.order("trade-1");
        idleUntil(() -> "pending".equals(order.status));
        assertEquals("bank-77", order.orgId);
        assertEquals("enc-cpf-1", order.cpf);
        assertTrue(order.cpfEncrypted);
        assertFalse(page.isFinishing());

        server.confirmByBank("trade-1");
        idleUntil(page::isFinishing);

        assertTrue(page.isFinishing());
        PixActionManager.PixResult result = PixActionManager.INSTANCE.getPayResult().getValue().peekContent();
        assertEquals("pix_openbanking", result.getType());
        assertEquals(1, result.getResult());
    }

    @Test
    public void theDetailIconOpensTheBanksDetailsFromTheServer() throws Exception {
        server.addOrder("trade-2");
        server.addBank("bank-77", "Banco Azul", "Pay from your Banco Azul account", "Also for",
                new String[]{"Azul Digital", "Azul Empresas"}, "Got it");
        GlobalCashierPixConfirmActivity confirm = openConfirmPage("trade-2");

        confirm.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.iv_pix_item_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(confirm).getNextStartedActivity();
        // The page answers its route through the manifest.
        org.junit.Assert.assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        assertEquals(GlobalCashierPixDetailsActivity.class.getName(), started.getComponent().getClassName());
        GlobalCashierPixDetailsActivity details = Robolectric.buildActivity(GlobalCashierPixDetailsActivity.class, started).setup().get();

        TextView info = details.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.tv_pix_info);
        idleUntil(() -> info.getText().length() > 0);
        assertEquals("Pay from your Banco Azul account", info.getText().toString());
        assertEquals("Banco Azul", ((TextView) details.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.tv_pix_item_title)).getText().toString());
        android.view.ViewGroup lines = details.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.fl_pix_content_container);
        assertEquals(2, lines.getChildCount());
        assertEquals("Azul Empresas", ((TextView) lines.getChildAt(1)).getText().toString());
        Button gotIt = details.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.btn_pix_test_jump);
        assertEquals("Got it", gotIt.getText().toString());

        gotIt.performClick();
        assertTrue(details.isFinishing());
        assertFalse(confirm.isFinishing());
    }
}
