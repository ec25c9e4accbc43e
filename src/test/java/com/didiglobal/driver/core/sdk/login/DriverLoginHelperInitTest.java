package com.didiglobal.driver.core.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.CityIdUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import map.nav.NavSetter;
import session.DriverSession;

/**
 * The application's start initialises the sign-in (DriverLoginHelper.init, from the lifecycle
 * listener's onCreate): the sign-in SDK gets its options and the install's analytics id comes from
 * the registered BundleDispatcher. The country then comes from the sign-in, else the located one,
 * else the app locale's, without asking the sign-in again.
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

    @Test
    public void theCountryIsTheSignInsElseTheLocatedOrTheLocalesOne() {
        String pushed = DriverSession.getInstance().getCurrentCountryCode();
        try {
            DriverSession.getInstance().setEndName(null);
            String located = CityIdUtil.getInstance().getLocationCountry();
            String expected = located.isEmpty() ? LanguageManager.getInstance().getLocale().getCountry() : located;
            assertEquals(expected, CountryInfo.getInstance().getCountryCode());

            NavSetter.setEndName("MX");
            assertEquals("MX", CountryInfo.getInstance().getCountryCode());
        } finally {
            DriverSession.getInstance().setEndName(pushed);
        }
    }
}
