package com.didiglobal.driver.gsui.valmerex;

import static org.junit.Assert.assertEquals;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the verification SDK gets from the driver app: the driver id and ticket, the ticket sent
 * as "" when missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ValmeRexParamsProviderTest {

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
