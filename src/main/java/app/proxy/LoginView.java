/*
 * Contract for a view that reports busy and visible state and shows errors or messages.
 */
package app.proxy;

import org.jetbrains.annotations.Nullable;

public interface LoginView {
    boolean isBusy();

    void reset();

    boolean isSupported(int result);

    void showError(int code);

    void showMessage(@Nullable String msg);

    boolean isVisible();
}
