package com.didi.jalvalio.webview.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.didi.onehybrid.container.HybridContainer;
import com.didi.onehybrid.container.UpdateUIHandler;
import com.didiglobal.driver.core.sdk.hybrid.module.RunningStateModule;

import java.lang.reflect.Method;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start exports its bridge modules; a page then calls one through the web view's bridge:
 * the module, made once for the page's container, answers under the page's callback id; an
 * unknown action gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FusionWebViewBridgeTest {

    public static class Page extends Activity implements HybridContainer {
        FusionWebView webView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            webView = new FusionWebView(this);
            setContentView(webView);
        }

        @Override
        public Activity getActivity() {
            return this;
        }

        @Override
        public FusionWebView getWebView() {
            return webView;
        }

        @Override
        public UpdateUIHandler getUpdateUIHandler() {
            return null;
        }
    }

    private static void callFromPage(FusionWebView webView, String module, String action, int callbackId)
            throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, module, action, "{}", callbackId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageRegistersForAppStateAndIsAnswered() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        FusionWebView webView = page.getWebView();

        callFromPage(webView, "RunningStateModule", "noSuchAction", 3);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        callFromPage(webView, "RunningStateModule", "viewIsBackground", 7);
        RunningStateModule module = (RunningStateModule) webView.getModuleInstance(RunningStateModule.class);
        assertSame(module, webView.getModuleInstance(RunningStateModule.class));
        module.onRunningInBackground();
        assertEquals("javascript:DidiJSBridge.callback(7, 0 ,{\"appState\":1});",
                shadowOf(webView).getLastLoadedUrl());
    }
}
