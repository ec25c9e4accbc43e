package com.didi.global.fintech.cashier.threeds.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierThreeDSActionCallback;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest;
import com.didi.global.fintech.cashier.model.net.response.GlobalCashierAdyen3DSModel;
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import global.didi.pay.threeds.R;
import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.network.model.ThreedsError;
import global.didi.pay.threeds.stubserver.ThreeDSServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cashier's "three_ds_v2" action runs the card's Cybs 3DS check and tells the page the outcome. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashier3DSV2ActionHandlerTest {

    public static class Host extends FragmentActivity implements IGlobalCashierThreeDSActionCallback {
        PrepayRequest.ThreeDSV2 success;
        String transId;
        ThreedsErrorModel failure;
        String failType;

        @Override public void onThreeDSCancel(ThreedsError error, ThreeDSFactory.ThreeDSModel model) { }
        @Override public void onThreeDSFailed(ThreedsErrorModel model, String type) { failure = model; failType = type; }
        @Override public void onAdyenThreeDSSuccess(GlobalCashierAdyen3DSModel data) { }
        @Override public void onCybsThreeDSSuccess(PrepayRequest.ThreeDSV2 data, String ucid) { success = data; transId = ucid; }
    }

    private ThreeDSServer server;

    @Before
    public void start() throws Exception {
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class},
                (proxy, method, args) -> "getUid".equals(method.getName()) ? "u1" : null);
        CashierFacade.getInstance().init(RuntimeEnvironment.getApplication(), null, config);
        server = new ThreeDSServer(RuntimeEnvironment.getApplication().getString(R.string.threeds_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static boolean handle(Host host, String data) {
        CashierAction action = new Gson().fromJson("{\"action\":\"three_ds_v2\",\"action_data\":" + data + "}", CashierAction.class);
        return GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, null, "u1");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardThatPassesHandsTheIssuersResultToThePage() throws Exception {
        server.addSession("s-ok", null);
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertTrue(handle(host, "{\"result3Ds\":{\"sessionId\":\"s-ok\",\"channelNameOf3ds\":\"cybersource\"}}"));
        await(() -> host.success != null || host.failure != null);

        assertNull(host.failure);
        assertEquals("s-ok", host.success.getSession_id());
        assertEquals("05", host.success.getEci());
        assertNotNull(host.success.getCavv());
        assertNotNull(host.transId);
    }

    @Test
    public void anUnknownSessionFailsAsThreeDSV2AndAnActionWithoutSessionIsNotClaimed() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertFalse(handle(host, "{}"));
        assertTrue(handle(host, "{\"result3Ds\":{\"sessionId\":\"s-none\",\"channelNameOf3ds\":\"cybersource\"}}"));
        await(() -> host.success != null || host.failure != null);

        assertNull(host.success);
        assertEquals(ThreeDSServer.ERR_SESSION, host.failure.getErrCode());
        assertEquals("three_ds_v2", host.failType);
    }
}
