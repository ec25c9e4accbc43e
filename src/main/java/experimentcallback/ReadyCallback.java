package experimentcallback;

/**
 * Told each time ExperimentManager has fetched and kept the experiment results.
 */
public interface ReadyCallback {
    void onReady();
}
