/*
 * Adapts a ResultCallback2 to the LoggingCallback type: each result passed to a(T) goes unchanged
 * to the wrapped callback's accept.
 */
package com.google.android.libraries.navigation.internal.concurrent;

class CallbackListener<T> extends LoggingCallback<T> {
    private final ResultCallback2<? super T> callback;

    CallbackListener(ResultCallback2<? super T> callback) {
        this.callback = callback;
    }

    @Override
    public void a(T result) {
        callback.accept(result);
    }
}
