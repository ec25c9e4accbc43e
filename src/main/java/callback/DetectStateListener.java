package callback;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * The detection's state, on the main thread: status messages, ready, errors, and each frame with
 * what detection found in it.
 */
public interface DetectStateListener {
    void onStatus(String msg);

    void onReady();

    void onError(Throwable e);

    void onFrameDetected(byte[] data, DetectResultBean detectResultBean);
}
