package com.didiglobal.driver.core.sdk.hybrid.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.jalvalio.webview.container.FusionWebViewBridgeTest;

import java.lang.reflect.Method;

import app.driver.proxy.UserSession;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;
import storage.prefs.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages call the exported bridge modules by name through the web view's bridge.
 * The app (the manifest's) has started, so the modules' stores open.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgeModulesTest {
    private FusionWebView webView;

    @Before
    public void startAndOpenPage() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        webView = Robolectric.buildActivity(FusionWebViewBridgeTest.Page.class).setup().get().getWebView();
    }

    private void callFromPage(String module, String action, String params, int callbackId) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, module, action, params, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changingTheCarStoresItAsTheDriversDefault() throws Exception {
        callFromPage("SwapCarModule", "changeUserCar", "{\"key\":\"KX-204\"}", 1);

        String store = SwapCarModule.PREF_SWAP_CAR_NAME + UserSession.getInstance().getDriverId();
        assertEquals("KX-204", PrefsManager.forName(store).getString(SwapCarModule.PREF_SWAP_CAR_DEF_CAR_NO, null));
        assertEquals(0, PrefsManager.forName(store).getInt(SwapCarModule.PREF_SWAP_CAR_REG_COUNT, -1));
    }

    @Test
    public void closingCarRequestsWhileOfflineAnswersClosed() throws Exception {
        callFromPage("RequestModule", "closeCarRequest", "{\"content\":\"Stop?\"}", 4);

        assertEquals("javascript:DidiJSBridge.callback(4, 0 ,{\"statCode\":0});",
                shadowOf(webView).getLastLoadedUrl());
    }
}
