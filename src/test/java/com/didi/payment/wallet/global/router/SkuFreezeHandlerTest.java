package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.didi.payment.wallet.global.model.resp.WalletAccountStatus;

import app.router.RouterFacade;

/** The SKU freeze route opens the page it names, with the SKU, when that SKU is not frozen. */
@RunWith(RobolectricTestRunner.class)
public class SkuFreezeHandlerTest {

    @Test
    public void aSkuThatIsNotFrozenGoesOnToItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        // No wallet home has given the frozen SKUs yet (a home loaded by another test would have).
        WalletAccountStatus.skuFreezeIdsCache = null;
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

        RouterFacade.getRouter("globalonetravel://one/ddw_sku_freeze_alert?skuId=7&url="
                + android.net.Uri.encode("globalonetravel://one/penalty_error")).start(host.get());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PenaltyResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("skuId", 0));
        host.pause().stop().destroy();
    }
}
