package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.router.RouterFacade;
import com.didi.payment.wallet.global.wallet.view.activity.WalletStatusHistoryActivity;

/** The boleto history route opens the history page with the product line; one that can't be read counts as 0. */
@RunWith(RobolectricTestRunner.class)
public class WalletStatusHistoryHandlerTest {

    @Test
    public void theHistoryOpensForTheProductLine() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

        RouterFacade.getRouter("globalonetravel://one/boleto_history?product_line=606").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WalletStatusHistoryActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(606, first.getIntExtra("product_line", -1));

        RouterFacade.getRouter("globalonetravel://one/boleto_history?product_line=x").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(host.get()).getNextStartedActivity().getIntExtra("product_line", -1));
        host.pause().stop().destroy();
    }
}
