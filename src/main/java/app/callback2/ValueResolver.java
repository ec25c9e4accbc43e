/*
 * Callback contract that turns a map of named parameters into a nullable Long.
 */
package app.callback2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueResolver {

    @Nullable
    Long resolve(@NotNull HashMap<String, Object> params);
}
