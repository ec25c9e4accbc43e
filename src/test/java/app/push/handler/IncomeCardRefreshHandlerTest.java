package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.didiglobal.driver.home.component.incomecard.topsheet.FlagPair;

import io.flutter.plugin.common.BinaryMessenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.broadcast.EventBridge;
import app.push2.MessageHandler;
import app.services.ServiceLocator;

/**
 * The income-card push (key 322), as the registry hands it to the push parser: the native income
 * card and the Flutter pages (through the event channel's messenger) are told to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeCardRefreshHandlerTest {

    public static class Card {
        final List<FlagPair> refreshes = new ArrayList<>();

        @Subscribe
        public void onRefresh(FlagPair flags) {
            refreshes.add(flags);
        }
    }

    @Test
    public void thePushAsksTheIncomeCardToRefresh() {
        Card card = new Card();
        EventBus.getDefault().register(card);
        List<String> sent = new ArrayList<>();
        EventBridge.INSTANCE.setMessenger(new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                send(channel, message, null);
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                byte[] bytes = new byte[message.remaining()];
                message.duplicate().get(bytes);
                sent.add(new String(bytes, StandardCharsets.ISO_8859_1));
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        });
        try {
            MessageHandler handler = null;
            for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
                if (each.key() == 322) {
                    handler = each;
                }
            }
            assertNotNull(handler);
            handler.handle("{}");

            assertEquals(1, card.refreshes.size());
            assertFalse(card.refreshes.get(0).getFirst());
            assertTrue(card.refreshes.get(0).getSecond());
            assertEquals(1, sent.size());
            assertTrue(sent.get(0).contains("income_card_refresh"));
        } finally {
            EventBus.getDefault().unregister(card);
            EventBridge.INSTANCE.setMessenger(null);
        }
    }
}
