/*
 * Recorder that discards every event; the registry installs it as its default until a replacement
 * is set.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.batch.PickUpTipsHandler;

final class NoOpRecorder implements Recorder {

    @Override
    public final void record(PickUpTipsHandler event) {
    }
}
