package callback;

/**
 * Hears that the collector started collecting frames for detection.
 */
public interface DetectStartCallback {
    void onStarted();
}
