/*
 * Declares a single flush call; MetricsRecorder returns one, and SessionCallback extends it.
 */
package com.google.android.libraries.navigation.internal.recording;

public interface Flushable {

    void flush();
}
