package com.didi.global.fintech.cashier.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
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
import java.util.function.BooleanSupplier;

/**
 * The Pix copy-code page (a pix_code action of version 1): it shows the code; copying it puts it
 * on the clipboard and checks the payment until the bank has it, then shows what was paid and
 * closes the Pix pages as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixCopyActivityTest {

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
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    @Test
    public void copiedCodeIsCheckedUntilTheBankHasItThenThePageClosesAsPaid() throws Exception {
        server.addOrder("trade-7", "R$ 25,00");
        // The order waits for the payer's bank while the code is shown.
        server.order("trade-7").status = "pending";
        CashierAction action = new Gson().fromJson("{\"action\":\"pix_code\",\"action_data\":{"
                + "\"pix_code\":\"00020126580014br.gov.bcb.pix\",\"pix_version\":\"1\","
                + "\"pix_tips\":\"Paste the code in your bank's app\"}}", CashierAction.class);
        CashierParam param = new CashierParam();
        param.setOutTradeId("trade-7");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, param, "cashier-1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The page answers its route through the manifest.
        org.junit.Assert.assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        GlobalCashierPixCopyActivity page = Robolectric.buildActivity(GlobalCashierPixCopyActivity.class, started).setup().get();

        TextView code = page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.tv_pix_code);
        assertEquals("00020126580014br.gov.bcb.pix", code.getText().toString());

        page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("00020126580014br.gov.bcb.pix", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment checking = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("GlobalCashierPixCopyDialog");
        assertNotNull(checking);
        assertTrue(checking.requireView().findViewById(com.didi.global.fintech.cashier.pix.view.R.id.tv_pix_loading_title).isShown());
        // A pending payment keeps the check going (a poll every few seconds).
        for (int i = 0; i < 70; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertFalse(page.isFinishing());
        assertTrue(checking.requireView().findViewById(com.didi.global.fintech.cashier.pix.view.R.id.tv_pix_loading_title).isShown());

        server.confirmByBank("trade-7");
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("GlobalCashierSimpleDialog") != null);
        DialogFragment paid = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("GlobalCashierSimpleDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("GlobalCashierPixCopyDialog"));
        View dialog = paid.requireView();
        assertEquals("R$ 25,00", ((TextView) dialog.findViewById(com.didi.global.fintech.cashier.lib.ui.R.id.gc_dialog_message)).getText().toString());

        dialog.findViewById(com.didi.global.fintech.cashier.lib.ui.R.id.gc_dialog_positive).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        PixActionManager.PixResult result = PixActionManager.INSTANCE.getPayResult().getValue().peekContent();
        assertEquals("pix_code", result.getType());
        assertEquals(1, result.getResult());
    }
}
