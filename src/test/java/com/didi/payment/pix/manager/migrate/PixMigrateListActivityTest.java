package com.didi.payment.pix.manager.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.stubserver.WalletServer;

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

/** The list of PIX keys asked to move out, opened through its route, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixMigrateListActivityTest {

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

    private PixMigrateListActivity openByRoute() throws InterruptedException {
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("wallet://one/pix_migrate_list").start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixMigrateListActivity.class.getName(), intent.getComponent().getClassName());
        return open(PixMigrateListActivity.class, intent);
    }

    @Test
    public void routeListsTheKeysAskedToMoveOutAndATapOpensTheKeysDetail() throws Exception {
        server.askToMovePixKeyOut(1, "Phone", "+5511999990000", "Bank A");
        server.askToMovePixKeyOut(3, "Email", "driver@example.com", "Bank B");

        PixMigrateListActivity page = openByRoute();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2 ? list : null);
        assertEquals("2 keys asked to move out", ((TextView) page.findViewById(R.id.list_title)).getText().toString());
        assertEquals("driver@example.com", ((TextView) list.getChildAt(1).findViewById(R.id.tv_key_value)).getText().toString());

        list.getChildAt(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.didi.payment.pix.manager.migrate.PixMigrateActivity", detail.getComponent().getClassName());
    }

    @Test
    public void aPhoneKeyReachesItsDetailWithItsPlusSign() throws Exception {
        server.askToMovePixKeyOut(1, "Phone", "+5511999990000", "Bank A");

        PixMigrateListActivity page = openByRoute();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1 ? list : null);
        list.getChildAt(0).performClick();
        assertEquals("+5511999990000", shadowOf(app).getNextStartedActivity().getStringExtra("keys_value"));
    }

    @Test
    public void theKeysDetailShowsTheMoveAndAllowingItLetsTheKeyGo() throws Exception {
        server.askToMovePixKeyOut(3, "Email", "driver@example.com", "Bank B");
        PixMigrateListActivity list = openByRoute();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1 ? rows : null);
        rows.getChildAt(0).performClick();
        PixMigrateActivity page = open(PixMigrateActivity.class, shadowOf(app).getNextStartedActivity());

        View buttons = waitFor(() -> page.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE ? page.findViewById(R.id.ll_bottom) : null);
        assertNotNull(buttons);
        assertEquals("Email", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("driver@example.com", ((TextView) page.findViewById(R.id.tv_value)).getText().toString());
        ViewGroup contents = page.findViewById(R.id.ll_content_container);
        assertEquals(2, contents.getChildCount());
        assertEquals("Bank B asks to move this key to it.", ((TextView) contents.getChildAt(0)).getText().toString());
        TextView allow = page.findViewById(R.id.btn_first);
        assertEquals("Allow the move", allow.getText().toString());

        allow.performClick();
        assertEquals(Boolean.TRUE, waitFor(() -> page.isFinishing() ? true : null));
        String out = server.requests().stream().filter(r -> r.startsWith("/api/v0/pix/key/migrate/out ")).findFirst().orElse(null);
        assertNotNull(out);
        assertTrue(out, out.contains("\"keys\":\"driver@example.com\"") && out.contains("\"key_type\":3"));
    }

    @Test
    public void noKeysToMoveOutClosesThePage() throws Exception {
        PixMigrateListActivity page = openByRoute();

        assertEquals(Boolean.TRUE, waitFor(() -> page.isFinishing() ? true : null));
    }
}
