/*
 * Callback contract taking a thread and the throwable raised on it.
 */
package events;

public interface CrashHandler {

    void handleCrash(Thread thread, Throwable exception);
}
