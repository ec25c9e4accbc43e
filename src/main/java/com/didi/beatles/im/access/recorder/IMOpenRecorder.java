package com.didi.beatles.im.access.recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message from the microphone into a temporary AMR file. Stopping ends the file
 * and hands it, with its length in seconds, to the callback; a recording that could not start hands
 * on nothing.
 */
public class IMOpenRecorder {

    private static IMOpenRecorder recording;

    private IMOpenRecorderCallback callback;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public void setCallback(IMOpenRecorderCallback callback) {
        this.callback = callback;
    }

    public void startRecorder() {
        try {
            file = File.createTempFile("im_voice", ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            recording = this;
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void stopRecorder() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop throws when nothing was recorded; the file is still handed on
        }
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        release();
        if (callback != null) {
            callback.onRecorderFinish(file.getAbsolutePath(), duration);
        }
    }

    /** The loudest input since the last call (0 to 32767) of the recording in progress; 0 when none. */
    public static int maxAmplitude() {
        IMOpenRecorder current = recording;
        if (current == null || current.recorder == null) {
            return 0;
        }
        try {
            return current.recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (recording == this) {
            recording = null;
        }
    }
}
