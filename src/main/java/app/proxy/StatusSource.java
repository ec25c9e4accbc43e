package app.proxy;

/**
 * Reached through StatusProxy, which reports false for every state without an implementation.
 */
public interface StatusSource {
    boolean isRunning();
    boolean isPaused();
    boolean isStopped();
    void reset();
    boolean isFinished();
    boolean isFailed();
}
