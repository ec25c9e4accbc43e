package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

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

/** The wallet route opens the wallet home of this client's version, with the caller's ext and its source. */
@RunWith(RobolectricTestRunner.class)
public class WalletSideBarHandlerTest {

    @Test
    public void theWalletOpensTheHomePageOfItsVersion() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

        RouterFacade.getRouter("globalonetravel://one/nativewallet").putExtra("ext", "{\"resource_id\":\"7\"}")
                .putExtra("app_type", "sa").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("com.didi.payment.wallet.global.wallet.view.view.home.v4.WalletSideV4Activity",
                home.getComponent().getClassName());
        assertEquals("{\"resource_id\":\"7\"}", home.getStringExtra("ext"));
        assertEquals("4", home.getStringExtra("pub_source"));
        host.pause().stop().destroy();
    }
}
