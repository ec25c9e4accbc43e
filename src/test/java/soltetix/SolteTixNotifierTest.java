package soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.time.Duration;

import app.galmedor.SolteTixResumer;
import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;
import iz.OrderCache;

/**
 * A broadcast order that arrives while the app is in the background shows the lock-screen
 * notification and waits to be resumed; when its wait time runs out the notification and the
 * cached order go away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SolteTixNotifierTest {

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        OrderCache.clear();
        SolteTixResumer.getInstance().setPending(null, null);
    }

    @Test
    public void backgroundOrderIsNotifiedUntilItsWaitTimeEnds() {
        SolteTix order = new SolteTix();
        order.mOid = "oid-7";
        order.mPushToken = "push-7";
        order.mTWait = 5;
        OrderCache.setCachedValue(order);
        NotificationManager manager = (NotificationManager) DriverApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        assertTrue(SolteTixNotifier.getInstance().startSolteTixNotification(0, new Intent()));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shadowOf(manager).getNotification(20001));
        assertEquals("oid-7", SolteTixResumer.getInstance().getPendingModel().getOrder().mOid);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(manager).getNotification(20001));
        assertNull(OrderCache.getCachedValue());
    }

    @Test
    public void cancelUnlessShownBeforeAnyStartCancelsThePendingOrder() throws Exception {
        Constructor<SolteTixNotifier> constructor = SolteTixNotifier.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SolteTixNotifier notifier = constructor.newInstance();
        SolteTixResumer.getInstance().setPending(null, new Intent());

        assertTrue(notifier.cancelUnlessShown(Boolean.TRUE));
        assertFalse(SolteTixResumer.getInstance().clearPending());
    }

    @Test
    public void noOrderInTheCacheShowsNothing() {
        assertFalse(SolteTixNotifier.getInstance().startSolteTixNotification(0, new Intent()));
    }
}
