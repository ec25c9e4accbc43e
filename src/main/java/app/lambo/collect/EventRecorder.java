/*
 * Process-wide collector of LogRecords. enqueue wraps a record in a type-1 FlowEvent and sends it
 * through the base handler. handleEvent later logs the record, stores it in a list sized by init
 * and passes it to monitor tasks. init must run once before events arrive, since it creates that
 * list and starts a main-thread heartbeat that enqueues a record every five seconds.
 */
package app.lambo.collect;

import android.os.Handler;
import android.os.Looper;

import com.didiglobal.lambo.looper.FixedLinkedList;
import com.google.gson.JsonObject;

import app.context.FlowMonitor;
import app.task.TaskManager;
import app.trace.LogRecord;
import app.util6.LogUtils;
import listener.MonitorTask;
import app.flowevent.BaseEventHandler;
import app.flowevent.FlowEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicLong;

public class EventRecorder extends BaseEventHandler {
    private static volatile EventRecorder instance;

    private EventRecorder() {
        super(false);
    }

    public static EventRecorder getInstance() {
        if (instance == null) {
            synchronized (EventRecorder.class) {
                if (instance == null) {
                    instance = new EventRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Tasks still waiting for events; each stays until it reports itself enabled.
     */
    private final List<MonitorTask> listeners = new ArrayList<>();

    private FixedLinkedList<LogRecord> messages;

    /**
     * Tasks that TaskManager returns for this record join the waiting list. Every waiting task,
     * new or old, then receives the record, and those whose isEnabled is true afterwards are
     * dropped through the iterator.
     */
    private void dispatchMessage(LogRecord msg) {
        messages.add(msg);
        List<MonitorTask> l = TaskManager.getInstance().dispatch(msg);
        if (l != null) {
            listeners.addAll(l);
        }
        for (ListIterator<MonitorTask> ite = listeners.listIterator(); ite.hasNext(); ) {
            MonitorTask t = ite.next();
            t.onEvent(msg);
            if (t.isEnabled()) {
                ite.remove();
            }
        }
    }

    @Override
    public void handleEvent(FlowEvent event) {
        super.handleEvent(event);
        if (event.type == 1) {
            LogRecord msg = (LogRecord) event.first;
            LogUtils.logRecord(msg);
            dispatchMessage(msg);
        }
    }

    public void startHeartbeat() {
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicLong time = new AtomicLong(System.currentTimeMillis());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // "mtb" when the main looper ran this tick at least 50 ms late, otherwise "mtf"
                long cost = System.currentTimeMillis() - time.get();
                // Lateness beyond the 5000 ms delay: a tick arriving 5080 ms after the last gives
                // 80, so "mtb" is sent. One arriving at 5020 ms gives 20, so "mtf" is sent.
                long t = cost - 5000;
                if (t >= 50) {
                    getInstance().enqueue(new LogRecord(6001, "mtb", null));
                } else {
                    getInstance().enqueue(new LogRecord(6001, "mtf", null));
                }
                // Reset after sending so the next tick measures only its own delay.
                time.set(System.currentTimeMillis());
                handler.postDelayed(this, 5000);
            }
        }, 5000);
    }

    private boolean started;
    public void init(int capacity) {
        if (started) {
            return;
        }
        started = true;
        // Zero means the default of 200 records.
        if (capacity == 0) {
            capacity = 200;
        }
        messages = new FixedLinkedList<>(capacity);
        startHeartbeat();
    }

    public void enqueue(LogRecord msg) {
        // Drops the record only when the enabled flag is known and either it or collection is off;
        // a null flag lets records through.
        if (FlowMonitor.getEnabled() != null && (!FlowMonitor.getEnabled() || !FlowMonitor.isCollectEnabled())) {
            return;
        }
        FlowEvent e = obtainEvent();
        e.type = 1;
        e.first = msg;
        sendEvent(e);
    }

    public void report(JsonObject json) {
        TaskManager.getInstance().handleTask(json);
    }

    /** Drops the records collected so far. */
    public void clear() {
        if (messages != null) {
            messages.clear();
        }
    }

    /**
     * init must run first; the view reflects later additions.
     */
    public List<LogRecord> getMessages() {
        return Collections.unmodifiableList(messages);
    }

}
