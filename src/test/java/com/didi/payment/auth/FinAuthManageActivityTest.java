package com.didi.payment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.auth.net.model.OperateResult;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.didiglobal.driver.core.support.util.SystemUtil2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The payment authorizations page, opened through its route, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class FinAuthManageActivityTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.grantAuthorization("shop", "Corner shop", "PAY");
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> page = Robolectric.buildActivity(type, intent);
        pages.add(0, page);
        return page.setup().visible().get();
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void routeListsTheAuthorizedAppsAndRevokingOneIsConfirmedThenSubmitted() throws Exception {
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("GuaranaOneTravel://one/ddw_pay_authorization_manage?kyc_status=1").start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(FinAuthManageActivity.class.getName(), intent.getComponent().getClassName());
        FinAuthManageActivity page = open(FinAuthManageActivity.class, intent);

        ViewGroup list = waitFor(() -> {
            ViewGroup container = page.findViewById(R.id.container);
            return container != null && container.getChildCount() == 1 ? container : null;
        });
        assertNotNull(list);
        View row = list.getChildAt(0);
        assertEquals("Corner shop", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Authorized", ((TextView) row.findViewById(R.id.item_status)).getText().toString());

        row.performClick();
        Dialog popup = waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && drawer(dialog.getWindow().getDecorView()) != null ? dialog : null;
        });
        assertNotNull(popup);
        WalletDrawerContent content = drawer(popup.getWindow().getDecorView());
        assertEquals("Cancel the authorization of Corner shop?", content.mScrollTvTitle.getText().toString());

        content.mTvBtnVerticalFirst.performClick();
        String submit = waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/api/v0/oauth2/revokeSubmit")).findFirst().orElse(null));
        assertNotNull(submit);
        assertTrue(submit, submit.contains("\"clientId\":\"shop\"") && submit.contains("\"scopeType\":\"PAY\""));
    }

    @Test
    public void aRevokePageWithOnlyAPopupShowsNoFailurePage() throws Exception {
        FinAuthManageActivity page = open(FinAuthManageActivity.class, new Intent(app, FinAuthManageActivity.class));
        ViewGroup list = waitFor(() -> {
            ViewGroup container = page.findViewById(R.id.container);
            return container != null && container.getChildCount() == 1 ? container : null;
        });
        assertNotNull(list);

        // A row tap is held back for a second after the last one, which may be another test's.
        ReflectionHelpers.setStaticField(SystemUtil2.class, "lastClickTime", 0L);
        list.getChildAt(0).performClick();
        assertNotNull(waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && drawer(dialog.getWindow().getDecorView()) != null ? dialog : null;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FinAuthRejectFragment));
    }

    @Test
    public void backFromTheListEndsThePageWithAForcedCancel() throws Exception {
        FinAuthManageActivity page = open(FinAuthManageActivity.class, new Intent(app, FinAuthManageActivity.class));
        View back = waitFor(() -> page.findViewById(R.id.nav_left_image));
        assertNotNull(back);

        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        OperateResult result = (OperateResult) shadowOf(page).getResultIntent().getSerializableExtra("operate_result");
        assertEquals(OperateResult.STATE_CANCEL, result.getState());
        assertTrue(result.getForceCancel());
    }
}
