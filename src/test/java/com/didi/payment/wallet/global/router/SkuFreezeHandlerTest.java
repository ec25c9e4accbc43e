package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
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
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyResultActivity;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.didi.payment.wallet.global.model.resp.WalletAccountStatus;

import app.router.RouterFacade;

/**
 * The SKU freeze route opens the page it names, with the SKU, when that SKU is not frozen; with no
 * page, it shows the SKU's freeze notice that the freeze service gets from the wallet server.
 */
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

    @Test
    public void aFrozenSkuWithNoPageShowsTheNoticeTheServerGives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        WalletAccountStatus.skuFreezeIdsCache = null;
        WalletAccountStatus.skuFreezeDialogCache = null;
        WalletServer server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
        server.freezeSku(3, "Transfers paused", "Your transfers are under review", "See why",
                "globalonetravel://one/penalty_error", "Later");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            RouterFacade.getRouter("globalonetravel://one/ddw_sku_freeze_alert?skuId=3").start(host.get());
            WalletDrawerContent notice = null;
            for (int i = 0; i < 250 && notice == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                notice = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView());
                Thread.sleep(20);
            }

            assertEquals("Transfers paused", notice.mScrollTvTitle.getText().toString());
            assertEquals("Your transfers are under review", notice.mTvContent.getText().toString());
            assertTrue(WalletAccountStatus.skuFreezeIdsCache.contains(3));
            notice.mTvBtnVerticalSecond.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(PenaltyResultActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            WalletAccountStatus.skuFreezeIdsCache = null;
            WalletAccountStatus.skuFreezeDialogCache = null;
            host.pause().stop().destroy();
            server.stop();
        }
    }

    @Test
    public void aSkuIdThatIsNoNumberGoesOnToItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        WalletAccountStatus.skuFreezeIdsCache = new HashSet<>(Collections.singleton(3));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            RouterFacade.getRouter("globalonetravel://one/ddw_sku_freeze_alert?skuId=pix&url="
                    + android.net.Uri.encode("globalonetravel://one/penalty_error")).start(host.get());
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(PenaltyResultActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            WalletAccountStatus.skuFreezeIdsCache = null;
            host.pause().stop().destroy();
        }
    }

    private static WalletDrawerContent find(View view) {
        if (view instanceof WalletDrawerContent) {
            return (WalletDrawerContent) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WalletDrawerContent found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
