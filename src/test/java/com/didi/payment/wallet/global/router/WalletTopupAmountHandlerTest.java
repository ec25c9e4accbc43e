package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.router.RouterFacade;

/** The top-up route opens the top-up page for a result, with the order's metadata. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopupAmountHandlerTest {

    @Test
    public void theTopUpPageOpensWithTheMetadataForAResult() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

        RouterFacade.getRouter("globalonetravel://one/topup_amount?extMetaData=meta1").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals(1771, started.requestCode);
        assertEquals("com.didi.payment.wallet.global.wallet.view.activity.WalletTopUpAmountActivity",
                started.intent.getComponent().getClassName());
        assertEquals("meta1", started.intent.getStringExtra("bundle_key_ext_metadata"));
        assertEquals(1, started.intent.getIntExtra("order_type", 0));
        host.pause().stop().destroy();
    }
}
