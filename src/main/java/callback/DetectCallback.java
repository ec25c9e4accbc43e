package callback;

/**
 * A captured image, or the error that stopped its capture, on the main thread.
 */
public interface DetectCallback {
    void onDetectResult(DetectResult result);

    void onDetectError(Throwable t);

    class DetectResult {
        public byte[] data;
    }
}
