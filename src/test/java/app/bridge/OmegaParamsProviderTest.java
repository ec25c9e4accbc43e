package app.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didiglobal.driver.util.OmegaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import pay.SettingsProxy;

/**
 * The home's analytics events take the home parameters from the registry's settings source
 * (OmegaParamsProvider, through SettingsProxy).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OmegaParamsProviderTest {

    @Test
    public void theHomeViewEventCarriesTheHomeParameters() {
        // The logger's settings outlive each test's application: print the events this test reads.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).s(false).p());

        OmegaUtil.trackHomeView(42L);

        // An earlier test's start work in the background may log its own events too: this one is looked up.
        String line = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
            if (log.msg.startsWith("gd_home_view_sw ")) {
                line = log.msg;
            }
        }
        assertTrue(line, line.startsWith("gd_home_view_sw "));
        assertTrue(line, line.contains("pub_page=home") && line.contains("home_version=2") && line.contains("driver_id=42"));
        assertTrue(SettingsProxy.getInstance().isSettingsLoaded());
    }
}
