package callback;

import com.didi.safety.onesdk.SdkError;

/**
 * A frame's answer: a frame handed to the collector for watermarking comes back with its bytes and
 * watermark level, or the SDK error that stopped it; a frame the page asked the camera for comes
 * back as it was taken (onFrame). A caller overrides the answers it asks for.
 */
public interface FrameCallback {

    default void onSuccess(FrameResult result) {
    }

    default void onError(SdkError error) {
    }

    default void onFrame(DetectCallback.DetectResult result) {
    }

    class FrameResult {
        public byte[] image;
        public String message;
        /** The watermark level applied, or a negative value when none was. */
        public int code;
    }
}
