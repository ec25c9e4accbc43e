package com.didiglobal.unipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.theme.ThemeType;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didichuxing.driver.sdk.DriverApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.init.WalletInit;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import unipay.UniPayApiProxy;

/**
 * The wallet's start job sets the cashier up through the unified pay component; a page's pay call
 * reaches the cashier, which takes no payment here, and its wallet call opens the wallet home.
 */
@RunWith(RobolectricTestRunner.class)
public class UniPayModuleTest {

    @Test
    public void theStartJobSetsTheCashierUpAndAPayCallReachesIt() throws Exception {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        InitJob wallet = null;
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof WalletInit) {
                wallet = job;
            }
        }
        wallet.init(app);
        assertSame(app, CashierFacade.instance.getApplication());
        assertEquals(ThemeType.THEME_GLOBAL_DRIVER, CashierFacade.instance.getTheme());

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        List<Object> answers = new ArrayList<>();
        JSONObject order = new JSONObject().put("sign", "s").put("bizContent", "{}").put("out_trade_id", "t1");
        UniPayApiProxy.getInstance().startUniPayActivity(page.get(), order, values -> answers.add(values[0]));
        assertEquals(List.of(Activity.RESULT_CANCELED), answers);

        UniPayApiProxy.getInstance().startWalletActivity(page.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.didi.payment.wallet.global.wallet.view.view.home.v4.WalletSideV4Activity",
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        page.pause().stop().destroy();
    }
}
