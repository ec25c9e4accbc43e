/*
 * Declares a single finish call; MetricsSession extends it, so every session exposes finish.
 */
package com.google.android.libraries.navigation.internal.recording;

public interface Finishable {

    void finish();
}
