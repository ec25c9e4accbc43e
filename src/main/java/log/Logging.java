package log;

import pushlog.Logger2;

/**
 * 日志桥接类，把日志转发给已设置的日志实现
 */
public class Logging {

    /**
     * 日志实现实例
     */
    public static Logger2 logger;

    /**
     * 上报日志
     * 未设置日志实现时不执行任何操作
     *
     * @param errorCode 错误码
     * @param message   错误描述
     */
    public static void log(int errorCode, String message) {
        // The field is read once into a local so that a concurrent setLogger cannot null it
        // between the check and the call.
        Logger2 current = Logging.logger;
        if (current != null) {
            current.onLog(errorCode, message);
        }
    }

    /**
     * 设置日志实现实例
     */
    public static void setLogger(Logger2 impl) {
        // Passing null turns logging back into a no-op.
        logger = impl;
    }
}
