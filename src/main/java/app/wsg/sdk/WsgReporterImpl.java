package app.wsg.sdk;

import logsink.LogSink;

import app.core.log.DriverLogger;

import com.didiglobal.driver.util.ViewTextUtils;

import dalralia.uni.DalraLiaListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WsgReporterImpl implements DalraLiaListener {

    @NotNull
    private final String tag = "DalraLiaUniNativeImpl";

    @Override
    public void onReport(@Nullable String event, @Nullable String data) {
        // Sends only when both event and data have text; a blank one is logged as an error and
        // the report dropped.
        if (ViewTextUtils.isBlank(event) || ViewTextUtils.isBlank(data)) {
            DriverLogger.getInstance().i(tag, "report error: event:" + event + " ; data" + data);
            return;
        }
        LogSink.send(event, data);
        DriverLogger.getInstance().print(tag, "report : event:" + event + " ; data" + data);
    }
}
