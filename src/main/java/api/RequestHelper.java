package api;

import java.io.IOException;

import listener.RequestListener;

/** Hands a face SDK request's answer or failure to its listener, if the caller gave one. */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static <T> void notifySuccess(RequestListener<T> listener, T result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    public static void notifyFailure(RequestListener<?> listener, IOException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
