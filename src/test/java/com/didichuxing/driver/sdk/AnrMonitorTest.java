package com.didichuxing.driver.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Deferred start-up tasks: each posted task runs once, whether the main thread reaches it or a
 * flush runs it early, and tasks can still be posted after a flush.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrMonitorTest {

    @Test
    public void eachTaskRunsOnceAndPostingGoesOnAfterAFlush() {
        AnrMonitor monitor = new AnrMonitor();
        List<String> runs = new ArrayList<>();

        monitor.postTask(() -> runs.add("first"));
        shadowOf(Looper.getMainLooper()).idle();
        monitor.flushPendingTasks();
        monitor.postTask(() -> runs.add("second"));
        monitor.flushPendingTasks();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("first", "second"), runs);
    }
}
