package app.map.log;

import com.didi.sdk.logging.LoggerFactory;

import logcore.Logger2;

public class MapLogger {

    private static final Logger2 logger = LoggerFactory.getLogger("map_group", "map");

    /**
     * @param tag    : 日志Tag
     * @param format : 日志内容
     * @param args   : 日志参数
     */
    public static void info(String tag, String format, Object... args) {
        // The format string and arguments go through String.format, so a mismatched pattern throws
        // before anything is logged.
        String log = String.format(format, args);
        // The written line has the form "tag|message", for example "route|done 3".
        logger.info(tag + "|" + log);
    }
}
