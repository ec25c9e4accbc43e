package com.didichuxing.map.quarovan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.map.sdk.quarovan.MapNavModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import map.nav.NavModelChecker;
import session.DriverSession;

/**
 * The map vendor choice: with no experiment on, the driver gets Google's map and navigator, and
 * the session's navigator model follows; a map that has no vendor yet sets the empty model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCapabilityTest {

    @Test
    public void noExperimentGivesGoogleAndEmptyMapGivesEmptyModel() {
        assertEquals(MapVendor.GOOGLE, DeviceCapability.getMapVendor());
        assertTrue(NavModelChecker.isGMapGNav());
        assertFalse(DeviceCapability.isNavEnabled());

        MapView view = new MapView(RuntimeEnvironment.getApplication());
        view.init(MapVendor.Empty);
        DeviceCapability.syncNavModel(view.getMap());
        assertEquals(MapNavModel.EMPTY, DriverSession.getInstance().getNavModel());
    }
}
