package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.creditcard.open.DidiGlobalAddCardData;
import com.didi.payment.creditcard.open.DidiGlobalDeleteCardData;
import com.didi.payment.creditcard.open.DidiGlobalVerifyCardData;
import com.didi.payment.creditcard.open.GlobalCreditCardApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.router.RouterFacade;

/**
 * The wallet's card links open the card module's screens for a result, with the link's extras in
 * the card param.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCardHandlersTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private ShadowActivity.IntentForResult next() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void bindCardLinkOpensTheAddCardScreenWithItsParam() {
        RouterFacade.build("one://one/bind_card")
            .putExtra("bindType", "abc")
            .putExtra("cardNo", "4111")
            .putExtra("isSignAfterOrder", true)
            .start(activity);

        ShadowActivity.IntentForResult started = next();
        assertEquals(1, started.requestCode);
        DidiGlobalAddCardData.AddCardParam param = (DidiGlobalAddCardData.AddCardParam)
            started.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals(1, param.bindType);
        assertEquals("4111", param.cardNo);
        assertEquals("", param.orderId);
        assertTrue(param.isSignAfterOrder);
        assertTrue(param.isShowLoading);
    }

    @Test
    public void cardDetailLinkOpensTheDetailScreenWithTheCard() {
        RouterFacade.build("one://one/card_detail").putExtra("cardIndex", "7").putExtra("expired", 1).start(activity);

        ShadowActivity.IntentForResult started = next();
        assertEquals(2, started.requestCode);
        DidiGlobalDeleteCardData.DeleteCardParam param = (DidiGlobalDeleteCardData.DeleteCardParam)
            started.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals("7", param.cardIndex);
        assertEquals(1, param.expired);
        assertEquals(150, param.channelId);
    }

    @Test
    public void cardVerificationLinkOpensTheVerifyScreenWithTheCard() {
        RouterFacade.build("one://one/card_verification").putExtra("productId", "p-9").start(activity);

        ShadowActivity.IntentForResult started = next();
        assertEquals(5, started.requestCode);
        DidiGlobalVerifyCardData.VerifyCardParam param = (DidiGlobalVerifyCardData.VerifyCardParam)
            started.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals("p-9", param.productId);
    }
}
