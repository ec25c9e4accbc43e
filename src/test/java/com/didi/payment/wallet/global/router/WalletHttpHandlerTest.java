package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.didi.payment.base.view.webview.WalletWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterFacade;

/** A "dhttps" link opens the wallet's web page on the https address. */
@RunWith(RobolectricTestRunner.class)
public class WalletHttpHandlerTest {

    @Test
    public void aDhttpsLinkOpensTheWebPageOnItsHttpsAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        RouterFacade.getRouter("dhttps://pay.example.com/help?x=1").putExtra("title", "Help").start(host);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WalletWebActivity.class.getName(), next.getComponent().getClassName());
        WalletWebActivity page = Robolectric.buildActivity(WalletWebActivity.class, next).setup().get();
        WebView web = find((ViewGroup) page.findViewById(android.R.id.content));
        assertEquals("https://pay.example.com/help?x=1", shadowOf(web).getLastLoadedUrl());
    }

    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) {
                return (WebView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                WebView found = find((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
