package app.economy;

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
import app.tracking.TrackerProxy;

/**
 * The economy order push (key 232), as the registry hands it to the push parser: while the Flutter
 * trip picker is on (no downgrade), the native list's bus does not get it.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyOrderImplV2Test {

    public static class Receiver {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onEvent(EconomyOrderImplV2.EconomyOrderV2Event event) {
            messages.add(event.message);
        }
    }

    @Test
    public void whileTheFlutterTripPickerIsOnTheMessageIsNotPosted() {
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 232) {
                handler = each;
            }
        }
        assertNotNull(handler);
        assertEquals(true, TrackerProxy.getInstance().isActive());
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            handler.handle("{\"oid\":\"7\"}");
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
        assertEquals(0, receiver.messages.size());
    }
}
