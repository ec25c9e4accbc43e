package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.router.RouterFacade;

/** The wallet's KYC status route goes on to the common sign-up route with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class WalletKycHandlerTest {

    @Test
    public void theKycStatusRouteGoesToTheCommonSignUp() throws Exception {
        // The sign-up handler drops a sign-up within two seconds of the last one, by the clock that each test starts again.
        java.lang.reflect.Field last = com.didi.payment.kycservice.kyc.SignUpHandler.class.getDeclaredField("lastExecTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        RouterFacade.build("globalonetravel://one/kyc_status?source=4").start(activity, r -> result[0] = r);
        // The common sign-up route holds the request until the wallet server answers where it leads.
        for (int i = 0; i < 250 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        assertEquals("globalonetravel://one/kyc_common", result[0].getRequest().getUri().toString());
        assertEquals("4", result[0].getRequest().getString("source"));
    }
}
