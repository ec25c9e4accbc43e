package com.didi.global.fintech.cashier.core.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK;
import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPasswordActionCallback;
import com.didi.global.fintech.cashier.lib.ui.R;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;

import activity.ActivityManager2;
import app.services.ServiceRegistry;
import event.EventBuilder;
import login.sdk.CertCallback;
import login.sdk.CertVerifier;

/**
 * The cashier's "password" action: a set password is verified through the host's certificate
 * verifier, an unset one first shows the guide whose button opens the setting page.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPasswordActionHandlerTest {

    /** The host's verifier: it records what it was opened with and answers as told. */
    public static class HostVerifier implements CertVerifier {
        static final HostVerifier INSTANCE = new HostVerifier();
        String type;
        String params;
        String scene;
        String failWith;

        @Override
        public void openCert(Activity context, String type, String project, int level, String name, CertCallback callback) {
            this.type = type;
            this.params = project;
            this.scene = name;
            if (failWith == null) {
                callback.onSuccess("token-1");
            } else {
                callback.onFailure(failWith, "closed");
            }
        }
    }

    public static class Page extends FragmentActivity implements IGlobalCashierPasswordActionCallback {
        String token;
        String failed;

        @Override public void onPasswordSuccess(String token) { this.token = token; }
        @Override public void onPasswordFailed(String state, String errorMsg) { failed = state; }
    }

    private Object hostVerifiers;

    @Before
    public void setUp() throws Exception {
        // The test's verifier stands alone, in place of the host's own, which stop() puts back.
        hostVerifiers = registry().remove(CertVerifier.class);
        Method register = ServiceRegistry.class.getDeclaredMethod("register", Class.class, Class.class, Callable.class);
        register.setAccessible(true);
        register.invoke(null, CertVerifier.class, HostVerifier.class, (Callable<HostVerifier>) () -> HostVerifier.INSTANCE);
        HostVerifier.INSTANCE.failWith = null;
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> "getUid".equals(method.getName()) ? "uid-7" : null);
        CashierFacade.getInstance().init(RuntimeEnvironment.getApplication(), null, config);
        // The page tracker registers with one application per process; each test has its own.
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        CashierOmegaSDK.INSTANCE.setOutTradeId("trade-1");
    }

    @After
    public void stop() throws Exception {
        registry().remove(CertVerifier.class);
        if (hostVerifiers != null) {
            registry().put(CertVerifier.class, hostVerifiers);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, Object> registry() throws Exception {
        Field byService = ServiceRegistry.class.getDeclaredField("implementationsByService");
        byService.setAccessible(true);
        return (Map<Class<?>, Object>) byService.get(null);
    }

    private static CashierAction password(int isSet) {
        CashierAction action = new CashierAction();
        action.setAction("password");
        CashierAction.ActionData data = new CashierAction.ActionData();
        data.setSet(isSet);
        data.setScene("checkout");
        data.setPaySessionId("session-1");
        data.setBrandName("Brand");
        data.setOmegaInfo("{\"product_id\":\"p-3\"}");
        action.setActionData(data);
        return action;
    }

    @Test
    public void aSetPasswordIsVerifiedAndItsTokenHandedBack() throws Exception {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(page, page, page, password(1), null, null));

        HostVerifier verifier = HostVerifier.INSTANCE;
        assertEquals("PAY_PASSWORD_VERIFY", verifier.type);
        assertEquals("checkout", verifier.scene);
        JSONObject params = new JSONObject(verifier.params);
        assertEquals("session-1", params.getString("pay_session_id"));
        assertEquals("Brand", params.getString("display_text"));
        assertEquals("p-3", params.getString("product_id"));
        assertEquals("uid-7", params.getString("pub_uid"));
        assertEquals("token-1", page.token);
        assertEquals("trade-1", EventBuilder.getBaseParams().get("out_trade_id"));
    }

    @Test
    public void anUnsetPasswordShowsTheGuideWhoseButtonOpensTheSettingPage() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        HostVerifier.INSTANCE.failWith = "user_cancel";

        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(page, page, page, password(0), null, null));
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment guide = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("GlobalCashierSimpleDrawer");
        guide.requireView().findViewById(R.id.gc_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("CHECK_OUT_SETTING", HostVerifier.INSTANCE.type);
        assertEquals("user_cancel", page.failed);
        assertNull(page.token);
    }

    @Test
    public void aPasswordActionWithoutDataIsNotClaimed() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        CashierAction action = password(1);
        action.setActionData(null);

        assertFalse(GlobalCashierActionsHandler.INSTANCE.handleAction(page, page, page, action, null, null));
        assertNull(page.token);
    }
}
