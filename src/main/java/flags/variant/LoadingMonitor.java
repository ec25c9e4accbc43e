/*
 * Entry point that routes map-loading events to three kinds of per-type reporters: LoadingReporter
 * variants for onLoadingStart and onLoadingEnd, RpLoadingReporter counters for the record calls
 * and onRpFailure, and ElementLoadingReporter timers for the element calls. Start calls create a
 * reporter on demand; end calls copy the shared naviType and orderType into it before it reports.
 * Most entry points return silently when not on the main thread. reset pauses whatever reporters
 * exist for a type.
 */
package flags.variant;

import android.os.Looper;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Performance monitor for map loading
 */
public class LoadingMonitor {
    private static final LoadingMonitor INSTANCE = new LoadingMonitor();

    /**
     * Scanned linearly by type; holds at most one entry per type because getLoader returns an
     * existing match before adding.
     */
    private final List<LoadingReporter> loaders = new ArrayList<>();
    /**
     * Both are filled on first use and keyed by type, one reporter per type for the process
     * lifetime.
     */
    private final HashMap<Integer, RpLoadingReporter> counters = new HashMap<>();
    private final HashMap<Integer, ElementLoadingReporter> timers = new HashMap<>();

    /**
     * Shared by every reporter and copied in at each end call, so a change applies from the next
     * report on.
     */
    private int naviType = 0;
    private int orderType = -1;

    private RpLoadingReporter getCounter(int type) {
        RpLoadingReporter loader = counters.get(type);
        if (null == loader) {
            loader = new RpLoadingReporter(type);
            counters.put(type, loader);
        }
        return loader;
    }

    /**
     * @param create true to create new one when none exists
     */
    private LoadingReporter getLoader(int type, boolean create) {
        for (LoadingReporter loader : loaders) {
            if (loader.getType() == type) {
                return loader;
            }
        }

        if (create) {
            LoadingReporter loader;
            // Types 1 to 3 get FlagOnVariant, every other type FlagOffVariant.
            if (type == 1 || type == 2 || type == 3) {
                loader = new FlagOnVariant(type);
            } else {
                loader = new FlagOffVariant(type);
            }
            loaders.add(loader);
            return loader;
        }

        return null;
    }

    private ElementLoadingReporter getTimer(int type) {
        ElementLoadingReporter loader = timers.get(type);
        if (null == loader) {
            loader = new ElementLoadingReporter(type);
            timers.put(type, loader);
        }
        return loader;
    }

    @UiThread
    public void reset(int type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        // Only pauses reporters that already exist; none is created here.
        LoadingReporter loader = getLoader(type, false);
        if (null != loader) {
            loader.pause();
        }
        RpLoadingReporter counter = counters.get(type);
        if (null != counter) {
            counter.pause();
        }
        ElementLoadingReporter timer = timers.get(type);
        if (null != timer) {
            timer.pause();
        }
    }

    /**
     * 统计Rp失败次数
     */
    public void onRpFailure(int type) {
        // Unlike the record calls, this neither creates a counter nor checks the thread; failures
        // for a type with no counter are dropped.
        RpLoadingReporter counter = counters.get(type);
        if (null != counter) {
            counter.onRpFail();
        }
    }

    /**
     * 记录入口并开启崩溃监听，仅对 type 14 生效
     */
    public void onElementEntrance(int type, int entrance) {
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (type != 14) {
            return;
        }

        // Creates the type 14 timer if needed so crash monitoring can start before any element is
        // recorded.
        ElementLoadingReporter reporter = getTimer(type);
        reporter.setEntrance(entrance);
        reporter.startCrashMonitor(); // 开启故障的监听与检测
    }

    /**
     * 设置 draw_overlay 标志（仅 type 15 上报）
     */
    @UiThread
    public void setMonitorFlag(int type, boolean enable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        // Creates the timer if absent; the flag stays until that timer's next report or reset
        // clears it.
        ElementLoadingReporter reporter = getTimer(type);
        reporter.setDrawOverlay(enable);
    }

    /**
     * 标记某个元素开始时间
     */
    @UiThread
    public void onElementStart(int type, int entrance, int element) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        ElementLoadingReporter reporter = getTimer(type);
        reporter.setEntrance(entrance);
        reporter.recordStart(element);
    }


    /**
     * @see #onElementFinished
     */
    @UiThread
    public void onElementStop(int type, int entrance, int element) {
        // Passing reason -1 leaves any reason set earlier untouched, because setReasonCode ignores
        // negatives.
        onElementFinished(type, entrance, element, -1);
    }

    /**
     * 标记某个元素结束时间
     */
    @UiThread
    public void onElementFinished(int type, int page, int element, int reason) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        ElementLoadingReporter reporter = getTimer(type);
        // Context is set before recordEnd because recordEnd may report immediately.
        reporter.setPage(page);
        reporter.setNaviType(naviType);
        reporter.setOrderType(orderType);
        reporter.setReasonCode(reason);
        reporter.recordEnd(element);
    }

    @UiThread
    public void onLoadingStart(int type, int entrance) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        // Always creates the loader, whereas onLoadingEnd and reset only look it up, so an end
        // without a prior start reports nothing.
        LoadingReporter loader = getLoader(type, true);
        if (null != loader) {
            loader.setEntrance(entrance);
            loader.start();
        }
    }

    /**
     * 标记某个Record元素开始时间
     */
    @UiThread
    public void onRecordStart(int type, int entrance, int element) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        // Each start overwrites the entrance, so the last entrance before the report wins.
        RpLoadingReporter reporter = getCounter(type);
        reporter.setEntrance(entrance);
        reporter.recordStart(element);
    }

    @UiThread
    public void onLoadingEnd(int type, int page) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        LoadingReporter loader = getLoader(type, false);
        if (null != loader) {
            loader.setPage(page);
            loader.setNaviType(naviType);
            loader.setOrderType(orderType);
            loader.report();
        }
    }

    @UiThread
    public void onRecordEnd(int type, int page, int element) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        RpLoadingReporter reporter = getCounter(type);
        reporter.setPage(page);
        reporter.setNaviType(naviType);
        reporter.setOrderType(orderType);
        reporter.recordEnd(element);
    }

    public static LoadingMonitor getInstance() {
        return INSTANCE;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
