package com.didiglobal.driver.sdk.zeus.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.router.RouterFacade;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The tracking route undriver://zeus/track, started as the program's pages start it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackHandlerTest {

    @Test
    public void trackRouteSendsTheEventWithItsParamsAndNothingWithoutAnEventId() {
        // The events are read back from logcat, where the app's logger is told to print them.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).p());
        ShadowLog.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", "banner");

        RouterFacade.getRouter("undriver://zeus/track")
                .putExtra("event_id", "gd_banner_ck")
                .putExtra("event_params", params)
                .start(RuntimeEnvironment.getApplication());
        RouterFacade.getRouter("undriver://zeus/track").putExtra("event_id", "")
                .start(RuntimeEnvironment.getApplication());

        // An earlier test's start work in the background may log its own events too: the route's
        // are counted, the named one and one without a name (its line starts with " host=").
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("gd_banner_ck") || item.msg.startsWith(" host=")) {
                sent.add(item.msg);
            }
        }
        assertEquals(1, sent.size());
        String line = sent.get(0);
        assertTrue(line, line.startsWith("gd_banner_ck") && line.contains("from=banner"));
    }
}
