package pay;

/**
 * The duration variant adds a long elapsed value to the same fields.
 */
public interface EventReporter {
    void reportWithDuration(boolean priority, boolean needShowErrorPage, String host, long duration);

    void report(boolean priority, boolean needShowErrorPage, String host);
}
