package app.init;

import java.util.Objects;

import app.task.MonitorTaskFactory;
import app.trace.LogRecord;
import listener.MonitorTask;
import monitor.CollectTask;
import monitor.MonitorTaskConfig;

/**
 * The factory of the collect experiment's "Init" tasks: like a launch task, an init task watches
 * the window from its start record to its end record and reports the records in it.
 */
public class InitTaskHandler extends MonitorTaskFactory<MonitorTaskConfig> {
    @Override
    public Class<MonitorTaskConfig> getConfigClass() {
        return MonitorTaskConfig.class;
    }

    @Override
    public MonitorTask createTask(MonitorTaskConfig config) {
        return new CollectTask(config);
    }

    @Override
    public String getKey(MonitorTaskConfig config) {
        return config.endName;
    }

    @Override
    public boolean matches(MonitorTaskConfig config, LogRecord log) {
        return config.endType == log.type && Objects.equals(log.name, config.endName);
    }
}
