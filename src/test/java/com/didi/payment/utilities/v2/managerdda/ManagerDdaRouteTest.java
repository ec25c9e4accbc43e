package com.didi.payment.utilities.v2.managerdda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.kycservice.kyc.SignUpHandler;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.utilities.R;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The DDA manager route (/ddw_dda_manager), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ManagerDdaRouteTest {

    private WalletServer server;
    private ActivityController<?> host;
    private ActivityController<ManagerDdaActivity> page;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        // The KYC route drops a sign-up within two seconds of the last one, by the clock that each test starts again.
        Field last = SignUpHandler.class.getDeclaredField("lastExecTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stop() {
        server.stop();
        if (page != null) page.pause().stop().destroy();
        if (host != null) host.pause().stop().destroy();
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private String titleOnceItShows(String title) throws InterruptedException {
        TextView view = page.get().findViewById(R.id.wallet_base_dda_manager_main_title);
        return waitFor(() -> title.equals(view.getText().toString()) ? title : null);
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

    /** A tap after the click guard's interval. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    @Test
    public void theDriverSignsUpForDdaAndOnceItIsOnTurnsItOffAfterConfirming() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/ddw_dda_manager").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ManagerDdaActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(ManagerDdaActivity.class, intent).setup();
        ManagerDdaActivity activity = page.get();
        assertNotNull(titleOnceItShows("Turn on DDA"));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.wallet_base_dda_manager_listview)).getChildCount());
        TextView button = activity.findViewById(R.id.wallet_base_dda_manager_btn);

        tap(button);
        assertNotNull(titleOnceItShows("Signing you up for DDA"));
        assertEquals(1, server.ddaStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wallet_base_dda_manager_iv_delete_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wallet_base_dda_manager_iv_delete).getVisibility());

        // The bank confirms; the page reloads when the driver comes back to it.
        server.setDdaStatus(3);
        page.pause().resume();
        assertNotNull(titleOnceItShows("DDA is on"));
        assertEquals("Turn off DDA", button.getText().toString());
        tap(button);
        Dialog popup = waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && drawer(dialog.getWindow().getDecorView()) != null ? dialog : null;
        });
        assertNotNull(popup);
        WalletDrawerContent content = drawer(popup.getWindow().getDecorView());
        assertEquals("Turn off DDA?", content.mScrollTvTitle.getText().toString());
        content.mTvBtnVerticalFirst.performClick();
        assertNotNull(waitFor(() -> activity.isFinishing() ? activity : null));
        assertEquals(5, server.ddaStatus());
        assertEquals("DDA is off", ShadowToast.getTextOfLatestToast());
    }

    private WalletDrawerContent popupOnceItShows(String title) throws InterruptedException {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            WalletDrawerContent content = dialog != null && dialog.isShowing() ? drawer(dialog.getWindow().getDecorView()) : null;
            return content != null && title.equals(content.mScrollTvTitle.getText().toString()) ? content : null;
        });
    }

    @Test
    public void aDriverSentToVerifyIsAskedAgainUntilVerifiedThenToldTheSignUpWentOn() throws Exception {
        server.setAccountStatus(2);
        page = Robolectric.buildActivity(ManagerDdaActivity.class).setup();
        ManagerDdaActivity activity = page.get();
        assertNotNull(titleOnceItShows("Turn on DDA"));
        tap(activity.findViewById(R.id.wallet_base_dda_manager_btn));
        WalletDrawerContent verify = popupOnceItShows("Verify your identity first");
        assertNotNull(verify);
        // Verify opens the full KYC route: the KYC center runs a new task and its result is checked.
        verify.mTvBtnVerticalSecond.performClick();
        assertNotNull(waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/api/v0/kyc/task/check")).findFirst().orElse(null)));

        // Back from KYC still unverified: asked to verify again.
        ShadowDialog.reset();
        page.pause().resume();
        assertNotNull(popupOnceItShows("Verify your identity first"));
        assertEquals(0, server.ddaStatus());

        // Back once the KYC center verified the account: the sign-up went on.
        server.setAccountStatus(1);
        ShadowDialog.reset();
        page.pause().resume();
        assertNotNull(popupOnceItShows("You are signing up for DDA"));
        assertNotNull(titleOnceItShows("Signing you up for DDA"));
        assertEquals(1, server.ddaStatus());
    }
}
