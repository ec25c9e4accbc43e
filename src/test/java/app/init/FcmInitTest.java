package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.fcm.OutAppPushComingEvent;
import push.PushCenter;

/**
 * The FCM job sets up the push SDK at application create: a push that carries a system message
 * reaches the app as an out-of-app push event, with its title and an id.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmInitTest {

    private OutAppPushComingEvent received;

    @Subscribe
    public void onPush(OutAppPushComingEvent event) {
        received = event;
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aSystemPushReachesTheAppAsAnEvent() throws Exception {
        new FcmInit().init(null);
        EventBus.getDefault().register(this);
        Map<String, String> extra = new HashMap<>();
        extra.put("payload", "{\"GulfstreamDriverSysPush\":{\"portalType\":3,\"category\":\"notice\"}}");

        PushCenter.getInstance().onMessageReceived("Weekly bonus", "You earned it", extra);

        assertNotNull(received);
        assertEquals("Weekly bonus", received.getFcmMsgBody().getString("title"));
        assertEquals("notice", received.getFcmMsgBody().getString("category"));
        assertEquals(23, received.getFcmMsgBody().getString("push_id").length());
    }
}
