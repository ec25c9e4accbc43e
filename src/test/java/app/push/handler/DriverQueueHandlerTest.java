package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.didiglobal.driver.home.component.message.base.CardSlot;
import com.didiglobal.driver.home.component.message.base.MessageCardHost;
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ban.AirportMessage;
import app.push2.MessageHandler;
import app.services.ServiceLocator;

/**
 * The airport queue pushes (keys 2000 to 2002), as the registry hands them to the push parser: each
 * reaches the home page's message area as an airport card; a push that came while no area was
 * shown is shown again when one is created, and content that is no JSON object is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverQueueHandlerTest {

    static class Host implements MessageCardHost {
        final List<CardSlot> cards = new ArrayList<>();

        @Override
        public int getMaxCount() {
            return 1;
        }

        @Override
        public void setMaxCount(int count) {
        }

        @Override
        public int getCurrentCount() {
            return 0;
        }

        @Override
        public void addSlot(CardSlot slot) {
            cards.add(slot);
        }
    }

    @Before
    public void setUp() {
        // Resumes the card controllers that an earlier test's page left paused.
        MessageManager.getInstance().setCardListener(null);
        MessageManager.getInstance().notifyCards();
    }

    @After
    public void tearDown() {
        MessageManager.getInstance().setCardListener(null);
    }

    private static MessageHandler handler(int key) {
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == key) {
                return each;
            }
        }
        return null;
    }

    @Test
    public void aQueuePushShowsAnAirportCard() {
        Host host = new Host();
        MessageManager.getInstance().setCardListener(host);
        MessageHandler handler = handler(2001);
        assertNotNull(handler);

        handler.handle("{\"msg\":\"You are number 12 in the queue\",\"show_reason\":\"Terminal 2\"}");

        assertEquals(1, host.cards.size());
        AirportMessage card = (AirportMessage) host.cards.get(0);
        assertEquals(2, card.getSlot());
        assertEquals(2001, card.getType());
        assertEquals("You are number 12 in the queue", card.getPushData().getMsg());
        assertEquals("Terminal 2", card.getPushData().getReason());
    }

    @Test
    public void theLastPushIsShownAgainWhenTheMessageAreaComes() {
        handler(2001).handle("{\"msg\":\"You left the queue\",\"show_reason\":\"Out of the area\"}");
        handler(2002).handle("not json");

        Host host = new Host();
        MessageManager.getInstance().setCardListener(host);
        AirportPushSender.INSTANCE.recoverAirportPush();

        assertEquals(1, host.cards.size());
        AirportMessage card = (AirportMessage) host.cards.get(0);
        assertEquals(2001, card.getType());
        assertEquals("You left the queue", card.getPushData().getMsg());
    }
}
