package com.didi.payment.pix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.event.home.MapEventManager;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.home.new_.PixHomeActivity;
import com.didi.payment.stubserver.WalletServer;
import com.didichuxing.omega.sdk.analysis.OmegaEventHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX home page, opened through its route (/mypix), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixHomeActivityTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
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

    private PixHomeActivity openByRoute(String link) throws InterruptedException {
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter(link).start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixHomeActivity.class.getName(), intent.getComponent().getClassName());
        return open(PixHomeActivity.class, intent);
    }

    @Test
    public void routeShowsTheKeyAndATransferShortcutCarriesThePagesEntry() throws Exception {
        server.registerPixKey("Phone", "+55 11 99999-0000", "+5511999990000");
        server.addPixHomeTransfer("Pay with key", "wallet://one/pix_migrate_list");

        PixHomeActivity page = openByRoute("wallet://one/mypix?entry=home&resource_id=r1");
        TextView keyName = page.findViewById(R.id.tv_pixkey_name);
        waitFor(() -> keyName.getText().length() > 0 ? keyName : null);
        assertEquals("Phone", keyName.getText().toString());
        assertEquals("+55 11 99999-0000", ((TextView) page.findViewById(R.id.tv_pixkey_phone)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_pixkey).getVisibility());

        RecyclerView transfers = page.findViewById(R.id.rv_transfer_items);
        waitFor(() -> transfers.getChildCount() == 1 ? transfers : null);
        transfers.getChildAt(0).performClick();
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.didi.payment.pix.manager.migrate.PixMigrateListActivity", next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("entry"));
        assertEquals("r1", next.getStringExtra("resource_id"));
    }

    @Test
    public void aShortcutWhoseLinkHasAnEntryCarriesTheSameEntryOnEveryClick() throws Exception {
        server.addPixHomeTransfer("Pay with key", "wallet://one/pix_migrate_list?entry=pix");
        List<Object> entries = new ArrayList<>();
        OmegaEventHub.Listener clicks = event -> {
            if (event.getEventId().equals("fin_pix_homepage_ck")) {
                entries.add(event.getAttr("entry"));
            }
        };
        OmegaEventHub.addListener(clicks);
        try {
            PixHomeActivity page = openByRoute("wallet://one/mypix?entry=home");
            RecyclerView transfers = page.findViewById(R.id.rv_transfer_items);
            waitFor(() -> transfers.getChildCount() == 1 ? transfers : null);
            transfers.getChildAt(0).performClick();
            waitFor(() -> shadowOf(app).getNextStartedActivity());
            // Past the guard against double taps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            transfers.getChildAt(0).performClick();
            waitFor(() -> shadowOf(app).getNextStartedActivity());

            assertEquals(List.of("home_pix", "home_pix"), entries);
        } finally {
            Field listeners = OmegaEventHub.class.getDeclaredField("LISTENERS");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(null)).remove(clicks);
        }
    }

    @Test
    public void aWalletDataUpdateReloadsTheOpenHome() throws Exception {
        server.addPixHomeTransfer("Pay with key", "wallet://one/pix_migrate_list");
        PixHomeActivity page = openByRoute("wallet://one/mypix");
        RecyclerView transfers = page.findViewById(R.id.rv_transfer_items);
        waitFor(() -> transfers.getChildCount() == 1 ? transfers : null);

        server.addPixHomeTransfer("Pay by code", "wallet://one/pix_migrate_list");
        // As the sign-up guidance posts it when the KYC flow opens no page over the home.
        MapEventManager.INSTANCE.postWalletEvent("wallet_data_update");

        assertEquals(transfers, waitFor(() -> transfers.getChildCount() == 2 ? transfers : null));
    }

    @Test
    public void aMovedHomeOpensItsLinkAndClosesThePage() throws Exception {
        server.movePixHome("wallet://one/pix_migrate_list");

        PixHomeActivity page = openByRoute("wallet://one/mypix");

        assertEquals(Boolean.TRUE, waitFor(() -> page.isFinishing() ? true : null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next != null);
        assertEquals("com.didi.payment.pix.manager.migrate.PixMigrateListActivity", next.getComponent().getClassName());
    }
}
