package collect;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * A collected frame with what detection found in it (null when detection was skipped).
 */
public interface FrameListener {
    void onFrame(byte[] data, DetectResultBean detectResultBean);
}
