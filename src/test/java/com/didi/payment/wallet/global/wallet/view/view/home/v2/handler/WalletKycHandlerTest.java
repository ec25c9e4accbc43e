package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterFacade;

/** The wallet's KYC status route goes on to the common sign-up route with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class WalletKycHandlerTest {

    @Test
    public void theKycStatusRouteGoesToTheCommonSignUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        RouterFacade.build("globalonetravel://one/kyc_status?source=4").start(activity, r -> result[0] = r);

        assertEquals("globalonetravel://one/kyc_common", result[0].getRequest().getUri().toString());
        assertEquals("4", result[0].getRequest().getString("source"));
    }
}
