package com.didi.global.fintech.cashier.core.action.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData;
import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMultiVerifyActionCallback;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.network.model.ThreedsError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cashier's "verify" action runs its steps one after another and tells the page the outcome. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierMultiVerifyActionHandlerTest {

    public static class Host extends FragmentActivity implements IGlobalCashierMultiVerifyActionCallback {
        MultiVerifyResultData success;
        Integer failCode;

        @Override public void onMultiVerifySuccess(MultiVerifyResultData data) { success = data; }
        @Override public void onMultiVerifyRiskControlFail(int code, String riskMessage) { failCode = code; }
        @Override public void onMultiVerifyRiskControlCancel(String type) { }
        @Override public void onMultiVerifyCvvCancel(ThreedsError error) { }
        @Override public void onMultiVerifyCybsCancel(ThreedsError error, ThreeDSFactory.ThreeDSModel model) { }
        @Override public void onMultiVerifyCybsFail(ThreedsErrorModel model, String type) { }
    }

    /** The host app hands the cashier its session values at start (only the uid matters here). */
    @Before
    public void initCashier() {
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class},
                (proxy, method, args) -> "getUid".equals(method.getName()) ? "u1" : null);
        CashierFacade.getInstance().init(RuntimeEnvironment.getApplication(), null, config);
    }

    private static CashierAction action(String data) {
        return new Gson().fromJson("{\"action\":\"verify\",\"action_data\":" + data + "}", CashierAction.class);
    }

    private static boolean handle(Host host, CashierAction action) {
        return GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, null, "u1");
    }

    @Test
    public void stepsWithNothingToCheckPassAndTheSharedResultReachesThePage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CashierAction action = action("{\"session_id\":\"s1\",\"orchestration\":[\"atoDomain\",\"result3Ds\"],"
                + "\"result3Ds\":{\"channelNameOf3ds\":\"adyen\"}}");

        assertTrue(handle(host, action));

        assertEquals("s1", host.success.getSessionId());
        assertSame(action.getActionData().getResult3DS(), host.success.getResult3DS());
    }

    @Test
    public void aFailedStepStopsTheChainAndIsReported() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CashierAction action = action("{\"session_id\":\"s1\",\"orchestration\":[\"unionpayVerify\",\"result3Ds\"],"
                + "\"unionpayVerify\":{\"verifyType\":1,\"extra_info\":{}}}");

        assertTrue(handle(host, action));

        assertEquals(Integer.valueOf(-1), host.failCode);
        assertNull(host.success);
    }

    @Test
    public void anActionWithoutKnownStepsIsNotClaimed() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertFalse(handle(host, action("{\"orchestration\":[]}")));
        assertFalse(handle(host, action("{\"orchestration\":[\"no_such_step\"]}")));
        assertNull(host.success);
    }
}
