package app.screenshot;

/**
 * <p>
 * Result callback
 *
 */
public interface ResultCallback2 {
    /**
     * Receives an integer result code from the finished operation.
     */
    void onResult(int resultCode);
}
