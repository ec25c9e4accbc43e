package callback;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * The result of detection on one frame.
 */
public interface DetectListener {
    void onResult(byte[] frame, DetectResultBean result);
}
