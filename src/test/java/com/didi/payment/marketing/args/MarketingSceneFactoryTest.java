package com.didi.payment.marketing.args;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A marketing scene's id comes from the service registered under the scene's alias, for the country. */
@RunWith(RobolectricTestRunner.class)
public class MarketingSceneFactoryTest {

    @Test
    public void eachSceneAndCountryHasItsOwnId() {
        assertEquals("343598157534", MarketingSceneFactory.obtainSceneId("wallet_home_scene", "BR"));
        assertEquals("343597894785", MarketingSceneFactory.obtainSceneId("wallet_home_scene", "MX"));
        assertEquals("349634534247", MarketingSceneFactory.obtainSceneId("wallet_pix_home_scene", "BR"));
        assertEquals("", MarketingSceneFactory.obtainSceneId("wallet_home_scene", "CL"));
    }
}
