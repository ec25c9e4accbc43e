package com.didiglobal.driver.core.sdk.hybrid.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.jalvalio.webview.container.FusionWebViewBridgeTest;
import com.didiglobal.driver.core.sdk.qr.CaptureNewActivity;

import java.lang.reflect.Method;

import app.driver.proxy.UserSession;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;
import storage.prefs.PrefsManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Pages call the exported bridge modules by name through the web view's bridge.
 * The app (the manifest's) has started, so the modules' stores open.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgeModulesTest {
    private FusionWebViewBridgeTest.Page page;
    private FusionWebView webView;

    @Before
    public void startAndOpenPage() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        page = Robolectric.buildActivity(FusionWebViewBridgeTest.Page.class).setup().get();
        webView = page.getWebView();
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

    @Test
    public void aScanOpenedByThePageAnswersWithTheScannedCode() throws Exception {
        callFromPage("ImageModule", "launchScan", "{}", 9);

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureNewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(130, started.requestCode);
        ImageModule module = (ImageModule) webView.getModuleInstance(ImageModule.class);
        module.handleActivityResult(130, Activity.RESULT_OK, new Intent().putExtra("intent_qr_result", "PAIR-77"));
        String answer = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:DidiJSBridge.callback(9, 0 ,";
        assertTrue(answer.startsWith(prefix));
        JSONObject result = new JSONObject(answer.substring(prefix.length(), answer.length() - 2));
        assertEquals(0, result.getInt("err"));
        assertEquals("PAIR-77", result.getString("ret"));
    }
}
