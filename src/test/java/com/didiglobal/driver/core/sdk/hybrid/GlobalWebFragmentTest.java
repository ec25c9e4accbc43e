package com.didiglobal.driver.core.sdk.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.jalvalio.webview.container.FusionWebView;

import java.lang.reflect.Method;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import app.tracking2.ShadowMMKV;
import hybrid.init.HybridModuleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The web fragment loads its link in its own web view, and is the container of the modules its
 * page calls, so a page that goes immersive hides the fragment's title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GlobalWebFragmentTest {

    @Test
    public void theFragmentLoadsItsLinkAndItsPageHidesItsTitleBar() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlobalWebFragment fragment = new GlobalWebFragment();
        Bundle args = new Bundle();
        args.putString("webview_url", "https://help.example/rewards");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        FusionWebView webView = fragment.getWebView();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://help.example/rewards?"));
        assertEquals(View.VISIBLE, fragment.getTitleBar().getVisibility());

        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "NavModule", "setImmerse", "{\"isImmerse\":1}", 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, fragment.getTitleBar().getVisibility());
    }
}
