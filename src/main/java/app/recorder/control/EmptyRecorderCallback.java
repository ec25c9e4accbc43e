/*
 * A recorder callback that does nothing: the constructor ignores its config and onRecordError
 * discards the message.
 */
package app.recorder.control;

import androidx.annotation.NonNull;

import com.didi.sdk.audiorecorder.helper.recorder.RecorderHelper;

import com.didi.sdk.audiorecorder.helper.recorder.RecorderConfig;

public class EmptyRecorderCallback implements RecorderHelper.Callback {
    public EmptyRecorderCallback(@NonNull RecorderConfig config) {
    }

    @Override
    public void onRecordError(String message) {

    }
}
