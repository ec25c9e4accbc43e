package com.didiglobal.driver.home.component.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.didiglobal.driver.home.component.message.base.CardSlot;
import com.didiglobal.driver.home.component.message.base.MessageCardHost;
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ban.AirportMessage;
import app.ban.TimedMessage;
import push.message.PushMessage;

/**
 * The home page's message area, its presenter observing the page's lifecycle as HomeComponent
 * attaches it: created, it hands on the last airport push; resumed, the card host gets the
 * highest card held; paused, a shown card that is no longer the highest is taken down.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAreaPresenterTest {

    /** A card host showing one card, as the home page's message card does. */
    private static class OneCardHost implements MessageCardHost {
        final List<CardSlot> shown = new ArrayList<>();
        final List<Integer> takenDown = new ArrayList<>();
        int current;

        @Override
        public int getMaxCount() {
            return 1;
        }

        @Override
        public void setMaxCount(int type) {
            takenDown.add(type);
            if (current == type) {
                current = 0;
            }
        }

        @Override
        public int getCurrentCount() {
            return current;
        }

        @Override
        public void addSlot(@NonNull CardSlot slot) {
            shown.add(slot);
            current = slot.getSlot();
        }
    }

    private final OneCardHost host = new OneCardHost();
    private final LifecycleOwner page = new LifecycleOwner() {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    /** Each message made here is newer than any made before. */
    private static long clock = Long.MAX_VALUE / 2;

    private static TimedMessage message(String title) {
        PushMessage push = new PushMessage();
        push.setTitle(title);
        return new TimedMessage(5, 300, push, ++clock);
    }

    private LifecycleRegistry lifecycle() {
        return (LifecycleRegistry) page.getLifecycle();
    }

    @After
    public void tearDown() {
        lifecycle().setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Test
    public void createdItRecoversTheAirportPushAndResumedItShowsTheNewestMessage() {
        AirportPushSender.INSTANCE.sendAirportPush(2001, "{\"msg\":\"Queue 12\",\"show_reason\":\"airport\"}");
        TimedMessage newest = message("Rain ahead");
        MessageManager.getInstance().addMessage(newest);
        MessageManager.getInstance().setCardListener(host);
        MessageAreaPresenter presenter = new MessageAreaPresenter(RuntimeEnvironment.getApplication());
        lifecycle().addObserver(presenter);

        lifecycle().setCurrentState(Lifecycle.State.CREATED);
        assertEquals(1, host.shown.size());
        assertEquals("Queue 12", ((AirportMessage) host.shown.get(0)).getPushData().getMsg());

        lifecycle().setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(2, host.shown.size());
        assertSame(newest, host.shown.get(1));

        // Paused with the newest message shown, nothing is taken down; destroyed, the host is let go.
        lifecycle().setCurrentState(Lifecycle.State.STARTED);
        assertTrue(host.takenDown.isEmpty());
        lifecycle().setCurrentState(Lifecycle.State.DESTROYED);
        AirportPushSender.INSTANCE.sendAirportPush(2002, "{\"msg\":\"Queue 3\"}");
        assertEquals(2, host.shown.size());
    }

    @Test
    public void aMessageThatCameWhileAnAirportCardShowedReplacesItAfterPauseAndResume() {
        MessageManager.getInstance().setCardListener(host);
        MessageAreaPresenter presenter = new MessageAreaPresenter(RuntimeEnvironment.getApplication());
        lifecycle().addObserver(presenter);
        lifecycle().setCurrentState(Lifecycle.State.RESUMED);
        AirportPushSender.INSTANCE.sendAirportPush(2000, "{\"msg\":\"Queue 5\"}");
        assertEquals(2, host.current);
        TimedMessage later = message("Event at the stadium");
        MessageManager.getInstance().addMessage(later);

        lifecycle().setCurrentState(Lifecycle.State.STARTED);
        assertEquals(List.of(2), host.takenDown);
        assertEquals(0, host.current);

        lifecycle().setCurrentState(Lifecycle.State.RESUMED);
        assertSame(later, host.shown.get(host.shown.size() - 1));
        assertEquals(3, host.current);
    }
}
