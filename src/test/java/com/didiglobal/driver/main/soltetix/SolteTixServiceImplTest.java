package com.didiglobal.driver.main.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.router.RouterFacade;
import broadorderapi.SolteTixService;

/**
 * The broadcast-order service that the service registry hands out shares its broadcast window
 * with the manager that the order pages use.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixServiceImplTest {

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(FlutterSolteTixManager.class, "sInstance", null);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(FlutterSolteTixManager.class, "sInstance", null);
    }

    @Test
    public void registryServiceMarksAndResetsTheManagersBroadcastWindow() {
        SolteTixService service = RouterFacade.getServiceLoader(SolteTixService.class).get();
        assertEquals(SolteTixServiceImpl.class, service.getClass());

        assertTrue(service.isBroadTimedOut());
        service.markBroadTime();
        assertFalse(FlutterSolteTixManager.getInstance().isBroadTimedOut());
        assertFalse(service.isBroadTimedOut());

        service.resetBroadTimestamp("test");
        assertTrue(FlutterSolteTixManager.getInstance().isBroadTimedOut());
    }
}
