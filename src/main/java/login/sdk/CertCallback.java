package login.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a certificate flow: onStart first, then one of success, failure or cancel.
 */
public interface CertCallback {
    default void onStart() {
    }
    void onSuccess(@NotNull String result);
    void onFailure(@NotNull String code, @NotNull String msg);
    void onCancel();
}
