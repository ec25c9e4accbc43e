/*
 * Callback with a success and a failure outcome, each carrying an optional message and model.
 */
package iy0;

import org.jetbrains.annotations.Nullable;

public interface FontLoadCallback<T> {
    void onSuccess(@Nullable String message, @Nullable T model);

    void onFailure(@Nullable String message, @Nullable T model);
}
