package omega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** Tracked events carry the global attributes and those that the host's getters give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyValueStoreTest {

    @After
    public void clear() {
        KeyValueStore.removeGlobalKV("pub_bizid");
        KeyValueStore.setGetUid(null);
    }

    @Test
    public void anEventCarriesTheGlobalAndTheDriversAttributes() {
        // The logger's settings outlive each test's application: print the events this test reads.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).s(false).p());
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        KeyValueStore.putGlobalKV("pub_bizid", 260);
        KeyValueStore.setGetUid(new OmegaConfig.UidGetter() {
            @Override
            public String getUid() {
                return "d42";
            }
        });

        OmegaSDKAdapter.trackEvent("gd_home_sw", Collections.singletonMap("tab", "income"));

        // An earlier test's start work in the background may log its own events too: this one is looked up.
        String line = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
            if (log.msg.startsWith("gd_home_sw ")) {
                line = log.msg;
            }
        }
        assertTrue(line, line.startsWith("gd_home_sw "));
        assertTrue(line, line.contains("pub_bizid=260") && line.contains("uid=d42") && line.contains("tab=income"));
        assertTrue(OmegaConfig.IS_INIT);
        String id = KeyValueStore.getOmegaId();
        assertNotNull(id);
        assertEquals(id, KeyValueStore.getOmegaIdSafety());
    }
}
