package com.didichuxing.bigdata.dp.locsdk.biz;

/** Where the location SDK's log lines go; the host sets the logger. */
public final class LocationLogBridge {

    public interface ILogger {
        void log(String msg);
    }

    public static volatile ILogger logger;

    private LocationLogBridge() {
    }
}
