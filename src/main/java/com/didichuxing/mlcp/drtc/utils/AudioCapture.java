/*
 * Captures 8 kHz mono 16-bit PCM from the microphone on whatever thread runs it, and hands each
 * chunk to a single listener. create() builds the AudioRecord up front. run() starts it and reads
 * 160-byte chunks into freshly allocated arrays until stopRunning() clears the flag, then stops
 * and releases the recorder. isRecording() reports whether that loop is active.
 */
package com.didichuxing.mlcp.drtc.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;

public class AudioCapture implements Runnable {

    private final int opusSampleRate = 48000;
    private final int sampleRate = 8000;
    private final int opusFrameSize = 960;
    private final int readChunkSize = 160;
    private final int captureSampleRate = 8000;
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    private final int channelCount = 1;
    private final int timeoutMs = 1000;
    private boolean recording = false;

    private AudioFrameListener listener = null;
    private AudioRecord audioRecord;
    /**
     * Volatile because stopRunning() writes it from another thread while run() checks it on every
     * iteration.
     */
    private volatile boolean running = true;


    @SuppressLint("MissingPermission")
    @TargetApi(23)
    private static AudioRecord buildAudioRecord(int sampleSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
        return new AudioRecord.Builder()
                .setAudioSource(sampleSource)
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(audioFormat)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .build())
                .setBufferSizeInBytes(bufferSize)
                .build();
    }

    /**
     * Returns null when getMinBufferSize reports an error or a non-positive size; otherwise the
     * recorder buffer is twice the reported minimum.
     */
    private synchronized AudioRecord initAudioRecord() {
        AudioRecord record = null;
        int minBuffer = AudioRecord.getMinBufferSize(captureSampleRate, channelConfig, audioEncoding);
        if (minBuffer != AudioRecord.ERROR_BAD_VALUE && minBuffer != AudioRecord.ERROR) {

            if (minBuffer <= 0) {
                String s = "createAudioRecord -> illegal buffer size: " + minBuffer;
            } else {
                record = buildAudioRecord(7, captureSampleRate, channelConfig, audioEncoding, minBuffer * 2);
            }
        }
        return record;
    }

    private AudioCapture() {
        this.audioRecord = this.initAudioRecord();
    }

    /**
     * Once a non-null listener is set, later calls are ignored, so it cannot be replaced or
     * cleared.
     */
    public void setListener(AudioFrameListener listener) {
        if ( null == this.listener ) {
            this.listener = listener;
        }
    }

    @Override
    public void run() {
        this.audioRecord.startRecording();
        recording = true;
        while (running) {
            try {
                // 160 bytes of 16-bit mono at 8000 Hz is 80 samples, or 10 ms of audio. A new
                // array per read lets the listener keep the one it receives.
                byte[] buffer = SafeByteAllocator.allocate(readChunkSize);
                // Null means SafeByteAllocator is backing off after repeated out-of-memory errors;
                // the loop tries again without reading.
                if ( buffer == null ){
                    continue;
                }

                int frame = this.audioRecord.read(buffer, 0, buffer.length);
                if (frame > 0) {
                    if ( this.listener != null ) {
                        this.listener.onAudioFrame(buffer);
                    }
                }
            } catch (Throwable ex) {
                ex.getMessage();
            }
        }
        // Reached only after stopRunning(). The recorder is released here, so recording again
        // needs a fresh instance from create().
        recording = false;
        if (this.audioRecord != null) {
            this.audioRecord.stop();
            this.audioRecord.release();
        }
    }


    public static AudioCapture create() {
        return new AudioCapture();
    }

    public boolean isRecording() {
        return recording;
    }

    public void stopRunning(){
        this.running = false;
    }

    public interface AudioFrameListener {
        void onAudioFrame(byte[] data);
    }
}
