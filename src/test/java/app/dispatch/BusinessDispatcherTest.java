package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The queue of business starts and stops that the navigation view hands to its dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDispatcherTest {

    @Test
    public void aStartWithoutListenerStillLetsTheNextRequestRun() {
        BusinessDispatcher dispatcher = new BusinessDispatcher(null);
        List<String> calls = new ArrayList<>();
        try {
            dispatcher.start(null);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(dispatcher.thread.getLooper()).idle();

            dispatcher.setIncomingScene(() -> calls.add("stopped"), null);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(List.of("stopped"), calls);
        } finally {
            dispatcher.destroy();
        }
    }
}
