package com.didi.payment.creditcard.nubank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.creditcard.R;
import com.didi.payment.creditcard.global.card.signlist.GlobalSignListActivity;
import com.didi.payment.creditcard.global.card.signlist.GlobalSignListActivityKt;
import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel;
import com.didi.payment.stubserver.WalletServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

/**
 * The NuBank sign-up page (/nubank_guide_page), opened by the sign list's NuBank row, against the
 * wallet server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class NubankAuthGuideRouteTest {

    private WalletServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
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

    @Test
    public void theNubankRowSignsTheAccountThroughNubanksAppAndHandsItsFundingSourcesBack() throws Exception {
        PackageInfo nubankApp = new PackageInfo();
        nubankApp.packageName = "com.nu.production";
        shadowOf(app.getPackageManager()).installPackage(nubankApp);
        Intent listIntent = new Intent(app, GlobalSignListActivity.class)
                .putExtra(GlobalSignListActivityKt.PARAM_DATA_SIGN, new ArrayList<>(Arrays.asList(new Gson().fromJson(
                        "[{\"channel_id\":229,\"payment_select_name\":\"NuBank\"}]", SignItemModel[].class))))
                .putExtra(GlobalSignListActivityKt.PARAM_DATA_SOURCE_FROM, GlobalSignListActivity.FROM_PAY);
        GlobalSignListActivity list = Robolectric.buildActivity(GlobalSignListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_discount);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = waitFor(() -> shadowOf(list).getNextStartedActivityForResult());
        assertEquals(NubankAuthGuideActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("8", opened.intent.getStringExtra("sourceId"));

        NubankAuthGuideActivity page = Robolectric.buildActivity(NubankAuthGuideActivity.class, opened.intent).setup().get();
        TextView title = waitFor(() -> page.findViewById(R.id.tv_head_title));
        assertNotNull(title);
        assertEquals("Pay with NuBank", title.getText().toString());
        ViewGroup steps = page.findViewById(R.id.ll_desc_container);
        assertEquals(3, steps.getChildCount());
        assertEquals("Your rides are paid with your NuBank account.",
                ((TextView) steps.getChildAt(0).findViewById(R.id.tv_desc_content)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_terms).getVisibility());
        TextView connect = page.findViewById(R.id.btn);
        assertEquals("Connect NuBank", connect.getText().toString());

        // Before NuBank authorizes, signing sends the driver to NuBank's app.
        connect.performClick();
        Intent nubank = waitFor(() -> {
            Intent next = shadowOf(page).getNextStartedActivity();
            return next == null || Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertTrue(nubank.getDataString().startsWith("nuapp://authorize?sign_no=nu-"));
        assertFalse(page.isFinishing());

        // Once NuBank authorized, signing again polls until the account is signed.
        server.authorizeNubank();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        connect.performClick();
        assertNotNull(waitFor(() -> page.isFinishing() ? page : null));
        assertTrue(server.nubankSigned());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent signed = shadowOf(page).getResultIntent();
        assertEquals(Arrays.asList("debit", "credit"), signed.getStringArrayListExtra("support_funding_sources"));
        assertEquals("debit", signed.getStringExtra("default_funding_source"));

        // The sign list hands the account on to its caller, marked as NuBank's.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, signed);
        assertTrue(list.isFinishing());
        assertEquals(GlobalSignListActivity.SIGN_TYPE_NUBANK,
                shadowOf(list).getResultIntent().getStringExtra(GlobalSignListActivity.KEY_SIGN_TYPE));
    }

    @Test
    public void withoutNubanksAppTheTermsHideAndTheButtonOpensTheStore() throws Exception {
        Intent intent = new Intent(app, NubankAuthGuideActivity.class).putExtra("sourceId", "10");
        NubankAuthGuideActivity page = Robolectric.buildActivity(NubankAuthGuideActivity.class, intent).setup().get();
        TextView install = waitFor(() -> page.findViewById(R.id.btn));
        assertNotNull(install);
        assertEquals(View.GONE, page.findViewById(R.id.tv_terms).getVisibility());
        assertEquals("Install NuBank", install.getText().toString());
        install.performClick();
        Intent store = waitFor(() -> shadowOf(page).getNextStartedActivity());
        assertEquals("market://details?id=com.nu.production", store.getDataString());
        assertFalse(server.nubankSigned());
    }
}
