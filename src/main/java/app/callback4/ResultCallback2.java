/*
 * Callback for an operation that ends in success, in failure with a nullable code and message, or
 * in cancellation.
 */
package app.callback4;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback2 {
    void onSuccess(@Nullable String result);
    void onFailure(@Nullable Integer errorCode, @Nullable String message);
    void onCancel();
}
