/*
 * Exposes a label in two ways: directly, and through a suspending Kotlin call that resumes its
 * continuation with a String.
 */
package jarvis.api;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ElementChecker {
   @NotNull
   String getLabel();

   @Nullable
   Object fetchLabel(@NotNull Continuation<? super String> continuation);
}
