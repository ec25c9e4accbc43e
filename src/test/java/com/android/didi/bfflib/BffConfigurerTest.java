package com.android.didi.bfflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.driver.proxy.UserInfoFacade;
import app.net.BffConfigurer;

import logging.LogSink;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The start's Bff set-up: the gateway of this machine, calls in order, and the common parameters with the security environment tag. */
@RunWith(RobolectricTestRunner.class)
public class BffConfigurerTest {

    @Test
    public void configureSetsTheGatewayAndTheCommonParameters() throws Exception {
        BffConfigurer.configure();
        Bff.BffConfig config = Bff.getBffConfig();
        assertNotNull(config.hostAddr);
        assertEquals(UserInfoFacade.getInstance().getHostAddr(), config.hostAddr);
        assertFalse(config.concurrent);

        Map<String, Object> common = config.generator.generateParams();
        assertEquals(2, common.get("biz_type"));
        assertEquals("2", common.get("data_type"));
        assertEquals("android", ((JSONObject) common.get("device_info")).getString("osType"));
        // The environment tag is fetched in the background on the first call and sent from then on.
        long deadline = System.currentTimeMillis() + 5000;
        while (common.get("wsgenv") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            common = config.generator.generateParams();
        }
        assertEquals(LogSink.query("http://cloud/net"), common.get("wsgenv"));
        assertNotNull(common.get("wsgenv"));
    }
}
