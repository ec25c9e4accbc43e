package com.didi.payment.pix.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.global.wallet.view.activity.WalletChangeLimitResultActivity;
import com.didi.sdk.view.titlebar.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX limits pages, opened through their routes, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixLimitsTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.setPixLimit("day", "Daily limit", 100, 1_000_000, 500_000);
        server.setPixLimit("night", "Night limit", 100_000, 100_000, 100_000);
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

    private Intent routed(String uri, String key, String value) throws InterruptedException {
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter(uri).putExtra(key, value).start(host);
        return waitFor(() -> shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void limitsRouteListsTheServersLimitsAndOpensTheirPages() throws Exception {
        Intent intent = routed("globalonetravel://one/pix_quota_limits_list", "isMerchant", "false");
        assertEquals(PixLimitAmountActivity.class.getName(), intent.getComponent().getClassName());

        PixLimitAmountActivity page = open(PixLimitAmountActivity.class, intent);
        RecyclerView list = page.findViewById(R.id.content_view);
        ViewGroup rows = waitFor(() -> list.getChildCount() == 1
                ? (ViewGroup) list.getChildAt(0).findViewById(R.id.linear_view) : null);
        assertEquals("PIX limits", ((CommonTitleBar) page.findViewById(R.id.titlebar)).getTitle().toString());
        assertEquals("Personal account", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, rows.getChildCount());
        assertTrue(server.requests().get(0).contains("\"is_merchant\":false"));

        // An editable limit opens its change page; a fixed one the limit result route.
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(PixSetAmountActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("day", edit.getStringExtra("typeId"));
        rows.getChildAt(1).performClick();
        Intent result = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WalletChangeLimitResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("night", result.getStringExtra("typeId"));
    }

    @Test
    public void setAmountPageChangesTheLimitWithinItsBoundsAndShowsTheResult() throws Exception {
        Intent intent = routed("globalonetravel://one/pix_set_amount", "typeId", "day");
        assertEquals(PixSetAmountActivity.class.getName(), intent.getComponent().getClassName());

        PixSetAmountActivity page = open(PixSetAmountActivity.class, intent);
        TextView range = page.findViewById(R.id.tv_msg);
        assertEquals("From R$ 1 to R$ 10000", waitFor(() -> range.getText().length() > 0 ? range.getText().toString() : null));
        EditText amount = page.findViewById(R.id.edt_money);
        TextView confirm = page.findViewById(R.id.btn_confirm);
        amount.setText("20000");
        assertFalse(confirm.isEnabled());
        amount.setText("3000.5");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        Intent result = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Long.valueOf(300_050), server.pixLimit("day"));
        assertTrue(page.isFinishing());
        WalletChangeLimitResultActivity resultPage = open(WalletChangeLimitResultActivity.class, result);
        assertEquals("Daily limit changed", ((TextView) resultPage.findViewById(R.id.tv_title)).getText().toString());
        resultPage.findViewById(R.id.btn_confirm).performClick();
        assertTrue(resultPage.isFinishing());
    }

    @Test
    public void aClearedAmountCannotBeConfirmed() throws Exception {
        PixSetAmountActivity page = open(PixSetAmountActivity.class, routed("globalonetravel://one/pix_set_amount", "typeId", "day"));
        TextView range = page.findViewById(R.id.tv_msg);
        waitFor(() -> range.getText().length() > 0 ? range : null);
        EditText amount = page.findViewById(R.id.edt_money);
        amount.setText("3000.5");
        amount.setText("");
        assertFalse(page.findViewById(R.id.btn_confirm).isEnabled());
    }
}
