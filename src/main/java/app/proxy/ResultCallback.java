package app.proxy;

/**
 * Callback reporting whether an operation succeeded or failed.
 */
public interface ResultCallback {
    /**
     * Implementations receive one of the two calls to report the outcome.
     */
    void onSuccess();
    void onFailed();
}
