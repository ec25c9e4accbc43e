/*
 * Callback for a stream of nullable values, with separate cancel and complete signals.
 */
package app.order.pickup;

import org.jetbrains.annotations.Nullable;

public interface StreamCallback {
    void onCancel();

    void onComplete();

    void onValue(@Nullable Object value);
}
