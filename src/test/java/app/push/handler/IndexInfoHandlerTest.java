package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.push2.MessageHandler;
import app.services.ServiceLocator;
import map.settings.IndexInfoItemHolder;

/**
 * The driver-ban push (key 170), as the registry hands it to the push parser: its ban info is posted
 * on the EventBus, marked as coming from the push; an empty push posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexInfoHandlerTest {

    public static class Listener {
        final List<IndexInfoItemHolder> heard = new ArrayList<>();

        @Subscribe
        public void onInfo(IndexInfoItemHolder holder) {
            heard.add(holder);
        }
    }

    @Test
    public void theBanInfoIsPostedAsThePushBroughtIt() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            MessageHandler handler = null;
            for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
                if (each.key() == 170) {
                    handler = each;
                }
            }
            assertNotNull(handler);
            handler.handle("{\"status\":1,\"reason\":\"Documents expired\",\"end_lock_time\":\"18:00\",\"source\":5}");
            handler.handle(null);
            handler.handle("");

            assertEquals(1, listener.heard.size());
            assertEquals(1, listener.heard.get(0).statusInfo.status);
            assertEquals("Documents expired", listener.heard.get(0).statusInfo.reason);
            assertEquals("18:00", listener.heard.get(0).statusInfo.end_lock_time);
            assertEquals(0, listener.heard.get(0).statusInfo.source);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
