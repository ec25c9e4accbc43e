package com.didi.payment.wallet.global.wallet.view.view.home.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.finResource.ResourceStateData;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner.CommonBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;

/**
 * With the home version experiment at 3, the wallet route opens the v3 wallet home, which asks the
 * wallet server (its replacement here) for the home and shows its entries; marketing banners of
 * the home's resource section take the place of a banner entry's own.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSideV3ActivityTest {

    private static final String BANNER = "{\"title\":\"Offers\",\"entryList\":[{\"title\":\"Old offer\",\"link\":\"old://offer\"}]}";

    private WalletServer server;
    private ActivityController<WalletSideV3Activity> page;
    private ActivityController<Activity> host;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("wallet_home_version", "{\"allow\":true,\"params\":{\"version\":3}}").commit();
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
    public void theWalletRouteOpensTheV3HomeWithTheServersEntries() throws Exception {
        server.addHomeEntry("commonBanner", BANNER);
        View root = openHome();

        waitFor(() -> findText(root, "Old offer"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/api/v3/home")));
    }

    @Test
    public void marketingBannersTakeThePlaceOfTheBannerEntrysOwn() throws Exception {
        server.addHomeEntry("commonBanner", BANNER);
        server.addHomeBannerResource("wallet_home_banner", "https://img.invalid/a.png", "globalonetravel://one/offer");
        View root = openHome();

        waitFor(() -> bannerList(root) != null);
        List<ResourceStateData> banners = bannerList(root);
        assertEquals(1, banners.size());
        assertEquals("globalonetravel://one/offer", banners.get(0).getLink());
        assertFalse(findText(root, "Old offer"));
    }

    private View openHome() {
        host = Robolectric.buildActivity(Activity.class).setup();
        RouterFacade.getRouter("globalonetravel://one/nativewallet").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WalletSideV3Activity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(WalletSideV3Activity.class, intent).setup();
        return page.get().getWindow().getDecorView();
    }

    private static List<ResourceStateData> bannerList(View view) {
        if (view instanceof CommonBannerView) {
            return ((CommonBannerView) view).getBindDataList();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                List<ResourceStateData> found = bannerList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
