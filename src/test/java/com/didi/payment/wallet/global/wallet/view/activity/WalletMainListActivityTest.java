package com.didi.payment.wallet.global.wallet.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus;
import com.didi.payment.wallet_ui.dialog.WalletDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.router.RouterFacade;

/**
 * With the wallet home experiment on version 2, the wallet route opens the main list page, which
 * asks the wallet server (its replacement here) for the v2 home and shows its rows; a banner opens
 * its link unless the account's SKU of banners (2) is frozen: then the SKU's freeze notice shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletMainListActivityTest {

    private WalletServer server;
    private ActivityController<WalletMainListActivity> page;
    private ActivityController<Activity> host;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("wallet_home_version", "{\"allow\":true,\"params\":{\"version\":2}}")
                .commit();
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theWalletRouteOpensTheV2HomeWithTheServersRows() throws Exception {
        RecyclerView list = openHome();

        assertEquals(Arrays.asList("Payment methods", "For you", "Terms of use"), shownTexts(list));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/api/v2/home") && r.contains("promo")));

        bannerRow(list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(page.get()).getNextStartedActivity();
        assertEquals("com.didi.payment.pix.manager.migrate.PixMigrateListActivity", opened.getComponent().getClassName());
    }

    @Test
    public void aBannerOfAFrozenSkuShowsTheFreezeNoticeInstead() throws Exception {
        // A home loaded earlier froze the banners' SKU (2); the server gives its notice.
        WalletAccountStatus.skuFreezeIdsCache = new HashSet<>(Collections.singleton(2));
        WalletAccountStatus.skuFreezeDialogCache = null;
        server.freezeSku(2, "Banners paused", "Offers are paused for this account", "", "", "OK");
        try {
            RecyclerView list = openHome();

            bannerRow(list).performClick();
            TextView title = null;
            for (int i = 0; i < 250 && title == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                title = dialog == null || !(dialog instanceof WalletDialog) ? null : findText(dialog.getWindow().getDecorView(), "Banners paused");
                Thread.sleep(20);
            }

            assertTrue(title != null);
            Intent opened = shadowOf(page.get()).getNextStartedActivity();
            assertTrue(opened == null || !opened.getComponent().getClassName().endsWith("PixMigrateListActivity"));
        } finally {
            WalletAccountStatus.skuFreezeIdsCache = null;
            WalletAccountStatus.skuFreezeDialogCache = null;
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aHomeTheServerCannotGiveSaysSo() throws Exception {
        server.stop();
        host = Robolectric.buildActivity(Activity.class).setup();
        RouterFacade.getRouter("globalonetravel://one/nativewallet").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        page = Robolectric.buildActivity(WalletMainListActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();

        String shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowToast.getTextOfLatestToast();
            Thread.sleep(20);
        }
        assertEquals(page.get().getString(R.string.wallet_home_request_fail), shown);
        assertEquals(0, findList(page.get().getWindow().getDecorView()).getChildCount());
    }

    private RecyclerView openHome() throws Exception {
        server.addHomePayEntry("Payment methods", "Balance", "");
        server.addHomeBanner("For you", "Prepaid card", "wallet://one/pix_migrate_list");
        server.setHomeAgreement("Terms of use", "https://wallet.test/terms");
        host = Robolectric.buildActivity(Activity.class).setup();
        RouterFacade.getRouter("globalonetravel://one/nativewallet?ext=promo").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WalletMainListActivity.class.getName(), intent.getComponent().getClassName());

        page = Robolectric.buildActivity(WalletMainListActivity.class, intent).setup();
        RecyclerView list = findList(page.get().getWindow().getDecorView());
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list;
    }

    private static List<String> shownTexts(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView) {
                shown.add(((TextView) row).getText().toString());
            }
        }
        return shown;
    }

    private static View bannerRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            if (!(row instanceof TextView) && title != null && "Prepaid card".contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no banner shown");
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
