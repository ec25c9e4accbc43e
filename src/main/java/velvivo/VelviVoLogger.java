/*
 * A static logging switch: log sends the message to one shared Logger2 at info level only while
 * enabled is true.
 */
package velvivo;

import com.didi.sdk.logging.LoggerFactory;

import logcore.Logger2;

/**
 * 日志模块
 */
public class VelviVoLogger {
    public static boolean enabled = true;

    private static Logger2 logger = LoggerFactory.getLogger("VelviVoLogger");

    public static void log(String msg) {
        if (enabled) {
            logger.info(msg);
        }
    }

}
