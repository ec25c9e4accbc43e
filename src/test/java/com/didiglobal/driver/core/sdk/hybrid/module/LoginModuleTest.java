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

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.service_api.model.NLoginResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.LoginFacade;
import app.tracking2.ShadowMMKV;
import app.services.ServiceLocator;
import app.services.ServiceRegistry;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;
import login.LoginListener;
import melbeza.DriverPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Callable;

/**
 * Web pages sign the driver in and out through the sign-in bridge module and the sign-in service
 * (the registry's LoginSdkAdapter over DriverLoginHelper): a sign-up's ticket is checked with the
 * back end (a registered sign-in listener that answers here) and its session kept; a sign-out
 * forgets the driver's ticket and tells the app.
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

    /** The back end's sign-in as the registry's sign-in listener makes it; it answers with a driver. */
    public static class BackEnd implements LoginListener {
        static String ticket;

        @Override
        public void clearUserData() {
        }

        @Override
        public void login(String ticket, String phone, int pullCar, String pullCarExtData, int loginBusinessPartner,
                          ResponseCallback<NLoginResponse> callback) {
            BackEnd.ticket = ticket;
            NLoginResponse answer = new NLoginResponse();
            answer.setErrno(0);
            answer.mDriveInfo = new NLoginResponse.DriveInfo();
            answer.mDriveInfo.mToken = "session-" + ticket;
            answer.mDriveInfo.mName = "Ana";
            callback.onSuccess("dLogin", answer);
        }

        @Override
        public void clearSession() {
        }

        @Override
        public void refreshFunctions(String phone) {
        }
    }

    private void callFromPage(String action, String params) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "LoginModule", action, params, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignUpsTicketIsCheckedAndTheDriverSignedIn() throws Exception {
        ReflectionHelpers.callStaticMethod(ServiceRegistry.class, "register",
                ClassParameter.from(Class.class, LoginListener.class),
                ClassParameter.from(Class.class, BackEnd.class),
                ClassParameter.from(Callable.class, (Callable<BackEnd>) BackEnd::new));
        DriverPreferences.getInstance2().clearAccount(true);

        callFromPage("registSuccess", "{\"token\":\"t%2B1\",\"uid\":\"8812\",\"global_phone\":\"+5511900\",\"role\":2}");

        assertEquals("t+1", BackEnd.ticket);
        assertTrue(LoginFacade.getInstance().isLogin());
        assertEquals("Ana", DriverInfoPreferences.getInstance().getString("driver_name", ""));
    }

    @Test
    public void thePageSignsTheDriverOut() throws Exception {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-9");
        DriverPreferences.getInstance2().setUid("4521");
        DriverPreferences.getInstance2().apply();
        assertTrue(LoginFacade.getInstance().isLogin());

        callFromPage("exitLogin", "{}");

        assertFalse(LoginFacade.getInstance().isLogin());
        assertEquals("", DriverPreferences.getInstance2().getDriverTicket());
        assertEquals(1, broadcasts.size());
    }
}
