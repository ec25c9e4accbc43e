package com.didi.beatles.im.api.url;

import static org.junit.Assert.assertEquals;

import com.didiglobal.driver.core.sdk.im.IMApiUrlGlobal;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.services.ServiceRegistry;

/** The messaging hosts are answered by the driver app's own registered implementation. */
@RunWith(RobolectricTestRunner.class)
public class IMBaseUrlAdminTest {

    @Test
    public void theRegistryHandsTheGlobalHostsForTheAdminServer() {
        assertEquals(Collections.singleton(IMApiUrlGlobal.class),
                ServiceRegistry.getImplementations(IMBaseUrlAdmin.class));
    }
}
