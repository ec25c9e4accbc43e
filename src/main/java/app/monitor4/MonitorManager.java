/*
 * Central point for event tracking, built as a lazily created singleton. `init` runs once with the
 * Application: it records the touch slop, registers a screen on/off receiver, and builds an
 * activity lifecycle tracker and a window-observer callback that wraps window callbacks with
 * `WindowCallbackProxy`. `startMonitoring` works only after `init` and also runs once: it
 * registers the tracker, attaches the callback and wraps windows already present. Three static
 * flags enforce the order init, then start, then dispatch. Listeners can be added only after
 * `init`, and they receive codes and `StateEvent`s only after monitoring has started.
 */
package app.monitor4;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.xiaojuchefu.prism.monitor.core.WindowObserver;
import com.xiaojuchefu.prism.monitor.event.ScreenObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import event.StateEvent;
import view.info.ValueLookup;
import view.info.ViewInfoProvider;
import view.info.ViewItemsProvider;
import view.info.ViewTextProvider;
import tracking.ActivityTracker;
import tracking.WindowCallbackProxy;
import windowcallback.WindowCallbackWrapper;

/**
 * 埋点管理器
 */
public class MonitorManager {
    /**
     * Volatile so that the double-checked locking in `getInstance` never hands another thread a
     * partly constructed object.
     */
    private static volatile MonitorManager instance = null;

    /**
     * One-shot gates: `init` sets `initialized` first and `windowHooked` last, and
     * `startMonitoring` sets `started`. None is ever reset to false, so neither step can run a
     * second time.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final AtomicBoolean windowHooked = new AtomicBoolean(false);
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private ActivityTracker activityCallbacks;
    private WindowObserver.b_2 windowObserverCallback;
    public Application application;
    /**
     * Stays -1 until `init` stores the scaled touch slop from the application's
     * `ViewConfiguration`.
     */
    public static int touchSlop = -1;
    /**
     * Kept in insertion order with duplicates allowed, so a listener added twice is called twice
     * per dispatch. Null entries are skipped during dispatch.
     */
    private List<EventListener> eventListeners = new ArrayList<>();
    private List<StateListener> stateListeners = new ArrayList<>();
    private ValueLookup hook;
    private ViewTextProvider recorder;
    private ViewInfoProvider reporter;
    private ViewItemsProvider policy;
    /**
     * Page values default to the empty string; the setters store whatever they receive, including
     * null.
     */
    private String pageName = "";// 页面名
    private String pageId = "";// 页面id
    private String pageUri = "";// 页面uri
    private boolean enabled; // 是否允许
    private long startTime;// 开始时间
    private boolean paused = false;

    private MonitorManager() {
    }

    /**
     * The null check outside the lock avoids synchronizing once the instance exists; the second
     * check inside stops two racing threads from each creating one.
     */
    public static MonitorManager getInstance() {
        if (instance == null) {
            synchronized (MonitorManager.class) {
                if (instance == null) {
                    instance = new MonitorManager();
                }
            }
        }
        return instance;
    }

    /**
     * Leaves null windows alone, and windows whose current callback is already a
     * `WindowCallbackWrapper`. Otherwise it replaces the callback with a new `WindowCallbackProxy`
     * built from the window.
     */
    private void hookWindow(Window window) {
        if (window == null) return;
        Window.Callback callback = window.getCallback();
        if (callback instanceof WindowCallbackWrapper) {
            return;
        }
        window.setCallback(new WindowCallbackProxy(window));
    }

    /**
     * A listener added before `init` is dropped, not queued, so registration must follow `init`.
     */
    public void addStateListener(StateListener stateListener) {
        if (!initialized.get()) return;
        stateListeners.add(stateListener);
    }

    public void addEventListener(EventListener eventListener) {
        if (!initialized.get()) return;
        eventListeners.add(eventListener);
    }

    /**
     * Returns the caller's default until a `ValueLookup` is set; for example
     * `getConfigOrDefault("k", "f", 3)` gives 3 with no hook.
     */
    public <T> T getConfigOrDefault(String key, String field, T value) {
        if (hook == null) return value;
        return hook.lookup(key, field, value);
    }

    /**
     * 初始化
     */
    public void init(Application application) {
        // `compareAndSet` lets only the first call through, so a later call with another
        // Application keeps the first one.
        if (!initialized.compareAndSet(false, true)) return;
        this.application = application;
        // Slop
        touchSlop = ViewConfiguration.get(application.getApplicationContext()).getScaledTouchSlop();
        // Screen
        ScreenObserver receiver = new ScreenObserver();
        // Covers both screen-on and screen-off broadcasts; the receiver is registered through
        // `ReceiverHook` on the application context.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ReceiverHook.registerReceiver(application.getApplicationContext(), receiver, filter);
        // Window
        com.xiaojuchefu.prism.monitor.core.a_2.a().c(application.getApplicationContext());
        // Lifecycle
        activityCallbacks = new ActivityTracker();
        // Window
        windowObserverCallback = new WindowObserver.b_2() {
            // The first callback method hands its window to `hookWindow`; the second does nothing.
            @Override
            public void a(Window window) {
                hookWindow(window);
            }

            @Override
            public void b(Window window) {
            }
        };
        // Set last, so `startMonitoring`, which checks this flag, cannot run before
        // `windowObserverCallback` exists, even though `initialized` is already true.
        windowHooked.set(true);
    }



    /**
     * 派发{@link StateEvent}事件
     */
    public void dispatchEvent(StateEvent event) {
        // Events are dropped before start. The loop reads `size()` on each pass, so a listener
        // added during dispatch is called in the same pass.
        if (!initialized.get() || !started.get()) return;
        for (int i = 0; i < eventListeners.size(); i++) {
            EventListener eventListener = eventListeners.get(i);
            if (eventListener != null) eventListener.onEvent(event);
        }
    }

    /**
     * 派发状态事件
     */
    public void dispatchState(int code) {
        if (!initialized.get() || !started.get()) return;
        for (int i = 0; i < stateListeners.size(); i++) {
            StateListener stateListener = stateListeners.get(i);
            if (stateListener != null) {
                stateListener.onEvent(code);
            }
        }
    }

    /**
     * Wraps the code in a new `StateEvent`, so it is subject to the same gating as
     * `dispatchEvent`.
     */
    public void dispatchEventCode(int code) {
        dispatchEvent(new StateEvent(code));
    }

    public void setHook(ValueLookup hook) {
        this.hook = hook;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Requires a finished `init`. It registers the lifecycle tracker, attaches the window callback
     * to the observer, then walks the views the observer already holds.
     */
    public void startMonitoring() {
        if (!initialized.get() || !windowHooked.get()) return;
        if (!started.compareAndSet(false, true)) return;
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        // Window
        WindowObserver windowObserver = com.xiaojuchefu.prism.monitor.core.a_2.a().b();
        windowObserver.c(windowObserverCallback);
        for (int i = 0; i < windowObserver.size(); i++) {
            View view = windowObserver.get(i);
            // The Window is read from a view tag. If it is absent, the view is passed to `d` and
            // the tag is read again; views that still have no Window are skipped.
            Window window = (Window) view.getTag(2131300791);
            if (window == null) {
                windowObserver.d(view);
                window = (Window) view.getTag(2131300791);
            }
            if (window == null) continue;
            Window.Callback callback = window.getCallback();
            if (callback instanceof WindowCallbackWrapper) continue;
            hookWindow(window);
        }
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageUri() {
        return pageUri;
    }

    public long getStartTime() {
        return startTime;
    }

    public ViewTextProvider getRecorder() {
        return recorder;
    }

    public ViewInfoProvider getReporter() {
        return reporter;
    }

    public ViewItemsProvider getPolicy() {
        return policy;
    }

    public boolean isStarted() {
        return started.get();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * `StateListener` receives the raw ints from `dispatchState`; `EventListener` receives
     * `StateEvent`s from `dispatchEvent` and `dispatchEventCode`.
     */
    public interface StateListener {
        void onEvent(int code);
    }

    public interface EventListener {
        void onEvent(StateEvent event);
    }
}
