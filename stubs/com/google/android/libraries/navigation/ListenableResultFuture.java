/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The answer to a route request: a listener set before or after the answer hears it once.
 */
package com.google.android.libraries.navigation;

public class ListenableResultFuture<T> {
    private T result;
    private boolean done;
    private OnResultListener<T> listener;

    public interface OnResultListener<T> {
        void onResult(T result);
    }

    public void setOnResultListener(OnResultListener<T> listener) {
        this.listener = listener;
        if (done && listener != null) {
            listener.onResult(result);
        }
    }

    /** The stand-in navigator answers through this. */
    void complete(T value) {
        result = value;
        done = true;
        if (listener != null) {
            listener.onResult(value);
        }
    }
}
