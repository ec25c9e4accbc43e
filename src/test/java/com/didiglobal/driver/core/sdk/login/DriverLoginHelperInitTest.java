package com.didiglobal.driver.core.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.driver.proxy.AppInfo2;

/**
 * The application's start initialises the sign-in (DriverLoginHelper.init, from the lifecycle
 * listener's onCreate): the sign-in SDK gets its options and the install's analytics id comes from
 * the registered BundleDispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLoginHelperInitTest {

    @Test
    public void theStartInitialisesTheSignIn() {
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(loginsdk.DriverSession.getOptions());
        assertEquals(AppInfo2.getInstance().getTerminalId(), loginsdk.DriverSession.getOptions().terminalId);
        String id = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getAppInstanceId().getResult();
        assertEquals(id, ImConfigPreferences.getInstance().getFirebaseAnalyticsId());
    }
}
