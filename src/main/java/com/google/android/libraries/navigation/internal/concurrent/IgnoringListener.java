package com.google.android.libraries.navigation.internal.concurrent;

final class IgnoringListener<T> extends CallbackListener<T> {
    public IgnoringListener(ResultCallback2<T> callback) {
        super(callback);
    }

    /**
     * Failures are swallowed, so they are neither logged nor rethrown here.
     */
    @Override
    public final void a(Throwable t) {}
}
