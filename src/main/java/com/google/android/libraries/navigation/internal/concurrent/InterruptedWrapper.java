package com.google.android.libraries.navigation.internal.concurrent;

public final class InterruptedWrapper extends RuntimeException {
    /**
     * Unchecked form of InterruptedException, so callers need not declare it.
     */
    public InterruptedWrapper(InterruptedException cause) {
        super(cause);
    }
}
