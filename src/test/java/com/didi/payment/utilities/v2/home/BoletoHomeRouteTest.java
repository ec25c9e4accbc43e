package com.didi.payment.utilities.v2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.service.IUtilitiesService;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.utilities.R;
import com.didi.payment.utilities.v2.list.BoletoOrderListActivity;
import com.didi.payment.utilities.v2.list.BoletoRefreshEvent;
import com.didi.payment.utilities.v2.result.BoletoOrderResultActivity;
import com.didi.payment.utilities.v2.resp.UnpaidInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The bill payment home route (/boleto) and its tabs' "more" lists, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class BoletoHomeRouteTest {

    private WalletServer server;
    private ActivityController<?> host;
    private ActivityController<?> home;
    private ActivityController<?> list;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : new ActivityController<?>[] {list, home, host}) {
            if (page != null) page.pause().stop().destroy();
        }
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

    private static List<UnpaidInfo> rowsOnceThereAre(FragmentActivity page, int id, int count) throws InterruptedException {
        return waitFor(() -> {
            RecyclerView view = page.findViewById(id);
            BoletoHomeAdapter adapter = view == null ? null : (BoletoHomeAdapter) view.getAdapter();
            return adapter != null && adapter.getItemCount() == count ? (List<UnpaidInfo>) adapter.getList() : null;
        });
    }

    @Test
    public void theHomeShowsTheFirstUnpaidBillsAndViewMoreListsThemAllUnderTheirDueMonths() throws Exception {
        server.setBoletoHomeV2(true);
        server.addBill("836200000011", "Water", 5000, "2026-03-10");
        server.addBill("836200000022", "Power", 12000, "2026-03-20");
        server.addBill("836200000033", "Phone", 8000, "2026-04-05");
        server.addBill("836200000044", "Gas", 3000, "2026-04-15");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/boleto").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(BoletoHomeActivity.class.getName(), intent.getComponent().getClassName());
        home = Robolectric.buildActivity(BoletoHomeActivity.class, intent).setup();
        FragmentActivity homePage = (FragmentActivity) home.get();

        List<UnpaidInfo> first = rowsOnceThereAre(homePage, R.id.rvContent, 3);
        assertNotNull(first);
        assertEquals("Water", first.get(0).getPayeeName());
        View more = homePage.findViewById(R.id.flMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        more.performClick();

        Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BoletoOrderListActivity.class.getName(), listIntent.getComponent().getClassName());
        list = Robolectric.buildActivity(BoletoOrderListActivity.class, listIntent).setup();
        List<UnpaidInfo> all = rowsOnceThereAre((FragmentActivity) list.get(), R.id.rv_content, 6);
        assertNotNull(all);
        assertEquals("2026-03", all.get(0).getMonth());
        assertEquals("Power", all.get(2).getPayeeName());
        assertEquals("2026-04", all.get(3).getMonth());
        assertEquals("Gas", all.get(5).getPayeeName());

        // A bill payment elsewhere posts BoletoRefreshEvent: the list loads again.
        server.addBill("836200000055", "Net", 4000, "2026-04-20");
        EventBus.getDefault().post(new BoletoRefreshEvent());
        assertEquals("Net", rowsOnceThereAre((FragmentActivity) list.get(), R.id.rv_content, 7).get(6).getPayeeName());
        // The module's service in the registry knows its pages.
        IUtilitiesService service = RouterFacade.getService(IUtilitiesService.class).get();
        assertTrue(service.isModuleContext(list.get()));
        assertFalse(service.isModuleContext(homePage));
    }

    @Test
    public void theHistoryTabShowsTheNewestOrdersAndViewMoreListsThemAllWithTheirStatus() throws Exception {
        server.setBoletoHomeV2(true);
        server.addBill("836200000011", "Water", 5000, "2026-03-10");
        server.addBill("836200000022", "Power", 12000, "2026-03-20");
        server.addBill("836200000033", "Phone", 8000, "2026-04-05");
        server.addBill("836200000044", "Gas", 3000, "2026-04-15");
        String paid = server.addBillOrder("836200000011", 1);
        server.addBillOrder("836200000022", 2);
        server.addBillOrder("836200000033", 1);
        server.addBillOrder("836200000044", 6);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/boleto").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        home = Robolectric.buildActivity(BoletoHomeActivity.class, intent).setup();
        FragmentActivity homePage = (FragmentActivity) home.get();
        // The paid bills leave the unpaid tab.
        assertEquals("Power", rowsOnceThereAre(homePage, R.id.rvContent, 2).get(0).getPayeeName());

        ((android.view.ViewGroup) homePage.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        List<UnpaidInfo> newest = rowsOnceThereAre(homePage, R.id.rv_content, 3);
        assertNotNull(newest);
        assertEquals("Gas", newest.get(0).getPayeeName());
        assertEquals("Processing", newest.get(0).getOrderStatus());
        assertEquals("Failed", newest.get(2).getOrderStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        homePage.findViewById(R.id.fl_more).performClick();

        Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, listIntent.getIntExtra("type", 0));
        list = Robolectric.buildActivity(BoletoOrderListActivity.class, listIntent).setup();
        FragmentActivity listPage = (FragmentActivity) list.get();
        List<UnpaidInfo> all = rowsOnceThereAre(listPage, R.id.rv_list, 6);
        assertNotNull(all);
        assertEquals("2026-04", all.get(0).getMonth());
        assertEquals("2026-03", all.get(3).getMonth());
        assertEquals("Water", all.get(5).getPayeeName());
        assertEquals("Paid", all.get(5).getOrderStatus());

        // A row opens its order's result page.
        RecyclerView rows = listPage.findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent result = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(BoletoOrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(paid, result.getStringExtra("orderId"));

        // A new order posts BoletoRefreshEvent: the list loads again, the newest first.
        server.addBillOrder("836200000044", 1);
        EventBus.getDefault().post(new BoletoRefreshEvent());
        assertEquals("Paid", rowsOnceThereAre(listPage, R.id.rv_list, 7).get(1).getOrderStatus());
    }
}
