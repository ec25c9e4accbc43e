/*
 * Callback reporting that work completed, or failed with an optional message.
 */
package app.callback;

import org.jetbrains.annotations.Nullable;

public interface CompleteCallback {
    void onComplete();

    void onError(@Nullable String param);
}
