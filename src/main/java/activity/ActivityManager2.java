/*
 * Tracks the app's activities through Application lifecycle callbacks, keeping a stack of weak
 * references so lookups never keep an activity alive. Started/stopped and resumed/paused counters
 * give two separate states, visible and resumed. Each change between none and some is sent to the
 * matching listener set. Going unresumed is reported only after a delayed check on the main
 * thread, and a resume within that delay cancels it. register attaches the callbacks, and nothing
 * is tracked before it; getInstance returns the one shared instance.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didichuxing.driver.sdk.DriverApplication;

import appstate.Context2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActivityManager2 {
    private static ActivityManager2 instance;
    /**
     * Oldest activity at index 0, newest at the top; created lazily by ensureStack, and holds each
     * activity at most once, compared by identity.
     */
    private Stack<WeakReference<Activity>> activityStack;
    /**
     * Last activity to resume; getCurrentActivity prefers it over the stack top while it is still
     * reachable.
     */
    private WeakReference<Activity> currentActivity;
    private Handler handler = null;
    /**
     * Incremented in onActivityStarted and compared with stoppedCount; e.g. 3 started and 2
     * stopped means one activity is visible.
     */
    private int createdCount = 0;
    private int stoppedCount = 0;
    /**
     * Compared with pausedCount: more resumes than pauses means some activity is resumed.
     */
    private int resumedCount = 0;
    private int pausedCount = 0;
    /**
     * HashSets, so a listener added twice is held once; dispatch order is unspecified.
     */
    private Set<VisibilityListener> visibilityListeners = new HashSet<>();
    private Set<ForegroundListener> foregroundListeners = new HashSet<>();
    private Set<StackEmptyListener> stackEmptyListeners = new HashSet<>();
    /**
     * Static, so the callbacks are attached at most once per process even if register is called
     * again.
     */
    private static boolean registered;
    /**
     * 监听Activity生命周期
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityPaused(final @NotNull Activity activity) {
            // Kept in step with the increment in onActivityResumed.
            DriverApplication.getInstance().activeCount--;
            // Read before pausedCount changes: true only if no activity was resumed even before
            // this pause, which the checker uses to skip a repeated dispatch.
            boolean needCheck = isInBackground();
            pausedCount++;
            // Posts the check 150 ms later instead of dispatching now, so a pause followed quickly
            // by the next activity's resume is not reported as leaving the foreground.
            backgroundChecker.schedule(needCheck);
        }

        @Override
        public void onActivityResumed(final @NotNull Activity activity) {
            DriverApplication.getInstance().activeCount++;
            currentActivity = new WeakReference<>(activity);
            // Cancels any pending background check, so switching between activities never
            // dispatches false.
            getHandler().removeCallbacks(backgroundChecker);
            // Foreground true is dispatched only on the step from none resumed to some: e.g.
            // resumed 3 and paused 3 gives needCheck true, and after the increment 4 > 3
            // dispatches.
            boolean needCheck = !hasResumedActivity();
            resumedCount++;
            if (needCheck && hasResumedActivity()) {
                dispatchForeground(true);
            }
        }


        @Override
        public void onActivityStarted(final @NotNull Activity activity) {
            // Same pattern for visibility: true is dispatched only when the started count first
            // exceeds the stopped count.
            boolean needCheck = !isForeground();
            createdCount++;
            if (needCheck && isForeground()) {
                dispatchVisibility(true);
            }

        }

        @Override
        public void onActivityStopped(final @NotNull Activity activity) {
            // False is dispatched only on the step where the stopped count catches up with the
            // started count, e.g. 2 started and 1 stopped becoming 2 and 2.
            boolean needCheck = !isBackground();
            stoppedCount++;
            if (needCheck && isBackground()) {
                dispatchVisibility(false);
                wasBackground = true;
            } else {
                wasBackground = false;
            }
        }

        @Override
        public void onActivityCreated(final @NotNull Activity activity, final @Nullable Bundle savedInstanceState) {
            pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(final @NotNull Activity activity) {
            popActivity(activity);
        }
    };
    /**
     * One shared runnable: each schedule overwrites its pendingState and posts it again, and
     * removeCallbacks in onActivityResumed drops every pending post of it.
     */
    private BackgroundChecker backgroundChecker = new BackgroundChecker();
    private boolean wasBackground = false;

    private ActivityManager2() {
    }

    /**
     * Listeners run under this instance's lock, on the thread delivering the event, which is the
     * main thread for lifecycle callbacks and for the checker.
     */
    private synchronized void dispatchForeground(boolean foreground) {
        for (ForegroundListener foregroundListener : foregroundListeners) {
            foregroundListener.onForegroundChanged(foreground);
        }
    }

    /**
     * 分发页面可见性事件
     *
     * @param visibility true - 处于可见状态, false - 处于不可见状态
     */
    private synchronized void dispatchVisibility(boolean visibility) {
        for (VisibilityListener visibilityListener : visibilityListeners) {
            visibilityListener.onVisibilityChanged(visibility);
        }
        // Only the visible transition is forwarded to Context2; becoming invisible notifies the
        // listeners alone.
        if (visibility) {
            Context2.getInstance().onForeground();
        }
    }

    /**
     * 压入Activity
     *
     * @param activity activity
     */
    private synchronized void pushActivity(Activity activity) {
        Log.i("ActivityManager", "当前入栈activity ===>>>" + activity.getClass().getSimpleName());
        ensureStack();
        WeakReference<Activity> reference = findReference(activity);
        // Activities already present are skipped, so a repeated create callback for the same
        // instance adds no second entry.
        if (reference == null) {
            activityStack.add(new WeakReference<>(activity));
        }
    }

    private synchronized void popActivity(Activity activity) {
        Log.i("ActivityManager", "当前出栈activity ===>>>" + activity.getClass().getSimpleName());
        ensureStack();
        // The removal inside the loop is followed by break, so the iterator is not used after the
        // change. Entries whose activity was collected are skipped, not removed.
        for (WeakReference<Activity> reference : activityStack) {
            if (reference != null && reference.get() != null) {
                if (reference.get() == activity) {
                    activityStack.remove(reference);
                    break;
                }
            }
        }
        // Fires on every pop that leaves the stack empty, including a pop of an activity that was
        // not found in an already empty stack.
        if (activityStack.isEmpty()) {
            for (StackEmptyListener stackEmptyListener : stackEmptyListeners) {
                stackEmptyListener.onEmpty();
            }
        }
    }

    /**
     * 确保堆栈已被初始化
     */
    private void ensureStack() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    /**
     * 通过Activity找到WeakReference
     *
     * @param activity activity
     * @return null - 未找到
     */
    private WeakReference<Activity> findReference(Activity activity) {
        ensureStack();
        for (WeakReference<Activity> reference : activityStack) {
            if (reference.get() != null) {
                if (reference.get() == activity) {
                    return reference;
                }
            }
        }
        return null;
    }

    /**
     * 通过Activity的Class查找
     *
     * @param clazz clazz
     * @return null - 未找到
     */
    private WeakReference<Activity> findReferenceByClass(Class<? extends Activity> clazz) {
        ensureStack();
        for (WeakReference<Activity> reference : activityStack) {
            if (reference.get() != null) {
                // Uses exact class equality, so a subclass of clazz does not match; the first
                // match from the bottom, the oldest instance, is returned.
                if (reference.get().getClass().equals(clazz)) {
                    return reference;
                }
            }
        }
        return null;
    }

    /**
     * The live activity of the given class in the stack; null when there is none.
     */
    public synchronized Activity findActivity(Class<? extends Activity> clazz) {
        WeakReference<Activity> reference = findReferenceByClass(clazz);
        return reference == null ? null : reference.get();
    }

    public static ActivityManager2 getInstance() {
        // Locks on the class, so concurrent first calls create only one instance.
        synchronized (ActivityManager2.class) {
            if (instance == null) {
                instance = new ActivityManager2();
            }
            return instance;
        }
    }

    /**
     * 主线程上的handler
     */
    private Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so the background checker runs on the main thread whoever
            // schedules it.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 获取堆栈顶部的Activity
     */
    public synchronized Activity getTopActivity() {
        ensureStack();
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }

        WeakReference<Activity> reference = activityStack.lastElement();
        if (reference != null) {
            Activity activity = reference.get();
            // A stale top (collected, finishing or destroyed) is dropped, and the lookup is
            // retried through getCurrentActivity. That returns the last resumed activity if it is
            // still reachable, or else calls back here to check the next entry. E.g. stack [A, B]
            // with B finishing and no current activity: B is removed and A is returned.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activityStack.remove(reference);
                return getCurrentActivity();
            } else {
                return reference.get();
            }
        }

        return null;
    }

    public synchronized void addStackEmptyListener(@NonNull StackEmptyListener stackEmptyListener) {
        if (!stackEmptyListeners.contains(stackEmptyListener)) {
            stackEmptyListeners.add(stackEmptyListener);
        }
    }

    /**
     * Not synchronized itself; when the weak reference is empty it falls back to the synchronized
     * getTopActivity, and it may return an activity that is already finishing.
     */
    public Activity getCurrentActivity() {
        if ((currentActivity != null) && (currentActivity.get() != null)) {
            return currentActivity.get();
        }
        return getTopActivity();
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            WeakReference<Activity> reference = findReference(activity);
            if (reference != null) {
                if (reference.get() != null) {
                    // The entry is removed right away, so the later destroy callback finds nothing
                    // to pop; popActivity still notifies empty listeners if the stack is empty
                    // then.
                    reference.get().finish();
                }
                activityStack.remove(reference);
            }
        }
    }

    /**
     * Builds the activity anew (its page reloads).
     */
    public void recreate(Activity activity) {
        activity.recreate();
    }

    /**
     * 通过Activity的Class查找存在的Activity实例
     *
     * @param clazz clazz
     * @return null - 没找到
     */
    public Activity getActivityByClass(Class<? extends Activity> clazz) {
        // Same lookup as findActivity, but without taking this instance's lock.
        WeakReference<Activity> reference = findReferenceByClass(clazz);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * 注册App的生命周期入口
     *
     * @param application application
     */
    public synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            // Counters start from zero at this point, so activities started before registration
            // are never counted.
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 获取页面可见性
     *
     * @return true - 有可见的Activity, false - 没有可见的Activity
     */
    public boolean isForeground() {
        return createdCount > stoppedCount;
    }

    /**
     * Based on the resumed/paused counts, unlike isBackground, which uses the started/stopped
     * counts; during an activity switch the two can differ.
     */
    public boolean isInBackground() {
        return !hasResumedActivity();
    }

    public boolean hasResumedActivity() {
        return resumedCount > pausedCount;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public interface StackEmptyListener {
        void onEmpty();
    }

    private class BackgroundChecker implements Runnable {
        private boolean pendingState = false;

        public void schedule(boolean pendingState) {
            this.pendingState = pendingState;
            getHandler().postDelayed(this, 150L);
        }

        @Override
        public void run() {
            // Dispatches false when the app stays unresumed after the delay; pendingState true
            // means it already was, so nothing is repeated.
            if (!pendingState && isInBackground()) {
                dispatchForeground(false);
            }
        }
    }
}
