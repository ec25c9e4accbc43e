package preview;

import android.hardware.Camera;

import com.didi.safety.onesdk.SdkConfig;


import detect2.RecordData;

/**
 * What a camera collector tells its owner: preview frames, status messages, captured images,
 * finished recordings and failures.
 */
public interface PreviewCallback {
    void onMessage(String log);

    void onComplete();

    void onException(Exception e);

    void onRecordFinished(RecordData data, SdkConfig config);

    void onFrame(byte[] data, int width, int height);

    void onPreviewFrame(byte[] data, Camera camera);

    void onError(Exception e);

    void onImage(byte[] data);

    void onFailure(Throwable e);

    void onFinish();
}
