package com.google.android.libraries.navigation.internal.recording;

/**
 * A lifecycle whose start and stop do nothing.
 */
public final class NoOpLifecycle implements Lifecycle2 {

    /**
     * The methods are synchronized even though empty, which keeps the same locking contract as
     * other lifecycles.
     */
    @Override
    public final synchronized void start() {
    }

    @Override
    public final synchronized void stop() {
    }
}
