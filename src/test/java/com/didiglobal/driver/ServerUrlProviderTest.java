package com.didiglobal.driver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.driver.proxy.UserInfoFacade;

/**
 * The requests' base addresses reach their callers through UserInfoFacade from the registered
 * ServerUrlProvider: the back end on this machine (server_base_url), or the fixed ones it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerUrlProviderTest {

    @Test
    public void facadeGivesTheRegisteredAddresses() {
        UserInfoFacade urls = UserInfoFacade.getInstance();

        assertEquals("http://localhost:8092/", urls.getUserName());
        assertEquals("http://localhost:8092/", urls.getLicense());
        assertEquals("localhost", urls.getToken());
        assertEquals(8092, urls.getUserType());
        assertEquals("https://api-sec.ridehail.example/sec/risk-gateway/common/", urls.getCompany());
    }
}
