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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.driver.proxy.AppInfo2;
import app.flutter.bridge.CalraTroPlugin;
import certification.CertManager;
import certification.CertParams;
import device.DeviceIds;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import omegaevent.OmegaEvent;

/**
 * The application's lifecycle listener, registered for the start, starts the verification SDK with
 * the app's ids and hands the analytics store's page events to the collect log; it installs the
 * DVM bridge, whose handler answers Dart's calls with the app's strings.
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

    @Test
    public void theStartsDvmBridgeAnswersDartWithTheAppsStrings() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new CalraTroPlugin());
        final List<Object> answers = new ArrayList<>();
        new MethodChannel(engine.getDartExecutor().dartSide(), "driver_dvm_bridge_api").invokeMethod(
                "localizedStringsFor", Arrays.asList("app_region", "no_such_string"), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answers.add(result);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        answers.add("error " + code);
                    }

                    @Override
                    public void notImplemented() {
                        answers.add("notImplemented");
                    }
                });
        Map<String, String> strings = new HashMap<>();
        strings.put("app_region", "latin");
        strings.put("no_such_string", "no_such_string");
        assertEquals(Collections.singletonList(strings), answers);
        engine.destroy();
    }
}
