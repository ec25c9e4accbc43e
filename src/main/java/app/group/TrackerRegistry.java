package app.group;

import android.os.Handler;
import android.os.Looper;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util6.ActivityLifecycleTracker;

/**
 * Where the monitor's trace events go ({@link #getTracker()}). Until {@link #start} each event is
 * sent to the analytics adapter at once; once started (the experiment's group upload), events are
 * kept in groups, the network events apart from the others, and a group is sent when it is full,
 * when the interval runs out (the foreground or the background one), on {@link Tracker#flush} and
 * when the last activity is destroyed. With double run every event is also sent at once.
 */
public class TrackerRegistry {

    private static final TrackerRegistry INSTANCE = new TrackerRegistry();

    private final Tracker tracker = new Tracker();
    private final List<Object[]> core = new ArrayList<>();
    private final List<Object[]> net = new ArrayList<>();
    private Handler handler;
    private boolean started;
    private long foregroundInterval;
    private long backgroundInterval;
    private int coreMaxSize;
    private int netMaxSize;
    private boolean doubleRun;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendGroups();
            schedule();
        }
    };

    public static TrackerRegistry getInstance() {
        return INSTANCE;
    }

    public static Tracker getTracker() {
        return INSTANCE.tracker;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        handler = new Handler(Looper.getMainLooper());
        schedule();
    }

    public synchronized void setForegroundInterval(long interval) {
        foregroundInterval = interval;
    }

    public synchronized void setBackgroundInterval(long interval) {
        backgroundInterval = interval;
    }

    public synchronized void setCoreMaxSize(int size) {
        coreMaxSize = size;
    }

    public synchronized void setNetMaxSize(int size) {
        netMaxSize = size;
    }

    public synchronized void setDoubleRun(boolean doubleRun) {
        this.doubleRun = doubleRun;
    }

    public void onAllActivitiesDestroyed() {
        sendGroups();
    }

    private synchronized void schedule() {
        long interval = ActivityLifecycleTracker.isForeground() ? foregroundInterval : backgroundInterval;
        if (started && interval > 0) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, interval);
        }
    }

    private void add(String name, Map<String, Object> attrs) {
        boolean isNet = name.endsWith("lambo_network_bt");
        List<Object[]> group = isNet ? net : core;
        int max = isNet ? netMaxSize : coreMaxSize;
        boolean full;
        synchronized (this) {
            if (!started) {
                OmegaSDKAdapter.trackEvent(name, attrs);
                return;
            }
            group.add(new Object[] {name, attrs});
            full = group.size() >= max;
        }
        if (doubleRun) {
            OmegaSDKAdapter.trackEvent(name, attrs);
        }
        if (full) {
            sendGroups();
        }
    }

    @SuppressWarnings("unchecked")
    private void sendGroups() {
        List<Object[]> events;
        synchronized (this) {
            events = new ArrayList<>(core);
            events.addAll(net);
            core.clear();
            net.clear();
        }
        for (Object[] event : events) {
            OmegaSDKAdapter.trackEvent((String) event[0], (Map<String, Object>) event[1]);
        }
    }

    /** The trace events' sender. */
    public static class Tracker {

        /** An event of the given level (10, 100, 1000) and type ("nl", "gs", "net" ...). */
        public void track(String name, int level, String type, Map<String, Object> attrs) {
            INSTANCE.add(name, attrs);
        }

        public void flush() {
            INSTANCE.sendGroups();
        }
    }
}
