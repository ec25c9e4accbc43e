package collect;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * Hears the detection session's result for each frame it was given.
 */
public interface CollectListener {
    void onDetectResult(byte[] data, DetectResultBean bean);
}
