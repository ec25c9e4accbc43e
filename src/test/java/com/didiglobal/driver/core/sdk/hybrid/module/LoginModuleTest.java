package com.didiglobal.driver.core.sdk.hybrid.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.jalvalio.webview.container.FusionWebViewBridgeTest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.LoginFacade;
import app.tracking2.ShadowMMKV;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;
import melbeza.DriverPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A web page signs the driver out through the sign-in bridge module: the sign-in service (the
 * registry's LoginSdkAdapter over DriverLoginHelper) forgets the driver's ticket and tells the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LoginModuleTest {
    private FusionWebView webView;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void startAndOpenPage() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        webView = Robolectric.buildActivity(FusionWebViewBridgeTest.Page.class).setup().get().getWebView();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("didi.intent.action.loginOut_success"));
    }

    @Test
    public void thePageSignsTheDriverOut() throws Exception {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-9");
        DriverPreferences.getInstance2().setUid("4521");
        DriverPreferences.getInstance2().apply();
        assertTrue(LoginFacade.getInstance().isLogin());

        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "LoginModule", "exitLogin", "{}", 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LoginFacade.getInstance().isLogin());
        assertEquals("", DriverPreferences.getInstance2().getDriverTicket());
        assertEquals(1, broadcasts.size());
    }
}
