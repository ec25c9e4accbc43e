package com.didi.payment.base.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet_ui.WalletUIManager;
import com.didi.payment.wallet_ui.dialog.WalletOperationContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.router.RouterFacade;

/**
 * The finance resource route shows the resource's pop-up over the page and records it as shown on
 * the wallet server (its replacement here); closing it records the close.
 */
@RunWith(RobolectricTestRunner.class)
public class FinTechResourcesDialogHandlerTest {

    private WalletServer server;
    private ActivityController<Activity> host;

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(RuntimeEnvironment.getApplication().getString(R.string.wallet_server_url)).start();
        host = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void thePopUpIsShownAndItsShowAndCloseAreRecorded() throws Exception {
        RouterFacade.getRouter("globalonetravel://one/fintech_resources_page")
                .putExtra("resourceId", "res-7")
                .putExtra("planId", "plan-1")
                .putExtra("activityId", "act-2")
                .putExtra("link", "globalonetravel://one/nativeWallet")
                .start(host.get());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WalletOperationContent content = find(dialog.findViewById(android.R.id.content));
        waitForRecords(1);
        content.mIvClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        waitForRecords(2);
        assertEquals(server.requests().toString(), Arrays.asList("res-7 expose", "res-7 close"), server.resourceRecords());
    }

    @Test
    public void withNoPageOnScreenTheResourceOpensItsOwnPage() {
        host.pause().stop().destroy();
        host = null;
        // pages that earlier tests of the run left open would count as the page on screen
        for (int i = 0; i < 50 && WalletUIManager.getTopActivity() != null; i++) {
            WalletUIManager.getTopActivity().finish();
        }
        RouterFacade.getRouter("globalonetravel://one/fintech_resources_page")
                .putExtra("resourceId", "res-8")
                .putExtra("link", "globalonetravel://one/nativeWallet")
                .start(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinTechResourcesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("res-8", next.getStringExtra("resourceId"));
        ActivityController<FinTechResourcesActivity> page = Robolectric.buildActivity(FinTechResourcesActivity.class, next).setup();
        find(page.get().findViewById(android.R.id.content)).mIvClose.performClick();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    private static WalletOperationContent find(android.view.View view) {
        if (view instanceof WalletOperationContent) {
            return (WalletOperationContent) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WalletOperationContent found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void waitForRecords(int count) throws InterruptedException {
        for (int i = 0; i < 250 && server.resourceRecords().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
