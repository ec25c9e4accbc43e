/*
 * Counts activity lifecycle callbacks in static fields to decide the foreground state: the app
 * counts as foreground while resumes outnumber pauses. register must be called with the
 * Application for any count to move. A resume cancels any pending background check in
 * ForegroundTracker and sets foreground on a background-to-foreground transition. A pause
 * schedules a delayed check that may set background. When the number of live created activities
 * drops to zero, TrackerRegistry is notified.
 */
package app.util6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.group.TrackerRegistry;

public class ActivityLifecycleTracker {

    private static int startCount;
    private static int stopCount;
    private static int resumeCount;
    private static int pauseCount;

    static int incrementStartCount() {
        return ++startCount;
    }

    /**
     * 通过 Activity onResume/onPause 的调用次数来判断应用是否处于后台
     */
    public static boolean isBackground() {
        return !isForeground();
    }

    public static boolean isForeground() {
        return resumeCount > pauseCount;
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

        private int createdCount = 0;

        @Override
        public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
            createdCount ++;
        }

        @Override
        public void onActivityStarted(@NotNull Activity activity) {
            incrementStartCount();
        }

        @Override
        public void onActivityResumed(@NotNull Activity activity) {
            // Cancelling first stops a check scheduled by the previous pause from marking the app
            // background during a quick switch, for example when A pauses and B resumes within 150
            // ms.
            ForegroundTracker.getInstance().cancelCheck();

            // The state is sampled before the increment, so only a resume that lifts resumeCount
            // above an equal pauseCount calls setForeground(true).
            boolean wasBackground = ActivityLifecycleTracker.isBackground();

            resumeCount++;

            // 如果当前是从后台切到前台的话, 立即触发
            if (wasBackground && ActivityLifecycleTracker.isForeground()) {
                ForegroundTracker.getInstance().setForeground(true);
            }
        }

        @Override
        public void onActivityPaused(@NotNull Activity activity) {
            // The state before the increment goes to the delayed check, which skips the background
            // switch when the app was already background.
            boolean wasBackground = ActivityLifecycleTracker.isBackground();

            pauseCount++;

            ForegroundTracker.getInstance().scheduleCheck(wasBackground);
        }

        @Override
        public void onActivityStopped(@NotNull Activity activity) {
            stopCount++;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Only activities created after register are counted, and TrackerRegistry is told when
            // that count reaches exactly zero.
            createdCount --;
            if (createdCount == 0) {
                TrackerRegistry.getInstance().onAllActivitiesDestroyed();
            }
        }
    };
}
