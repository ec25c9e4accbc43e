package activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.List;
import java.util.Set;

/**
 * The app's foreground state as the activity lifecycle drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManager2Test {

    @Test
    public void foregroundListenersHearTrueOnResumeAndFalseAfterThePause() {
        ReflectionHelpers.setStaticField(ActivityManager2.class, "instance", null);
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2 manager = ActivityManager2.getInstance();
        manager.register(RuntimeEnvironment.getApplication());
        List<Boolean> heard = new ArrayList<>();
        Set<ActivityManager2.ForegroundListener> listeners = ReflectionHelpers.getField(manager, "foregroundListeners");
        listeners.add(heard::add);

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of(true), heard);

        page.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(true, false), heard);
    }
}
