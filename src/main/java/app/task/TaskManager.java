/*
 * Process-wide singleton that routes JSON monitoring tasks to a factory chosen by task_type, and
 * later routes log records to the factories that registered for the record's name. The factories
 * are fixed in the constructor under ANR, Launch and Init. handleTask hands a task to one of them,
 * and that factory's handle calls back into register. dispatch then gathers the MonitorTasks that
 * each registered factory collects for a record.
 */
package app.task;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.anr.AnrTaskFactory;
import app.init.InitTaskHandler;
import app.trace.LogRecord;
import listener.MonitorTask;
import monitor.CollectTaskFactory;

public class TaskManager {
    private static volatile TaskManager instance;
    /**
     * Maps task type to factory; filled only in the constructor.
     */
    private final Map<String, MonitorTaskFactory> handlers;
    /**
     * Maps record name to the factories registered for it; it grows through register, and nothing
     * in this class removes entries.
     */
    private final Map<String, List<MonitorTaskFactory>> listenersByType;

    public static TaskManager getInstance() {
        // Double-checked lazy init; the field is volatile.
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }

        return instance;
    }

    private TaskManager() {
        this.handlers = new HashMap();
        this.handlers.put("ANR", new AnrTaskFactory());
        this.handlers.put("Launch", new CollectTaskFactory());
        this.handlers.put("Init", new InitTaskHandler());
        this.listenersByType = new HashMap();
    }

    public List<MonitorTask> dispatch(LogRecord trace) {
        List<app.task.MonitorTaskFactory> handlers = this.listenersByType.get(trace.name);
        if (handlers == null) {
            // Returns null when no factory has registered for this name; otherwise returns a list,
            // which may be empty.
            return null;

        } else {
            List res = new ArrayList();
            Iterator iterator = handlers.iterator();

            while (iterator.hasNext()) {
                app.task.MonitorTaskFactory handler = (app.task.MonitorTaskFactory) iterator.next();
                List tasks = handler.collect(trace);
                if (tasks != null && !tasks.isEmpty()) {
                    res.addAll(tasks);
                }
            }
            return res;
        }
    }

    public void handleTask(JsonObject tasks) {
        // Tasks without task_type, or with a type not in handlers, are dropped without error.
        if (tasks.has("task_type")) {
            String taskType = tasks.get("task_type").getAsString();
            app.task.MonitorTaskFactory handler = this.handlers.get(taskType);
            if (handler != null) {
                handler.handle(tasks);
            }

        }
    }

    public void register(String type, MonitorTaskFactory listener) {
        List list = this.listenersByType.get(type);
        if (list == null) {
            list = new ArrayList();
            this.listenersByType.put(type, list);
        }

        list.add(listener);
    }
}
