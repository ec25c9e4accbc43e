package com.didi.global.fintech.cashier.pix.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cashier's Pix open-banking actions open the Pix pages through the route table. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixOpenBankHandlerTest {

    private static CashierAction action(String name) {
        CashierAction action = new CashierAction();
        action.setAction(name);
        CashierAction.ActionData data = new CashierAction.ActionData();
        data.setProductId("product-9");
        action.setActionData(data);
        return action;
    }

    private static CashierParam param() {
        CashierParam param = new CashierParam();
        param.setOutTradeId("trade-1");
        return param;
    }

    private static Intent handle(FragmentActivity host, String actionName, CashierParam param) {
        boolean handled = GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action(actionName), param, "cashier-1");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(handled, started != null);
        return started;
    }

    @Test
    public void openBankingOpensTheBankListWithTheCashierExtras() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Intent started = handle(host, "pix_openbanking", param());

        assertEquals("com.didi.global.fintech.cashier.pix.GlobalCashierPixBankActivity", started.getComponent().getClassName());
        assertEquals("cashier-1", started.getStringExtra("args_unique_id"));
        assertEquals("trade-1", ((CashierParam) started.getSerializableExtra("args_param")).getOutTradeId());
        assertEquals("pix_openbanking", ((CashierAction) started.getSerializableExtra("args_action")).getAction());
        assertEquals("product-9", PixActionManager.INSTANCE.getProductId());
    }

    @Test
    public void openBankingConfirmOpensTheConfirmPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Intent started = handle(host, "pix_openbanking_confirm", param());

        assertEquals("com.didi.global.fintech.cashier.pix.GlobalCashierPixConfirmActivity", started.getComponent().getClassName());
        assertEquals("pix_openbanking_confirm", ((CashierAction) started.getSerializableExtra("args_action")).getAction());
    }

    @Test
    public void withoutACashierParamNothingOpens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertNull(handle(host, "pix_openbanking", null));
        assertNull(handle(host, "pix_openbanking_confirm", null));
    }
}
