package com.didi.payment.wallet.global.wallet.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.activities.WalletBoletoHistoryActivity;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.wallet.view.activity.accInfo.WalletAccInfoActivity;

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

/** The account information route opens the account page, which shows the wallet server's lines. */
@RunWith(RobolectricTestRunner.class)
public class WalletTedInHandlerTest {

    private static final String ROUTE = "globalonetravel://one/ddw_topup_accinfo";

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private <A extends android.app.Activity> A open(ActivityController<A> page) {
        pages.add(0, page);
        return page.setup().get();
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

    private void account() {
        server.setBankAccount("Your account", new String[][]{
                {"Bank", "Banco 99", "bank"}, {"Account", "12345-6", "account"}}, null);
    }

    private static String line(LinearLayout lines, int index) {
        return ((TextView) lines.getChildAt(index).findViewById(R.id.wallet_tv_info_account)).getText().toString();
    }

    @Test
    public void theRouteOpensThePageWhichLoadsTheAccountAndCopiesALine() throws Exception {
        account();
        RouterFacade.getRouter(ROUTE).start(open(Robolectric.buildActivity(FragmentActivity.class)));

        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WalletAccInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().isEmpty());

        WalletAccInfoActivity page = open(Robolectric.buildActivity(WalletAccInfoActivity.class, next));
        LinearLayout lines = page.findViewById(R.id.wallet_ll_info_account);
        assertEquals("12345-6", waitFor(() -> lines.getChildCount() == 2 ? line(lines, 1) : null));
        assertEquals("Your account", ((TextView) page.findViewById(R.id.wallet_tv_title_account)).getText().toString());
        assertTrue(server.requests().get(0).startsWith("/api/v0/account/bank/info?"));

        lines.getChildAt(1).findViewById(R.id.copy_account_info).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12345-6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fromTheCertificationCenterTheAccountIsFetchedFirstOrTheKycCheckOpens() throws Exception {
        account();
        WalletCertificationCenterActivity center = open(Robolectric.buildActivity(WalletCertificationCenterActivity.class));
        RouterFacade.getRouter(ROUTE).start(center);

        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WalletAccInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, server.requests().size());
        WalletAccInfoActivity page = open(Robolectric.buildActivity(WalletAccInfoActivity.class, next));
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout lines = page.findViewById(R.id.wallet_ll_info_account);
        assertEquals("Banco 99", line(lines, 0));
        // The page shows what came with it and asks the server nothing more.
        assertEquals(1, server.requests().size());

        server.setBankAccount("Your account", new String[0][], "globalonetravel://one/boleto_history?product_line=606");
        RouterFacade.getRouter(ROUTE).start(center);
        Intent kyc = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WalletBoletoHistoryActivity.class.getName(), kyc.getComponent().getClassName());
    }

    @Test
    public void closingTheShareWindowBringsTheTitleBarBack() throws Exception {
        account();
        Intent intent = new Intent(app, WalletAccInfoActivity.class);
        WalletAccInfoActivity page = open(Robolectric.buildActivity(WalletAccInfoActivity.class, intent));
        LinearLayout lines = page.findViewById(R.id.wallet_ll_info_account);
        waitFor(() -> lines.getChildCount() == 2 ? true : null);

        page.findViewById(R.id.wallet_iv_title_bar_right).performClick();
        View titleBar = page.findViewById(R.id.wallet_title_bar_root);
        assertEquals(View.GONE, titleBar.getVisibility());
        AlertDialog window = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(window.isShowing());

        window.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, titleBar.getVisibility());
    }
}
