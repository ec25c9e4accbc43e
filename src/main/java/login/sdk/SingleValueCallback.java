/*
 * Hands the listener one non-null string through onValue.
 */
package login.sdk;

import org.jetbrains.annotations.NotNull;

public interface SingleValueCallback {
    void onValue(@NotNull String v);
}
