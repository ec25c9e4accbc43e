package com.didi.payment.wallet.global.wallet.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;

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

/** The penalty route asks the wallet server (its replacement here) for the case and opens its pages. */
@RunWith(RobolectricTestRunner.class)
public class PenaltyHandlerTest {

    private WalletServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
        server.openPenaltyCase("g1", "e1", "Your income",
                new String[][]{{"income", "globalonetravel://one/penalty_income"}},
                new String[][]{{"1", "Up to 1,000"}, {"2", "Over 1,000"}});
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private final List<ActivityController<?>> pages = new ArrayList<>();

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

    private void route(FragmentActivity host, String governanceId) {
        RouterFacade.getRouter("globalonetravel://one/penalty_index")
                .putExtra("governanceId", governanceId)
                .putExtra("externalId", "e1")
                .start(host);
    }

    @Test
    public void routeOpensTheCasesIncomePageWithTheServersChoices() throws Exception {
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        route(host, "g1");

        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PenaltyIncomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("governanceId"));
        assertTrue(server.requests().get(0).startsWith("/api/v0/verification/getGovernanceInfo?"));
        assertTrue(server.requests().get(0).contains("governanceId=g1"));

        PenaltyIncomeActivity page = open(Robolectric.buildActivity(PenaltyIncomeActivity.class, next));
        RadioGroup choices = page.findViewById(R.id.ll_content);
        // Each choice is followed by a divider.
        assertEquals("Over 1,000", waitFor(() -> choices.getChildCount() == 4 ? ((RadioButton) choices.getChildAt(2)).getText().toString() : null));
        assertTrue(server.requests().get(1).startsWith("/api/v0/verification/getPenaltyInfo"));
    }

    @Test
    public void anUnknownCaseShowsTheServersMessageAndOpensNothing() throws Exception {
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        route(host, "unknown");

        assertEquals("No penalty case found", waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
