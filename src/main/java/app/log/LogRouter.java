/*
 * Forwards a channel and messages to the registry's adapter, dropping them when no adapter is set.
 */
package app.log;

public class LogRouter {

    public static void log(String logChannel, String... message) {
        LogAdapter adapter = LoggerRegistry.getInstance().getAdapter();
        if (adapter != null) {
            adapter.log(logChannel, message);
        }
    }
}
