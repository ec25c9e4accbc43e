package com.didi.payment.auth.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.utils.WalletSPUtils;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.menu.HomeMenu;
import com.didi.payment.wallet.global.wallet.view.view.home.v4.WalletSideV4Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The registry's payment authorization service reads the wallet home's answer: a setting entry of
 * the header menu that asks for a red dot shows one.
 */
@RunWith(RobolectricTestRunner.class)
public class FinAuthServiceTest {

    private WalletServer server;
    private ActivityController<WalletSideV4Activity> page;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop();
        FinAuthService.Companion.setShow(false);
        FinAuthService.Companion.setFirst(true);
        WalletSPUtils.INSTANCE.setSPString(RuntimeEnvironment.getApplication(), FinAuthService.Companion.getSP_SHOW_TIME_KEY(), "");
    }

    @Test
    public void theHomesSettingEntryShowsTheRedDotTheServerAsksFor() throws Exception {
        server.addHomeFunctionRegion("personalRegion", new String[][] {{"personalCard", "{\"entryList\":["
                + "{\"text\":\"setting\",\"needRedPoint\":true,\"logData\":{\"button_name\":\"setting\"}},"
                + "{\"text\":\"help\",\"logData\":{\"button_name\":\"help\"}}]}"}});
        page = Robolectric.buildActivity(WalletSideV4Activity.class).setup().visible();

        HomeMenu menu = null;
        for (int i = 0; i < 250 && (menu == null || menu.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            menu = find(page.get().getWindow().getDecorView());
            Thread.sleep(20);
        }
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        menu.layout(0, 0, 1080, 200);
        assertEquals(2, menu.getChildCount());
        assertEquals(View.VISIBLE, ((ViewGroup) menu.getChildAt(0)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) menu.getChildAt(1)).getChildAt(1).getVisibility());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/api/v4/home")));
    }

    private static HomeMenu find(View view) {
        if (view instanceof HomeMenu) {
            return (HomeMenu) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HomeMenu found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
