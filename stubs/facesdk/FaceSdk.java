/*
 * Stand-in for the face SDK's entry point (the alphaface liveness SDK, a camera SDK that no
 * registry serves). The stand-in engine needs no model, so init answers ready (100000) at once;
 * the error handler the host sets is kept and told of errors the stand-in engine catches.
 */
package facesdk;

import errors.ErrorHandler;

public final class FaceSdk {

    public static final int READY = 100000;

    private static ErrorHandler errorHandler;

    private FaceSdk() {
    }

    public interface InitCallback {
        void onResult(int resultCode, String result);
    }

    public static void init(InitCallback callback) {
        callback.onResult(READY, "ready");
    }

    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    /** Hands an error the engine caught to the host's handler, if one is set. */
    public static void reportError(Throwable throwable) {
        if (errorHandler != null) {
            errorHandler.onError(throwable);
        }
    }
}
