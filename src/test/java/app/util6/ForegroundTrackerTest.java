package app.util6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {

    @Test
    public void listenersHearForegroundOnOpenAndBackgroundAfterLeaving() {
        // Counts and the tracker are process-wide; start from no activity shown.
        ReflectionHelpers.setStaticField(ActivityLifecycleTracker.class, "resumeCount", 0);
        ReflectionHelpers.setStaticField(ActivityLifecycleTracker.class, "pauseCount", 0);
        ReflectionHelpers.setStaticField(ForegroundTracker.class, "instance", null);
        List<Boolean> heard = new ArrayList<>();
        ForegroundTracker.getInstance().addListener(heard::add);
        ActivityLifecycleTracker.register((Application) RuntimeEnvironment.getApplication());

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        page.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(Arrays.asList(true, false), heard);
    }
}
