package com.didi.payment.base.sign.backhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;

/**
 * A payment channel's app hands the driver back with its code for the signing: the back route
 * verifies it on the wallet server, polls the signing and tells the driver the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignBackHandlersTest {

    private WalletServer server;
    private ActivityController<FragmentActivity> page;

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(RuntimeEnvironment.getApplication().getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().setTicket("ticket-1");
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
        page.pause().stop().destroy();
        ImConfigPreferences.getInstance().setTicket("");
    }

    private static boolean waitFor(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 250 && !what.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return what.getAsBoolean();
    }

    @Test
    public void alipaysCodeForTheSigningSignsTheChannel() throws Exception {
        String signNo = server.startChannelSign(150);

        RouterFacade.build("globalonetravel://landscape/bindbank/alipay?channel_id=150&authCode=a-1&authState=other").start(page.get());
        assertTrue(waitFor(() -> "This authorization is not for a signing in progress".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.channelSigned(150));

        RouterFacade.build("globalonetravel://landscape/bindbank/alipay?channel_id=150&authCode=a-1&authState=" + signNo).start(page.get());
        assertTrue(waitFor(() -> "Payment method connected".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.channelSigned(150));
    }

    @Test
    public void theBalanceChannelsCodeSignsTheBalance() throws Exception {
        String signNo = server.startChannelSign(190);

        RouterFacade.build("cashiernewsdk99://landscape/bindbank/99balance?auth_code=b-1&state=" + signNo).start(page.get());
        assertTrue(waitFor(() -> server.channelSigned(190)));
        assertTrue(waitFor(() -> "Payment method connected".equals(ShadowToast.getTextOfLatestToast())));
    }
}
