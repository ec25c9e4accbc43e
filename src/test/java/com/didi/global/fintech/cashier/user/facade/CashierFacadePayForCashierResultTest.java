package com.didi.global.fintech.cashier.user.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.spi.GlobalCashierPasswordActionHandlerTest.HostVerifier;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.response.BasicPayment;
import com.didi.global.fintech.cashier.model.net.response.Payment;
import com.didi.global.fintech.cashier.user.model.BasePayResult;
import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.cashier.user.model.CashierPayScene;
import com.didi.global.fintech.stubserver.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activity.ActivityManager2;
import app.services.ServiceRegistry;
import login.sdk.CertVerifier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * The cashier's payment of an order without a page of its own (a scheduled transfer): the
 * facade runs the scene's sync presenter, which prepays with the caller's payment method, polls
 * the pay status and tells the caller how it ended.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierFacadePayForCashierResultTest {

    private CashierServer server;
    private FragmentActivity host;
    private BasePayResult[] result;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> null);
        CashierFacade.getInstance().init(app, null, config);
        server = new CashierServer(app.getString(com.didi.global.fintech.cashier.ui.R.string.cashier_server_url)).start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        result = new BasePayResult[1];
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private void pay(String outTradeId, BasicPayment payment, CashierPayScene scene) {
        CashierParam param = new CashierParam();
        param.setOutTradeId(outTradeId);
        param.getExtraParams().put("default_payment", new ArrayList<>(Collections.singletonList(payment)));
        CashierFacade.getInstance().payForCashierResult(host, param, scene, new BasePayResultCallbackWithFailPayment() {
            @Override
            public void onPayResultBack(BasePayResult r) {
                result[0] = r;
            }
        });
    }

    /** The failure dialog that the presenter shows: its message, then its button. */
    private String clickFailureDialog() throws InterruptedException {
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("GlobalCashierSimpleDialog") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("GlobalCashierSimpleDialog");
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.requireView();
        String message = ((TextView) view.findViewById(com.didi.global.fintech.cashier.lib.ui.R.id.gc_dialog_message)).getText().toString();
        assertNull(result[0]);
        view.findViewById(com.didi.global.fintech.cashier.lib.ui.R.id.gc_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void aScheduledPaymentPrepaysWithTheCallersMethodAndIsPaidOnceConfirmed() throws Exception {
        server.addOrder("trade-s1");
        pay("trade-s1", new BasicPayment(150), CashierPayScene.SCHEDULE_PAY);

        CashierServer.Order order = server.order("trade-s1");
        idleUntil(() -> "pending".equals(order.status));
        assertEquals("pending", order.status);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertNull(result[0]);

        server.confirmByBank("trade-s1");
        idleUntil(() -> result[0] != null);
        assertEquals(1, result[0].getCode());
    }

    @Test
    public void aScheduledPaymentAskedForThePasswordPaysAgainWithItsToken() throws Exception {
        // The host's verifier (the password action's test's own) answers with "token-1".
        Field byService = ServiceRegistry.class.getDeclaredField("implementationsByService");
        byService.setAccessible(true);
        Map<?, ?> registry = (Map<?, ?>) byService.get(null);
        Object hostVerifiers = registry.remove(CertVerifier.class);
        Method register = ServiceRegistry.class.getDeclaredMethod("register", Class.class, Class.class, Callable.class);
        register.setAccessible(true);
        register.invoke(null, CertVerifier.class, HostVerifier.class, (Callable<HostVerifier>) () -> new HostVerifier());
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            server.addOrder("trade-s3");
            CashierServer.Order order = server.order("trade-s3");
            order.needsPassword = true;
            pay("trade-s3", new BasicPayment(150), CashierPayScene.SCHEDULE_PAY);

            idleUntil(() -> "pending".equals(order.status));
            assertEquals("token-1", order.passwordToken);
            server.confirmByBank("trade-s3");
            idleUntil(() -> result[0] != null);
            assertEquals(1, result[0].getCode());
        } finally {
            registry.remove(CertVerifier.class);
            if (hostVerifiers != null) {
                ((Map<Object, Object>) registry).put(CertVerifier.class, hostVerifiers);
            }
        }
    }

    @Test
    public void aFailedPaymentOrRequestIsShownAndEndsAsFailedWhenDismissed() throws Exception {
        // An open-banking method without a bank: the server fails the order, the pay status says so.
        server.addOrder("trade-s2");
        BasicPayment noBank = new BasicPayment(7);
        noBank.setExtraInfo(new Payment.ExtraInfo());
        pay("trade-s2", noBank, CashierPayScene.SCHEDULE_PAY);
        assertEquals("The bank or the CPF is missing", clickFailureDialog());
        assertEquals(3, result[0].getCode());

        // An order the server does not know: the prepay fails with the server's message.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        result[0] = null;
        pay("trade-unknown", new BasicPayment(150), CashierPayScene.SCHEDULE_PAY);
        assertEquals("order not found", clickFailureDialog());
        assertEquals(3, result[0].getCode());
    }

    @Test
    public void theDefaultSceneFailsAPrepayThatNoActionTakesOn() throws Exception {
        server.addOrder("trade-d1");
        // A Pix result left by an earlier payment is not this one's.
        if (PixActionManager.INSTANCE.getPayResult().getValue() != null) {
            PixActionManager.INSTANCE.getPayResult().getValue().getContentIfNotHandled();
        }
        pay("trade-d1", new BasicPayment(150), CashierPayScene.DEFAULT);
        idleUntil(() -> result[0] != null);
        assertEquals(3, result[0].getCode());
    }
}
