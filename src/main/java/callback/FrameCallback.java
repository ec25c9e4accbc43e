package callback;

import com.didi.safety.onesdk.SdkError;

/**
 * The answer to a frame handed to the collector for watermarking: the frame's bytes with its
 * watermark level, or the SDK error that stopped it.
 */
public interface FrameCallback {

    void onSuccess(FrameResult result);

    void onError(SdkError error);

    class FrameResult {
        public byte[] image;
        public String message;
        /** The watermark level applied, or a negative value when none was. */
        public int code;
    }
}
