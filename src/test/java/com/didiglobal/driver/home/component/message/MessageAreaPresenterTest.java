package com.didiglobal.driver.home.component.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.didiglobal.driver.home.component.message.base.CardSlot;
import com.didiglobal.driver.home.component.message.base.MessageCardHost;
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ban.AirportMessage;
import app.ban.BanInfo;
import app.ban.BanMessage;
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

    @Before
    public void setUp() {
        forgetCards();
    }

    /**
     * The manager and its card controllers live as long as the app: forgets what a test left (a
     * left-queue card goes at the second ask) and resumes the controllers that a page paused.
     */
    public static void forgetCards() {
        MessageManager manager = MessageManager.getInstance();
        manager.setCardListener(null);
        for (CardSlot held : manager.getAllMessages()) {
            if (held instanceof TimedMessage) {
                manager.removeMessage(((TimedMessage) held).getUuid(), (TimedMessage) held);
            }
        }
        manager.clearCard(1);
        manager.clearCard(2);
        manager.clearCard(2);
        manager.notifyCards();
    }

    @After
    public void tearDown() {
        if (lifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            lifecycle().setCurrentState(Lifecycle.State.DESTROYED);
        }
        forgetCards();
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
        AirportPushSender.INSTANCE.sendAirportPush(2001, "{\"msg\":\"Queue 5\"}");
        assertEquals(2, host.current);
        TimedMessage later = message("Event at the stadium");
        MessageManager.getInstance().addMessage(later);

        // Resumed, the controllers with no card cleared their slots; paused, the airport card goes.
        host.takenDown.clear();
        lifecycle().setCurrentState(Lifecycle.State.STARTED);
        assertEquals(List.of(2), host.takenDown);
        assertEquals(0, host.current);

        lifecycle().setCurrentState(Lifecycle.State.RESUMED);
        assertSame(later, host.shown.get(host.shown.size() - 1));
        assertEquals(3, host.current);
    }

    @Test
    public void aBanThatCameWhileThePageWasPausedShowsWhenItResumesAndGoesWhenTheIndexHasNone() {
        MessageManager.getInstance().setCardListener(host);
        MessageAreaPresenter presenter = new MessageAreaPresenter(RuntimeEnvironment.getApplication());
        presenter.onResume(page);
        presenter.onPause(page);

        BanMessage ban = new BanMessage(new Gson().fromJson("{\"title\":\"Account on hold\"}", BanInfo.class));
        MessageManager.getInstance().addCard(ban);
        assertTrue(host.shown.isEmpty());

        presenter.onResume(page);
        assertSame(ban, host.shown.get(host.shown.size() - 1));
        assertEquals(1, host.current);

        // The next home index without ban info clears slot 1, as HomeMainPresenter does.
        MessageManager.getInstance().clearCard(1);
        assertEquals(0, host.current);
        assertFalse(MessageManager.getInstance().getAllMessages().contains(ban));
    }

    @Test
    public void aQueuePushShowsTheQueueTheServerAnswersAndALeftQueueCardGoesFiveSecondsAfterItShows() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/", exchange -> {
            // The queue's asks alone: other requests may reach this port (the app's server setting).
            if (exchange.getRequestURI().getPath().endsWith("dGetQueueList")) {
                asked.add(exchange.getRequestURI().getPath());
            }
            byte[] bytes = ("{\"errno\":0,\"data\":{\"list\":[{\"receive_level_name\":\"Economy\","
                    + "\"queue_info\":[{\"value\":\"4\"},{\"value\":\"30\"}]}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        MessageManager.getInstance().setCardListener(host);
        try {
            AirportPushSender.INSTANCE.sendAirportPush(2000, "{\"msg\":\"You are in the queue\"}");
            assertEquals(0, host.current);
            for (int i = 0; i < 400 && host.current == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertEquals(1, asked.size());
        AirportMessage queued = (AirportMessage) host.shown.get(host.shown.size() - 1);
        assertEquals("30", queued.getResponse().getData().getListData().get(0).getQueueInfo().get(1).getValue());

        AirportPushSender.INSTANCE.sendAirportPush(2001, "{\"msg\":\"You left the queue\"}");
        assertEquals(2001, ((AirportMessage) host.shown.get(host.shown.size() - 1)).getType());
        // The shown card asks to be cleared (AirportMessageCard does on a 2001): it stays 5 s.
        MessageManager.getInstance().clearCard(2);
        assertEquals(2, host.current);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, host.current);
        assertEquals(List.of(2), host.takenDown);
    }

    @Test
    public void aQueueListAnswering2202WithNoDataShowsTheLeftQueueCardAndStopsPolling() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/", exchange -> {
            // The queue's asks alone: other requests may reach this port (the app's server setting).
            if (exchange.getRequestURI().getPath().endsWith("dGetQueueList")) {
                asked.add(exchange.getRequestURI().getPath());
            }
            byte[] bytes = "{\"errno\":2202,\"errmsg\":\"not queued\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        MessageManager.getInstance().setCardListener(host);
        try {
            AirportPushSender.INSTANCE.sendAirportPush(2002, "{\"msg\":\"Queue moved\"}");
            for (int i = 0; i < 400 && host.current == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AirportMessage left = (AirportMessage) host.shown.get(host.shown.size() - 1);
            assertEquals(2001, left.getType());
            assertEquals("You are no longer in the airport queue", left.getPushData().getMsg());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop(0);
        }
        assertEquals(1, asked.size());
    }
}
