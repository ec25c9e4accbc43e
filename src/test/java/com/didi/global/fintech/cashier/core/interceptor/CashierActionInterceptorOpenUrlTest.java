package com.didi.global.fintech.cashier.core.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A link that a cashier page hands on (terms, bank details) opens through the open_url action. */
@RunWith(RobolectricTestRunner.class)
public class CashierActionInterceptorOpenUrlTest {

    private final List<String> outcomes = new ArrayList<>();

    private void intercept(FragmentActivity host, String url) {
        new CashierActionInterceptor("cashier-1").intercept(host, host, host, CashierAction.insOpenUrl(url),
                () -> { outcomes.add("handled"); return kotlin.Unit.INSTANCE; },
                () -> { outcomes.add("not handled"); return kotlin.Unit.INSTANCE; });
    }

    @Test
    public void aLinkOpensInTheViewerAndCountsAsHandled() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        intercept(host, "https://terms.example/pix");

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://terms.example/pix", started.getDataString());
        assertEquals("[handled]", outcomes.toString());
    }

    @Test
    public void withoutALinkNothingOpensAndTheCallerGoesOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        intercept(host, null);

        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("[not handled]", outcomes.toString());
    }
}
