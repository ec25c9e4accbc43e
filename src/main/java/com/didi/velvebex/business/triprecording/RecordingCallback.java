/*
 * Lifecycle callbacks for a recording: start, pause, resume, stop and integer error codes.
 */
package com.didi.velvebex.business.triprecording;

public interface RecordingCallback {
    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onError(int error);
}
