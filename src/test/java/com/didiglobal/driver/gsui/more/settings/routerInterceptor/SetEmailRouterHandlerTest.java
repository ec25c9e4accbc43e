package com.didiglobal.driver.gsui.more.settings.routerInterceptor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.router.RouterFacade;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

/**
 * The e-mail link of the account settings, started through the route table: it hands the change
 * to the sign-in service, and a change that is closed signs nobody out.
 */
@RunWith(RobolectricTestRunner.class)
public class SetEmailRouterHandlerTest {

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theEmailLinkStartsTheSignInServicesEmailChange() {
        // The sign-in service's log lines go to logcat only, where the test reads them.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).s(false).p());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://setting/email").start(activity);

        assertTrue(logged("start update email!"));
        assertFalse(logged("update email success"));
    }
}
