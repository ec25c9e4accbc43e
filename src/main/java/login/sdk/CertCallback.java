package login.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a certificate flow: onStart first, then one of success or failure.
 */
public interface CertCallback {
    void onStart();
    void onSuccess(@NotNull String result);
    void onFailure(@NotNull String code, @NotNull String msg);
}
