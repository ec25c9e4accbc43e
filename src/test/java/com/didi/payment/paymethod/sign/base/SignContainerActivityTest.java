package com.didi.payment.paymethod.sign.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.paymethod.R;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.router.RouterFacade;

/**
 * The sign container route opens the Alipay detail page with the channel's title; its unbind
 * button asks for confirmation in a drawer first, and the confirmed unbind ends the signing on the
 * wallet server and closes the page with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SignContainerActivityTest {

    private WalletServer server;
    private ActivityController<SignContainerActivity> page;

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(RuntimeEnvironment.getApplication().getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    private static WalletDrawerContent drawer(View view) {
        if (view instanceof WalletDrawerContent) {
            return (WalletDrawerContent) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WalletDrawerContent found = drawer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAlipayDetailShowsTheChannelAndUnbindsItOnceConfirmed() throws Exception {
        server.signChannel(223);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/channel_sign_container")
                .putExtra("scene", "page_alipay_detail")
                .putExtra("param_title", "Alipay")
                .putExtra("param_content", "Bound since 2024")
                .start(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SignContainerActivity.class.getName(), next.getComponent().getClassName());

        page = Robolectric.buildActivity(SignContainerActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alipay", ((TextView) page.get().findViewById(R.id.tv_title)).getText().toString());

        page.get().findViewById(R.id.btn_unsign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        drawer(ShadowDialog.getLatestDialog().getWindow().getDecorView()).mTvBtnVerticalFirst.performClick();
        for (int i = 0; i < 250 && !page.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(page.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        assertFalse(server.channelSigned(223));
    }
}
