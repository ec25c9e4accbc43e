package com.didi.global.fintech.cashier.core.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.payment.creditcard.open.DidiGlobalAddCardData;
import com.didi.payment.creditcard.open.GlobalCreditCardApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The cashier's "update_card_info" action opens the add-card screen in edit mode for the action's
 * card; an action without data is left to other handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierUpdateCardInfoActionHandlerTest {

    @Test
    public void updateCardInfoOpensTheCardInEditMode() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashierAction action = new CashierAction();
        action.setAction("update_card_info");
        CashierAction.ActionData data = new CashierAction.ActionData();
        data.setCardNo("5555");
        action.setActionData(data);

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(page, page, page, action, null, null));

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        DidiGlobalAddCardData.AddCardParam param = (DidiGlobalAddCardData.AddCardParam)
            started.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals(4, param.bindType);
        assertEquals("5555", param.cardNo);
        assertEquals("", param.productLine);
        assertTrue(param.isSignAfterOrder);

        action.setActionData(null);
        assertFalse(GlobalCashierActionsHandler.INSTANCE.handleAction(page, page, page, action, null, null));
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
