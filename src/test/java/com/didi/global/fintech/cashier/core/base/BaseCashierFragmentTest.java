package com.didi.global.fintech.cashier.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData;
import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter;
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMultiVerifyActionCallback;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;
import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.google.gson.Gson;

import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.network.model.ThreedsError;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A cashier page reads its arguments, starts its presenter and hands the actions' outcomes to it. */
@RunWith(RobolectricTestRunner.class)
public class BaseCashierFragmentTest {

    static class Presenter implements IGlobalBizCashierPresenter, IGlobalCashierMultiVerifyActionCallback {
        CashierParam param;
        boolean bound;
        MultiVerifyResultData success;

        @Override public void init(CashierParam cashierParam) { param = cashierParam; }
        @Override public void onBind() { bound = param != null; }
        @Override public void omegaPasswordPopupSw(java.util.Map<String, ?> params) { }
        @Override public void omegaPasswordPopupYesCk(java.util.Map<String, ?> params) { }
        @Override public void onMultiVerifySuccess(MultiVerifyResultData data) { success = data; }
        @Override public void onMultiVerifyRiskControlFail(int code, String riskMessage) { }
        @Override public void onMultiVerifyRiskControlCancel(String type) { }
        @Override public void onMultiVerifyCvvCancel(ThreedsError error) { }
        @Override public void onMultiVerifyCybsCancel(ThreedsError error, ThreeDSFactory.ThreeDSModel model) { }
        @Override public void onMultiVerifyCybsFail(ThreedsErrorModel model, String type) { }
    }

    public static class Page extends BaseCashierFragment<Presenter> {
        final Presenter presenter = new Presenter();

        @Override public Presenter getPresenter() { return presenter; }
    }

    @Test
    public void theVerifyOutcomeReachesThePagesPresenter() {
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> null);
        CashierFacade.getInstance().init(RuntimeEnvironment.getApplication(), null, config);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        Bundle args = new Bundle();
        args.putSerializable(BaseCashierFragment.ARGS_PARAM, new CashierParam());
        args.putString(BaseCashierFragment.ARGS_UNIQUE_ID, "u1");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        assertTrue(page.presenter.bound);
        assertNull(page.presenter.success);

        CashierAction action = new Gson().fromJson("{\"action\":\"verify\",\"action_data\":"
                + "{\"session_id\":\"s2\",\"orchestration\":[\"result3Ds\"]}}", CashierAction.class);
        assertTrue(GlobalCashierActionsHandler.INSTANCE.handleAction(activity, page, page, action, null, "u1"));

        assertEquals("s2", page.presenter.success.getSessionId());
    }
}
