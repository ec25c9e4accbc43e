package pay;

/**
 * The duration variant adds a delay in milliseconds to the same fields.
 */
public interface EventReporter {
    void reportWithDuration(boolean includeSelf, boolean retry, String scene, long delayMs);

    void report(boolean includeSelf, boolean retry, String scene);
}
