/*
 * Receives an order result: a value on success, or a value and error text on failure.
 */
package login.sdk;

import org.jetbrains.annotations.NotNull;

public interface OrderCallback {
    void onSuccess(@NotNull String v);
    void onFailure(@NotNull String v, @NotNull String err);
}
