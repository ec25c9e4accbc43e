package com.didi.payment.creditcard.registersign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.creditcard.R;
import com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardAddOptV2Activity;
import com.didi.payment.creditcard.open.DidiGlobalAddCardData;
import com.didi.payment.creditcard.open.GlobalCreditCardApi;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The sign-up channels route (/global_register_sign_page), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class GlobalRegisterSignListRouteTest {

    private WalletServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
    public void anEmptyListShowsTheErrorWhoseTapLoadsTheChannelsAndTheCardChannelAddsACard() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.build("one://one/global_register_sign_page")
                .putExtra(GlobalRegisterSignListActivity.PARAM_RESOURCE_ID, "5").start(host);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GlobalRegisterSignListActivity.class.getName(), intent.getComponent().getClassName());
        GlobalRegisterSignListActivity page = Robolectric.buildActivity(GlobalRegisterSignListActivity.class, intent).setup().get();

        // No channel yet: the page shows its network error.
        View errorText = waitFor(() -> page.findViewById(R.id.register_sign_err));
        assertNotNull(errorText);
        assertEquals(View.VISIBLE, errorText.getVisibility());

        server.addSignChannel(150, "Credit card", "Visa, Mastercard", true);
        server.addSignChannel(229, "NuBank", "Pay with your account", false);
        errorText.performClick();
        RecyclerView list = page.findViewById(R.id.rv_channel);
        assertNotNull(waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 3 ? list : null;
        }));
        assertEquals(View.GONE, errorText.getVisibility());
        assertEquals("Add a payment method", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_title)).getText().toString());
        assertEquals("Visa, Mastercard", ((TextView) list.getChildAt(1).findViewById(R.id.tv_sub_title)).getText().toString());

        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult addCard = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GlobalCreditCardAddOptV2Activity.class.getName(), addCard.intent.getComponent().getClassName());
        DidiGlobalAddCardData.AddCardParam param = (DidiGlobalAddCardData.AddCardParam)
                addCard.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals("5", param.resourceId);

        shadowOf(page).receiveResult(addCard.intent, Activity.RESULT_OK, new Intent());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(150, shadowOf(page).getResultIntent().getIntExtra(GlobalRegisterSignListActivity.KEY_CHANNEL_ID, 0));
    }
}
