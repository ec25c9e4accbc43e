package com.didi.payment.pix.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.didi.sdk.view.titlebar.CommonTitleBar;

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
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX limits' trust list route (/pix_quota_limits_trust), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixTrustListRouteTest {

    private WalletServer server;
    private ActivityController<?> host;
    private ActivityController<PixTrustListActivity> page;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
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
    public void aTrustedKeyIsListedOnceAfterThePageIsRecreated() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/pix_quota_limits_trust").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        page = Robolectric.buildActivity(PixTrustListActivity.class, intent).setup();
        ((EditText) page.get().findViewById(R.id.et_input)).setText("ana@example.com");
        tap(page.get().findViewById(R.id.tv_confirm));
        RecyclerView first = page.get().findViewById(R.id.rv_content);
        assertNotNull(waitFor(() -> first.getAdapter().getItemCount() == 1 ? first : null));

        // Turning the screen makes the page again; it asks for the first page anew.
        page.recreate();
        PixTrustListActivity again = page.get();
        assertNotNull(waitFor(() -> Boolean.FALSE.equals(again.vm.isLoading().getValue()) ? again : null));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void aTypedKeyIsTrustedAndListedThenStopsBeingTrustedAfterConfirming() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/pix_quota_limits_trust").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PixTrustListActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(PixTrustListActivity.class, intent).setup();
        PixTrustListActivity activity = page.get();
        CommonTitleBar titleBar = activity.findViewById(R.id.titleBar);
        assertNotNull(waitFor(() -> "Trusted keys".contentEquals(String.valueOf(titleBar.getTitle())) ? titleBar : null));
        // No key is trusted yet: the empty text shows, and confirm waits for a key.
        View empty = activity.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, empty.getVisibility());
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isEnabled());

        ((EditText) activity.findViewById(R.id.et_input)).setText("ana@example.com");
        assertTrue(confirm.isEnabled());
        tap(confirm);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertNotNull(waitFor(() -> list.getAdapter().getItemCount() == 1 ? list : null));
        assertEquals(View.GONE, empty.getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("ana@example.com", ((TextView) row.findViewById(R.id.pixTvTitle)).getText().toString());

        tap(row.findViewById(R.id.pixIvDel));
        Dialog popup = waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && drawer(dialog.getWindow().getDecorView()) != null ? dialog : null;
        });
        assertNotNull(popup);
        WalletDrawerContent content = drawer(popup.getWindow().getDecorView());
        assertEquals(activity.getString(R.string.wallet_close_trust_dialog_title), content.mScrollTvTitle.getText().toString());
        content.mTvBtnVerticalFirst.performClick();
        assertNotNull(waitFor(() -> list.getAdapter().getItemCount() == 0 ? list : null));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
