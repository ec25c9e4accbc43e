/*
 * Reports a token outcome: a non-null value, or a value with optional error text.
 */
package login.sdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TokenCallback {
    void onSuccess(@NotNull String v);
    void onFailure(@NotNull String v, @Nullable String err);
}
