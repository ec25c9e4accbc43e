package com.didi.payment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The payment authorization page, opened through its route, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class FinAuthMainActivityTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.offerAuthorization("shop", "Pay at the shop without a password",
                new String[][]{{"Safe", "Each payment is checked"}, {"Fast", "One tap"}},
                "I agree to the terms", "wallet://one/pix_migrate_list");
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

    private FinAuthMainActivity openByRoute(String link) throws InterruptedException {
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter(link).start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(FinAuthMainActivity.class.getName(), intent.getComponent().getClassName());
        return open(FinAuthMainActivity.class, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void routeShowsTheAppsConsentPageAndCancelAsksToConfirm() throws Exception {
        FinAuthMainActivity page = openByRoute("GuaranaOneTravel://one/ddw_pay_authorization_home?client_id=shop&auth_state=s1");

        ViewGroup points = waitFor(() -> {
            ViewGroup container = page.findViewById(R.id.fin_auth_container);
            return container != null && container.getChildCount() == 2 ? container : null;
        });
        assertNotNull(points);
        assertEquals("Pay at the shop without a password", text(page.getWindow().getDecorView(), R.id.fin_auth_main_title));
        assertEquals("Safe", text(points.getChildAt(0), R.id.tv_title));
        assertEquals("One tap", text(points.getChildAt(1), R.id.tv_info));
        TextView cancel = page.findViewById(R.id.fin_auth_btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("Cancel", cancel.getText().toString());

        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != null && confirm.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void anAppTheServerRefusesShowsTheFailurePageAndClosingReportsAForcedCancel() throws Exception {
        FinAuthMainActivity page = openByRoute("GuaranaOneTravel://one/ddw_pay_authorization_home?client_id=unknown");

        View refused = waitFor(() -> {
            TextView title = page.findViewById(R.id.tv_title);
            return title != null && title.getText().length() > 0 ? title : null;
        });
        assertNotNull(refused);
        assertEquals("Authorization refused", ((TextView) refused).getText().toString());
        assertEquals("OK", text(page.getWindow().getDecorView(), R.id.wb_btn1));

        page.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        OperateResult result = (OperateResult) shadowOf(page).getResultIntent().getSerializableExtra("operate_result");
        assertEquals(OperateResult.STATE_CANCEL, result.getState());
        assertTrue(result.getForceCancel());
    }

    @Test
    public void authorizeSubmitsTheLinksStateAndApp() throws Exception {
        FinAuthMainActivity page = openByRoute("GuaranaOneTravel://one/ddw_pay_authorization_home?client_id=shop&auth_state=s1&scope_type=PAY");
        TextView authorize = waitFor(() -> {
            TextView button = page.findViewById(R.id.fin_auth_btn_auth);
            return button != null && button.getVisibility() == View.VISIBLE ? button : null;
        });
        assertNotNull(authorize);

        authorize.performClick();
        String submit = waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/api/v0/oauth2/submit")).findFirst().orElse(null));
        assertNotNull(submit);
        assertTrue(submit, submit.contains("\"clientId\":\"shop\"") && submit.contains("\"authState\":\"s1\"") && submit.contains("\"scopeType\":\"PAY\""));
    }
}
