/*
 * Turns JSON task configs into typed items grouped by key, and builds MonitorTasks for the items
 * that match an incoming log record. handle parses a config with getConfigClass, files it under
 * getKey, and registers this factory with TaskManager the first time that key appears.
 * TaskManager.dispatch later calls collect with records whose name equals that key.
 */
package app.task;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.trace.LogRecord;
import app.util6.JsonUtils;
import listener.MonitorTask;

public abstract class MonitorTaskFactory<T> {
    private final Map<String, List<T>> handlersByName = new HashMap();

    public abstract MonitorTask createTask(T item);

    public abstract Class<T> getConfigClass();

    public abstract String getKey(T item);

    public abstract boolean matches(T item, LogRecord trace);

    public List<MonitorTask> collect(LogRecord trace) {
        // Buckets are looked up by the record's name, so getKey must return the same strings that
        // records carry as name.
        List<T> list = this.handlersByName.get(trace.name);
        if (list != null && !list.isEmpty()) {
            List collectors = new ArrayList();
            Iterator<T> iter = list.iterator();

            while (iter.hasNext()) {
                T item = iter.next();
                if (this.matches(item, trace)) {
                    MonitorTask res = this.createTask(item);
                    if (res != null) {
                        collectors.add(res);
                    }
                }
            }

            return collectors;
        } else {
            // Returns null, not an empty list, when nothing is filed under this name; a non-null
            // result is still empty when no item matches.
            return null;
        }
    }

    public void handle(JsonObject task) {
        Object data = JsonUtils.fromJsonElement(task, getConfigClass());
        String key = this.getKey((T) data);
        List<T> list = this.handlersByName.get(key);
        if (list == null) {
            list = new ArrayList();
            this.handlersByName.put(key, list);
            // Registers once per key, when its bucket is made; later tasks with that key only join
            // the bucket, so dispatch collects each of them once.
            TaskManager.getInstance().register(key, this);
        }

        list.add((T) data);
    }
}
