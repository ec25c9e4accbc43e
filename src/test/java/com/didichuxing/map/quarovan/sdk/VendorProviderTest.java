package com.didichuxing.map.quarovan.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.didi.common.map.MapVendor;
import com.didi.map.sdk.quarovan.MapNavModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.services.ServiceLocator;
import maprouterapi.VendorApi;
import session.DriverSession;

/**
 * The vendor service the registry hands out answers with the device's map vendor and sets the
 * navigator model to match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VendorProviderTest {

    @Test
    public void registeredVendorServiceGivesTheDeviceVendor() {
        VendorApi api = ServiceLocator.of(VendorApi.class).getFirst();

        assertEquals(MapVendor.GOOGLE, api.getVendor(RuntimeEnvironment.getApplication()));
        assertEquals(MapNavModel.GMap_GNav, DriverSession.getInstance().getNavModel());
    }
}
