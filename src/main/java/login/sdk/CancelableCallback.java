/*
 * Reports success, failure with optional code and message, or cancellation.
 */
package login.sdk;

import org.jetbrains.annotations.Nullable;

public interface CancelableCallback {
    void onSuccess(@Nullable String v);
    void onFailure(@Nullable Integer errCode, @Nullable String err);
    void onCancel();
}
