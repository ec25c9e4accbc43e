/*
 * Declares one accessor that supplies a non-null Android Context to callers.
 */
package app.context2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextProvider {
    @NotNull Context getContext();
}
