/*
 * Declares paired start and stop calls; NoOpLifecycle implements both as empty synchronized
 * methods.
 */
package com.google.android.libraries.navigation.internal.recording;

public interface Lifecycle2 {

    void start();

    void stop();
}
