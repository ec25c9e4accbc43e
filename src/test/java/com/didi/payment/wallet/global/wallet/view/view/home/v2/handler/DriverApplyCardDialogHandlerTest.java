package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyResultActivity;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.router.RouterFacade;

/** The apply-card route shows the card choice; the confirm button opens the chosen card's link. */
@RunWith(RobolectricTestRunner.class)
public class DriverApplyCardDialogHandlerTest {

    private static WalletDrawerContent content(View view) {
        if (view instanceof WalletDrawerContent) {
            return (WalletDrawerContent) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WalletDrawerContent found = content(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmOpensTheChosenCardsLinkOnceACardIsChosen() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        WalletPopUpWindowResp.Data data = new Gson().fromJson("{\"title\":\"Your card\",\"buttonText\":\"Apply\","
                + "\"extraInfo\":{\"cardList\":["
                + "{\"cardType\":\"PHYSICAL\",\"title\":\"Plastic\",\"linkUrl\":\"globalonetravel://one/nowhere\"},"
                + "{\"cardType\":\"VIRTUAL\",\"title\":\"Virtual\",\"linkUrl\":\"globalonetravel://one/penalty_error\"}]}}",
                WalletPopUpWindowResp.Data.class);

        RouterFacade.getRouter("globalonetravel://one/ddw_driver_apply_card_dialog").putExtra("dialog", data).start(host.get());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WalletDrawerContent drawer = content(dialog.getWindow().getDecorView());
        assertEquals("Your card", drawer.mScrollTvTitle.getText().toString());
        assertFalse(drawer.mTvBtnVerticalFirst.isEnabled());

        // The inserted row: the plastic card, a spacer, the virtual card.
        ViewGroup cards = (ViewGroup) drawer.mRvContent.getChildAt(0);
        cards.getChildAt(2).performClick();
        assertTrue(drawer.mTvBtnVerticalFirst.isEnabled());
        drawer.mTvBtnVerticalFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PenaltyResultActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
        host.pause().stop().destroy();
    }
}
