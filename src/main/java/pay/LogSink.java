/*
 * Log output in four forms, plain, key-value, key-engineId-value and coded; every string parameter
 * is declared non-null.
 */
package pay;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for logging operations.
 */
public interface LogSink {
    void logMessage(@NotNull String message);

    void logKeyValue(@NotNull String key, @NotNull String val);

    void logTriple(@NotNull String key, @NotNull String engineId, @NotNull String val);

    void logCode(int code, @NotNull String message);
}
