/*
 * Callback with a bare failure signal and a success carrying a nullable result.
 */
package app.order.pickup;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback2 {
    void failed();

    void success(@Nullable Object result);
}
