/*
 * Plugs ANR collection into the generic task factory. Each AnrConfig yields one AnrTask keyed by
 * its target name, and a record matches when its name equals that target exactly.
 */
package app.anr;

import java.util.Objects;

import listener.MonitorTask;
import app.trace.LogRecord;
import app.task.MonitorTaskFactory;

public class AnrTaskFactory extends MonitorTaskFactory<AnrConfig> {
    @Override
    public Class<AnrConfig> getConfigClass() {
        return AnrConfig.class;
    }

    @Override
    public MonitorTask createTask(AnrConfig config) {
        return new AnrTask(config);
    }

    @Override
    public String getKey(AnrConfig config) {
        return config.targetName;
    }

    @Override
    public boolean matches(AnrConfig config, LogRecord record) {
        return Objects.equals(record.name, config.targetName);
    }
}
