package app.wsg.sdk;

import logsink.LogSink;

import app.core.log.DriverLogger;

import com.didiglobal.driver.util.ViewTextUtils;

import wsgapi.WsgReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WsgReporterImpl implements WsgReporter {

    @NotNull
    private final String tag = "DalraLiaUniNativeImpl";

    @Override
    public void report(@Nullable String event, @Nullable String data) {
        // Sends only when both event and data are blank; if either has text it is logged as an
        // error and dropped.
        if (ViewTextUtils.isNotBlank(event) || ViewTextUtils.isNotBlank(data)) {
            DriverLogger.getInstance().i(tag, "report error: event:" + event + " ; data" + data);
            return;
        }
        LogSink.send(event, data);
        DriverLogger.getInstance().print(tag, "report : event:" + event + " ; data" + data);
    }
}
