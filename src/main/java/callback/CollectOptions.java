package callback;

/**
 * A collection's options, handed through the detection controller to the camera collector: where
 * the collector reports what went wrong while it collects, by kind.
 */
public interface CollectOptions {

    void onCollectError(String type, String error);

    void onCameraOpenError(String type, String cameraType, String error);

    void onPreviewError(String type, String error);

    void onRecordWarn(String type, String error);

    void onEncodeError(String type, String error);
}
