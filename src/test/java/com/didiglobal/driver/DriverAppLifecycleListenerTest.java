package com.didiglobal.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.omega.sdk.analysis.OmegaEventHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import app.driver.proxy.AppInfo2;
import certification.CertManager;
import certification.CertParams;
import device.DeviceIds;
import omegaevent.OmegaEvent;

/**
 * The application's lifecycle listener, registered for the start, starts the verification SDK with
 * the app's ids and hands the analytics store's page events to the collect log.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAppLifecycleListenerTest {

    @Test
    public void theStartSetsUpTheVerificationSdkAndListensToPageEvents() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        CertParams params = CertManager.INSTANCE.getParams();
        assertNotNull(params);
        assertEquals(String.valueOf(AppInfo2.getInstance().getTerminalId()).replace("null", ""), params.getTerminalId());
        assertEquals(String.valueOf(DeviceIds.getDeviceId()).replace("null", ""), params.getDeviceId());

        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        OmegaEventHub.dispatch(new OmegaEvent("OMGPageResume", Collections.singletonMap("pn", "a.b.HomeActivity")));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lambo")) {
            logged |= item.msg.contains("1001 enter_HomeActivity");
        }
        assertTrue(String.valueOf(ShadowLog.getLogsForTag("Lambo")), logged);
    }
}
