package pushlog;

/**
 * Where the push SDK's log lines go (log.Logging hands them on).
 */
public interface Logger2 {
    void onLog(int logLevel, String message);
}
