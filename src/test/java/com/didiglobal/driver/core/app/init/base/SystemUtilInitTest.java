package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.driver.sdk.DriverApplication;

import java.lang.reflect.Field;

import device.DeviceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SystemUtil start-up job hands the application to the system helper (screen size) and to the
 * device ids (this install's suuid, made once and kept).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemUtilInitTest {

    private static void forget(Class<?> holder, String name) throws Exception {
        // An earlier start in this process may have set the helper up already.
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void theJobGivesTheHelpersTheApplication() throws Exception {
        forget(SystemUtil.class, "appContext");
        forget(DeviceIds.class, "application");
        assertNull(DeviceIds.getSuuid());
        assertEquals(0, SystemUtil.getScreenWidth());

        new SystemUtilInit().init((DriverApplication) RuntimeEnvironment.getApplication());

        String suuid = DeviceIds.getSuuid();
        assertNotNull(suuid);
        assertEquals(suuid, DeviceIds.getSuuid());
        assertTrue(SystemUtil.getScreenWidth() > 0);
    }
}
