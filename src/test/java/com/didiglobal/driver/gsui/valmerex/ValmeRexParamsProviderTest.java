package com.didiglobal.driver.gsui.valmerex;

import static org.junit.Assert.assertEquals;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import storage.prefs.PrefsManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the verification SDK gets from the driver app: the location's time-zone offset, with an
 * offset that is no number sent as 0, and the driver id and ticket, sent as "" when missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ValmeRexParamsProviderTest {

    @Test
    public void theOffsetComesFromTheLocationAndABadOneIsZero() {
        PrefsManager.forName("city_id_config").putString("location_utc_offset", "-180");
        assertEquals(-180, ValmeRexParamsProvider.INSTANCE.getTimeZoneOffset(RuntimeEnvironment.getApplication()));

        PrefsManager.forName("city_id_config").putString("location_utc_offset", "-3.5");
        assertEquals(0, ValmeRexParamsProvider.INSTANCE.getTimeZoneOffset(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theCommonParamsCarryTheDriverAndAnEmptyTicketWhenSignedOut() {
        ImConfigPreferences.getInstance().setDriverId("7001");
        Map<String, Object> params = ValmeRexParamsProvider.INSTANCE.getCommonParams();
        assertEquals("7001", params.get("driver_id"));
        assertEquals("", params.get("ticket"));

        ImConfigPreferences.getInstance().setDriverTicket("tk-1");
        assertEquals("tk-1", ValmeRexParamsProvider.INSTANCE.getCommonParams().get("ticket"));
    }
}
