/*
 * Recorder control whose methods are all empty except start, which registers the PCM reader with
 * the recorder and then applies the reader parameters. The constructor keeps no context.
 */
package app.recorder.control;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.sdk.audiorecorder.helper.recorder.RecorderHelper;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

import pcm.PcmReader;
import pcm.ReaderParams;

public class RecorderBase {
    public RecorderBase(@NonNull Context appContext) {
    }

    public void stop() {

    }

    public void setSerialId(String serialId) {

    }

    public void setCallback(RecorderHelper.Callback callback) {

    }

    /**
     * Only wires the reader and sets its params; recording itself is not started here.
     */
    public void start(PcmRecorder audioRecorder, PcmReader pcmReader, ReaderParams readerParams) {
        audioRecorder.addReader(pcmReader);
        pcmReader.setParams(readerParams);
    }

    public void release() {

    }

    public void reset() {

    }

    public void setStatus(String status) {

    }
}
