package com.didi.global.fintech.cashier.pix.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.pix.view.R;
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
 * The pix_code action of a version other than the copy page's shows the Pix code dialog: confirm
 * copies the code and checks the payment; a payment still pending once the checks run out lets
 * the user say they paid, which checks again until the bank has it.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixCopyCodeHandlerTest {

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
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    @Test
    public void aPendingPaymentOffersPaidWhichChecksAgainUntilTheBankHasIt() throws Exception {
        server.addOrder("trade-9", "R$ 12,00");
        server.order("trade-9").status = "pending";
        CashierAction action = new Gson().fromJson("{\"action\":\"pix_code\",\"action_data\":{"
                + "\"pix_code\":\"00020126580014br.gov.bcb.pix-9\"}}", CashierAction.class);
        CashierParam param = new CashierParam();
        param.setOutTradeId("trade-9");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, param, "cashier-1"));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("GlobalCashierPixDialog");
        View view = dialog.requireView();
        assertEquals("00020126580014br.gov.bcb.pix-9", ((TextView) view.findViewById(R.id.tv_pix_code_code_detail)).getText().toString());
        View paid = view.findViewById(R.id.btn_paid);
        assertEquals(View.GONE, paid.getVisibility());

        view.findViewById(R.id.btn_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("00020126580014br.gov.bcb.pix-9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(view.findViewById(R.id.tv_pix_loading_title).isShown());

        idleUntil(() -> paid.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, paid.getVisibility());
        assertFalse(view.findViewById(R.id.tv_pix_loading_title).isShown());

        server.confirmByBank("trade-9");
        paid.performClick();
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("GlobalCashierPixDialog") == null);

        assertNull(host.getSupportFragmentManager().findFragmentByTag("GlobalCashierPixDialog"));
        PixActionManager.PixResult result = PixActionManager.INSTANCE.getPayResult().getValue().peekContent();
        assertEquals("pix_code", result.getType());
        assertEquals(1, result.getResult());
    }
}
