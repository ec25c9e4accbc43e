package com.didi.payment.pix.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

/** The driver's PIX keys page, opened through its route (/pix_new_manager), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixManagerListActivityTest {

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

    /** No key rows are bound: their background comes through AppCompat's drawables, which tests cannot load (see the README). */
    @Test
    public void routeShowsTheKeysSectionAndTheBannerOpensTheKeysAskedToMoveOut() throws Exception {
        server.askToMovePixKeyOut(1, "Phone", "+5511999990000", "Bank A");
        server.askToMovePixKeyOut(3, "Email", "driver@example.com", "Bank B");

        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("wallet://one/pix_new_manager").start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixManagerListActivity.class.getName(), intent.getComponent().getClassName());
        PixManagerListActivity page = open(PixManagerListActivity.class, intent);

        TextView title = page.findViewById(R.id.tvMyKiyList);
        waitFor(() -> title.getText().length() > 0 ? title : null);
        assertEquals("0 registered keys", title.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pixOutLayout).getVisibility());
        assertEquals("2", ((TextView) page.findViewById(R.id.pixOutNum)).getText().toString());

        page.findViewById(R.id.pixOutLayout).performClick();
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.didi.payment.pix.manager.migrate.PixMigrateListActivity", next.getComponent().getClassName());
    }
}
