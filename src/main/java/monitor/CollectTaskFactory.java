/*
 * Connects CollectTask to the monitor task framework. A config matches a log record when the
 * record's type equals endType and its name equals endName, and endName is used as the task's key.
 * Each created task receives the config it was made from.
 */
package monitor;

import java.util.Objects;

public class CollectTaskFactory extends app.task.MonitorTaskFactory<MonitorTaskConfig> {
    @Override
    public Class<MonitorTaskConfig> getConfigClass() {
        return MonitorTaskConfig.class;
    }

    @Override
    public listener.MonitorTask createTask(MonitorTaskConfig config) {
        return new CollectTask(config);
    }

    @Override
    public String getKey(MonitorTaskConfig config) {
        return config.endName;
    }

    @Override
    public boolean matches(MonitorTaskConfig config, app.trace.LogRecord log) {
        return config.endType == log.type && Objects.equals(log.name, config.endName);
    }
}
