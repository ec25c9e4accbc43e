package com.didi.sdk.audiorecorder.helper.recorder;

/**
 * Listeners of the audio recorder: its state changes, the running duration and its errors.
 */
public interface Recorder {

    interface OnStateListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();
    }

    interface OnDurationListener {
        /**
         * @param time recorded time in milliseconds
         */
        void onDurationChanged(int time);
    }

    interface OnErrorListener {
        void onError(int errorCode);
    }
}
