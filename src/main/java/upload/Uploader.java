package upload;

import com.didi.sdk.audiorecorder.model.RecordResult;

/**
 * Uploads finished recordings; the listener hears how each upload ended.
 */
public interface Uploader {

    interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFailure(RecordResult recordResult, int errorCode, Throwable error);
    }
}
