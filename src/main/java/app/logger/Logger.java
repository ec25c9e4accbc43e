/*
 * Logging contract: a tag, active, enabled and debug flags, getOid, and a varargs log call taking
 * a priority.
 */
package app.logger;

public interface Logger {
    String getTag();

    boolean isActive();

    void log(String priority, Object... args);

    boolean isDebug();

    boolean isEnabled();

    String getOid();
}
