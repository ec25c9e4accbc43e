/*
 * Recorder contract: set a callback, start, write audio bytes, and close, which may throw
 * IOException.
 */
package app.audio2;

import com.didi.sdk.audiorecorder.helper.recorder.RecorderCallback;

import java.io.IOException;

/** 通用 Audio 录制接口 */
public interface AudioRecorder {
    void setCallback(RecorderCallback callback);

    void start();

    void write(byte[] data);

    void close() throws IOException;
}
