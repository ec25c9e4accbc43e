package soltetix.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A cancel event reaches every observer registered when it is sent, even when an observer is
 * added while the event is being delivered.
 */
public class OrderGrabDispatcherTest {

    @Test
    public void observerAddedDuringNotificationDoesNotBreakDelivery() throws Exception {
        Constructor<OrderGrabDispatcher> constructor = OrderGrabDispatcher.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        final OrderGrabDispatcher dispatcher = constructor.newInstance();
        final List<String> received = new ArrayList<>();
        final SolteTixListener late = oid -> received.add("late:" + oid);
        dispatcher.addObserver(oid -> {
            received.add("first:" + oid);
            dispatcher.addObserver(late);
        });

        dispatcher.notifyObservers("oid-1");
        dispatcher.notifyObservers("oid-2");

        assertEquals(3, received.size());
        assertEquals("first:oid-1", received.get(0));
        assertEquals("first:oid-2", received.get(1));
        assertEquals("late:oid-2", received.get(2));
    }
}
