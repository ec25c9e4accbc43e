package com.didi.velvebex.business.triprecording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A trip recording: starting tells the callbacks and shows the time recorded as HH:MM:SS, a second
 * start while recording keeps the first session's callback, and stopping tells every callback.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRecordingManagerTest {

    private static class Events implements RecordingCallback {
        final List<String> seen = new ArrayList<>();

        @Override public void onStart() { seen.add("start"); }
        @Override public void onPause() { seen.add("pause"); }
        @Override public void onResume() { seen.add("resume"); }
        @Override public void onStop() { seen.add("stop"); }
        @Override public void onError(int error) { seen.add("error " + error); }
    }

    @Test
    public void recordsShowsTheTimeAndStops() {
        TripRecordingManager manager = TripRecordingManager.Companion.getInstance();
        Events primary = new Events();
        Events other = new Events();
        Events late = new Events();
        List<String> times = new ArrayList<>();
        TimeListener timeListener = times::add;
        manager.addCallback(other);
        manager.addTimeListener(timeListener);
        try {
            manager.start("order-1", primary);
            manager.start("order-2", late);
            assertTrue(manager.isRecording());

            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3723));
            assertEquals("01:02:03", times.get(times.size() - 1));
            assertEquals("00:00:01", times.get(0));

            manager.stop();
            assertFalse(manager.isRecording());
            assertEquals(List.of("start", "stop"), primary.seen);
            assertEquals(List.of("start", "stop"), other.seen);
            assertTrue(late.seen.isEmpty());
        } finally {
            manager.stop();
            manager.removeCallback(other);
            manager.removeTimeListener(timeListener);
        }
    }
}
