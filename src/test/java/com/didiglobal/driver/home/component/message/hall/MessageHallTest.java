package com.didiglobal.driver.home.component.message.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.home.component.message.view.R;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;
import com.didiglobal.driver.home.component.message.card.MessageCardView;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;
import com.didiglobal.driver.home.component.message.view.AirportMessageCard;
import com.didiglobal.driver.home.component.message.view.CommonMessageCard;
import com.didiglobal.driver.home.component.message.view.NoticeListView;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ban.TimedMessage;
import driver.home.menu.MessageCardEnterEvent;
import driver.home.menu.MotionEventHolder;
import homeroot.HomeRootComponent;
import push.message.PushMessage;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The home page's message card and hall, as the home root makes them under the message area: with
 * an airport push and a notice held, a tap on the home card opens the hall, which shows both cards;
 * a tap outside its list closes it and hands the cards back to the home card.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHallTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    public static class CardRecorder {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onCard(MessageCardEnterEvent event) {
            events.add(event);
        }
    }

    private Object oldBus;
    private TimedMessage notice;

    private static Object swapDefaultBus(Object bus) throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, bus);
        return old;
    }

    @Before
    public void setUp() throws Exception {
        // Home presenters that earlier tests' pages left registered hear the default bus too.
        oldBus = swapDefaultBus(null);
    }

    @After
    public void tearDown() throws Exception {
        MessageManager.getInstance().setCardListener(null);
        MessageManager.getInstance().clearCard(2);
        if (notice != null) {
            MessageManager.getInstance().removeMessage(notice.getUuid(), notice);
        }
        swapDefaultBus(oldBus);
    }

    @Test
    public void aTapOnTheHomeCardOpensTheHallAndATapOutsideClosesIt() throws Exception {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        activity.setContentView((View) root.createView());
        MessageHallView hall = find((View) root.createView(), MessageHallView.class);
        assertNotNull(hall);
        assertEquals(View.GONE, hall.getVisibility());

        // A queue push shows its card once the back end (this machine, port 8092) answers the queue.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = "{\"errno\":0,\"data\":{\"list\":[]}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            AirportPushSender.INSTANCE.sendAirportPush(2000, "{\"msg\":\"Queue open at T2\"}");
            for (int i = 0; i < 400 && find((View) root.createView(), AirportMessageCard.class) == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        PushMessage push = new PushMessage();
        push.setMsgId("m1");
        push.setTitle("Road closed");
        push.setText("Take the ring road");
        notice = new TimedMessage(5, 300, push);
        MessageManager.getInstance().addMessage(notice);
        CardRecorder recorder = new CardRecorder();
        EventBus.getDefault().register(recorder);

        MessageCardView home = find((View) root.createView(), MessageCardView.class);
        assertEquals(View.VISIBLE, home.getVisibility());
        find(home, AirportMessageCard.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.VISIBLE, hall.getVisibility());
        AirportMessageCard airport = find(hall, AirportMessageCard.class);
        assertEquals("Queue open at T2", ((TextView) airport.findViewById(R.id.title)).getText().toString());
        CommonMessageCard card = find(hall, CommonMessageCard.class);
        assertEquals("Take the ring road", card.content.getText().toString());

        long now = SystemClock.uptimeMillis();
        EventBus.getDefault().post(new MotionEventHolder(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)));
        assertEquals(View.GONE, hall.getVisibility());
        assertEquals(1, recorder.events.size());
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals("Take the ring road", find(home, CommonMessageCard.class).content.getText().toString());
        EventBus.getDefault().unregister(recorder);
        root.release();
    }

    @Test
    public void closingTwoNoticesOneAfterTheOtherTakesBothOffTheList() {
        FragmentActivity activity = pages.open();
        boolean[] emptied = {false};
        NoticeListView list = new NoticeListView(activity, () -> {
            emptied[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        List<TimedMessage> notices = new ArrayList<>();
        for (String text : Arrays.asList("Road closed", "Fuel discount")) {
            PushMessage push = new PushMessage();
            push.setMsgId(text);
            push.setText(text);
            notices.add(new TimedMessage(5, 300, push));
        }
        list.setData(notices);
        ViewGroup cards = list.findViewById(R.id.hall_messages_list);
        ((CommonMessageCard) cards.getChildAt(0)).close.performClick();
        ((CommonMessageCard) cards.getChildAt(1)).close.performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, cards.getChildCount());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(emptied[0]);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
