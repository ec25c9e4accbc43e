package com.didi.wallet.jalvalio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.didi.payment.base.tracker.FinOmegaSDK;
import com.didi.payment.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.router.RouterFacade;

/**
 * The mini-program route: the page takes the link's ext into the payment events' attributes, or,
 * when the link keeps them (notClear), hands the mini program its address with those attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJalvalioActivityTest {

    private String open(ActivityController<Activity> host, String link) {
        RouterFacade.getRouter(link).start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletJalvalioActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WalletJalvalioActivity> page = Robolectric.buildActivity(WalletJalvalioActivity.class, intent).setup();
        WalletJalvalioFragment mini = (WalletJalvalioFragment) page.get().getSupportFragmentManager().findFragmentById(R.id.mini_app_content);
        String url = mini.getUrl();
        page.pause().stop().destroy();
        return url;
    }

    @Test
    public void theLinksExtBecomesTheEventsAttributesAndAKeptOneGoesToTheMiniProgram() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        String ext = Uri.encode("{\"resource_id\":\"r-7\"}");

        String first = open(host, "globalonetravel://one/jalvalio_enter?app_id=a1&ext=" + ext);
        assertEquals("r-7", FinOmegaSDK.INSTANCE.getFinGlobalExtAttrs().get("resource_id"));
        assertEquals("a1", Uri.parse(first).getQueryParameter("app_id"));

        String kept = open(host, "globalonetravel://one/jalvalio_enter?app_id=a2&notClear=1&ext=" + Uri.encode("{\"x\":1}"));
        Uri uri = Uri.parse(kept);
        assertEquals("a2", uri.getQueryParameter("app_id"));
        assertTrue(kept, uri.getQueryParameter("ext").contains("\"resource_id\":\"r-7\""));
        assertTrue(kept, !uri.getQueryParameter("ext").contains("\"x\""));
        FinOmegaSDK.INSTANCE.putFinGlobalExtAttrs("resource_id", null);
        host.pause().stop().destroy();
    }
}
