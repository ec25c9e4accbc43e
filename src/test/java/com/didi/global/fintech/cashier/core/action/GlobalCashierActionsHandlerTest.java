package com.didi.global.fintech.cashier.core.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.payment.creditcard.open.DidiGlobalAddCardData;
import com.didi.payment.creditcard.open.GlobalCreditCardApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The cashier's actions reach the handlers that the service registry names. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierActionsHandlerTest {

    private static CashierAction action(String name) {
        CashierAction action = new CashierAction();
        action.setAction(name);
        return action;
    }

    @Test
    public void signUpOpensTheTopUpPageForAResult() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action("sign_up"), null, null));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(10, started.requestCode);
        assertEquals("com.didi.payment.wallet.global.wallet.view.activity.WalletTopUpChannelActivity",
                started.intent.getComponent().getClassName());
    }

    @Test
    public void topUpOpensTheTopUpPageForAResult() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action("top_up"), null, null));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(10, started.requestCode);
        assertEquals("com.didi.payment.wallet.global.wallet.view.activity.WalletTopUpChannelActivity",
                started.intent.getComponent().getClassName());
    }

    @Test
    public void addCardOpensTheAddCardPageForANewCard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashierAction action = action("add_card");
        action.setActionData(new CashierAction.ActionData());
        action.getActionData().setProductId("260");

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, null, null));

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1, started.requestCode);
        assertEquals("com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardAddOptV2Activity",
                started.intent.getComponent().getClassName());
        DidiGlobalAddCardData.AddCardParam param = (DidiGlobalAddCardData.AddCardParam)
                started.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals(1, param.bindType);
        assertEquals("260", param.productLine);
    }

    @Test
    public void appToAppRedirectOpensTheActionsUrlInTheAppThatAnswersIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashierAction action = action("app_to_app_redirect");
        action.setActionData(new CashierAction.ActionData());
        action.getActionData().setUrl("bankapp://pix/authorize?payment=77");

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, null, "session-1"));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("bankapp://pix/authorize?payment=77", started.getDataString());

        // Without a url there is nothing to open: the caller goes on with its own flow.
        assertFalse(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action("app_to_app_redirect"), null, null));
    }

    @Test
    public void closeCashierClosesThePageWithACancel() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setResult(Activity.RESULT_OK);

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action("close_cashier"), null, null));

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
    }

    @Test
    public void unknownOrMissingActionsAreNotClaimed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertFalse(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action("no_such_action"), null, null));
        assertFalse(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, new CashierAction(), null, null));
        assertFalse(GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, null, null, null));
    }
}
