package app.time;

// wall clock/ elapse clock
public interface TimeSource {
    /**
     * Milliseconds; the meaning of zero depends on the implementation.
     */
    long getTime();
}
