package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.omega.DriverStatusManager;
import app.proxy.OrderStateManager;
import app.push2.MessageHandler;
import app.router.RouterFacade;
import app.services.ServiceLocator;
import appcontext.AppContextHolder;

/**
 * The forced offline push (key 160): once the driver listens with no order under way, the end-off
 * state that the end-off route set is reset and, in the background, the message is notified; while
 * the driver does not listen it is tried again every 500 ms, three times at most.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceOfflineHandlerTest {

    @After
    public void tearDown() {
        DriverStatusManager.getInstance().setListenMode(false);
    }

    private static MessageHandler handler() {
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == 160) {
                return candidate;
            }
        }
        return null;
    }

    private static List<Notification> notificationsAfterWaiting(int atLeast) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(manager).getAllNotifications().size() < atLeast && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void theEndOffStateIsResetAndTheMessageNotified() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        RouterFacade.build("unidriver://business/endoff").start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OrderStateManager.getInstance().isState(1));
        MessageHandler forceOffline = handler();
        assertNotNull(forceOffline);

        DriverStatusManager.getInstance().setListenMode(true);
        forceOffline.handle("{\"title\":\"Offline\",\"content\":\"You were taken offline\"}");

        assertTrue(OrderStateManager.getInstance().isState(0));
        List<Notification> posted = notificationsAfterWaiting(1);
        assertEquals(1, posted.size());
        assertEquals("You were taken offline", posted.get(0).tickerText.toString());
    }

    @Test
    public void whileNotListeningItIsTriedThreeTimesMoreThenDropped() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        MessageHandler forceOffline = handler();

        forceOffline.handle("{\"content\":\"too late\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        forceOffline.handle("{\"content\":\"in time\"}");
        DriverStatusManager.getInstance().setListenMode(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        List<Notification> posted = notificationsAfterWaiting(1);
        assertEquals(1, posted.size());
        assertEquals("in time", posted.get(0).tickerText.toString());
    }
}
