package com.didi.global.fintech.cashier.soda.spi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.response.BasicPayment;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;
import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.cashier.user.model.CashierResult;
import com.didi.global.fintech.cashier.user.model.CashierResultViewModel;
import com.didi.global.fintech.cashier.user.spi.ISodaCashierProcessor;
import com.didi.global.fintech.stubserver.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.services.ServiceLocator;

/**
 * The Soda cashier that the service registry holds: a payment's outcome reaches the paying
 * activity's result model; the pay-method page, which the cashier does not open here, ends for
 * its listener as left without paying.
 */
@RunWith(RobolectricTestRunner.class)
public class SodaCashierProcessorTest {

    private CashierServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> null);
        CashierFacade.getInstance().init(app, null, config);
        server = new CashierServer(app.getString(com.didi.global.fintech.cashier.ui.R.string.cashier_server_url)).start();
        // A Pix result left by an earlier payment is not this one's.
        if (PixActionManager.INSTANCE.getPayResult().getValue() != null) {
            PixActionManager.INSTANCE.getPayResult().getValue().getContentIfNotHandled();
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPaymentsOutcomeReachesTheActivitysResultModel() throws Exception {
        ISodaCashierProcessor soda = ServiceLocator.load(ISodaCashierProcessor.class).getFirst();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashierParam param = new CashierParam();
        param.setOutTradeId("trade-unknown");
        param.getExtraParams().put("default_payment", new ArrayList<>(Collections.singletonList(new BasicPayment(150))));

        soda.pay(host, param);
        CashierResultViewModel results = new ViewModelProvider(host).get(CashierResultViewModel.class);
        for (int i = 0; i < 300 && results.getResultV1().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The server does not know the order: the payment failed.
        assertEquals(3, results.getResultV1().getValue().getContentIfNotHandled().getStatus());

        CashierResult[] left = new CashierResult[1];
        soda.go2PayMethodSelPage(host, param, r -> left[0] = r);
        assertEquals(2, left[0].getStatus());
    }
}
