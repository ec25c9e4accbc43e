/*
 * Stand-in for the face SDK's error hook (part of the alphaface liveness SDK, not served by any
 * registry): the host's handler for errors the SDK catches.
 */
package errors;

public interface ErrorHandler {
    void onError(Throwable throwable);
}
