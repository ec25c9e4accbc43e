package com.didiglobal.driver.core.sdk.hummer.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.router.RouterFacade;

import experiment.ExperimentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A zaldanix link: the wallet withdraw link opens the page that its config experiment names;
 * a link with no page opens its h5_url, or nothing without one.
 */
@RunWith(RobolectricTestRunner.class)
public class GDHmApolloHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetExperiments() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit().clear().commit();
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    @Test
    public void theWithdrawLinkOpensTheConfiguredPageAndOthersTheirH5Url() {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_wallet_open_withdraw",
                        "{\"allow\":true,\"params\":{\"url\":\"globalcashier://pix/pix_details\",\"type\":1}}")
                .commit();
        ExperimentManager.init(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("zaldanix://wallet/withdraw").start(activity);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.didi.global.fintech.cashier.pix.GlobalCashierPixDetailsActivity",
                opened.getComponent().getClassName());

        RouterFacade.build("zaldanix://wallet/unknown").putExtra("h5_url", "https://localhost/help").start(activity);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity", web.getComponent().getClassName());

        RouterFacade.build("zaldanix://wallet/unknown").start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
