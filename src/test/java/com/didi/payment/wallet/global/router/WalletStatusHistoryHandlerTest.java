package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.view.webview.WalletWebActivity;
import com.didi.payment.base.view.webview.WebModel;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.activities.WalletBoletoHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/**
 * The boleto history route opens the top-up boletos' page, which lists the wallet server's
 * boletos; only an unpaid one opens (its document).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletStatusHistoryHandlerTest {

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
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private WalletBoletoHistoryActivity openHistory() throws InterruptedException {
        RouterFacade.getRouter("globalonetravel://one/boleto_history?product_line=606")
                .start(open(Robolectric.buildActivity(FragmentActivity.class)));
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WalletBoletoHistoryActivity.class.getName(), next.getComponent().getClassName());
        return open(Robolectric.buildActivity(WalletBoletoHistoryActivity.class, next));
    }

    @Test
    public void theRouteListsTheBoletosAndOnlyAnUnpaidOneOpensItsDocument() throws Exception {
        server.addCashinBoleto("R$ 50,00", "PAID", "23790.50400", "2026-12-01", "http://localhost:8091/boleto/1");
        server.addCashinBoleto("R$ 80,00", "unpaid", "23790.50401", "2026-12-20", "http://localhost:8091/boleto/2");

        WalletBoletoHistoryActivity page = openHistory();
        RecyclerView list = page.findViewById(R.id.recyclerviewBoletoHistory);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2 ? list : null);
        assertEquals("/api/v0/cashin/boleto/history", server.requests().get(0).split("[? ]")[0]);
        assertEquals("R$ 80,00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_boleto_amount)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.shimmerViewContainerLayout).getVisibility());

        list.getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent document = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletWebActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("http://localhost:8091/boleto/2", ((WebModel) document.getSerializableExtra("WEB_MODEL")).url);
    }

    @Test
    public void withoutTheServerTheListStaysLoadingAndSaysSo() throws Exception {
        server.stop();
        WalletBoletoHistoryActivity page = openHistory();
        assertEquals(app.getString(R.string.wallet_str_network_error), waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(((RecyclerView) page.findViewById(R.id.recyclerviewBoletoHistory)).getAdapter());
        assertEquals(View.VISIBLE, page.findViewById(R.id.shimmerViewContainerLayout).getVisibility());
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
    }
}
