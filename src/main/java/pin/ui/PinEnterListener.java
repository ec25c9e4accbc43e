/*
 * Callback that receives the entered PIN, which is declared non-null.
 */
package pin.ui;

import org.jetbrains.annotations.NotNull;

public interface PinEnterListener {
    void onEnterPinClick(@NotNull String pin);
}
