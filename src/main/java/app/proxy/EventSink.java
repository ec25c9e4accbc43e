/*
 * Declares a single report call taking six strings, any of which may be null.
 */
package app.proxy;

import org.jetbrains.annotations.Nullable;

public interface EventSink {
    void report(@Nullable String a, @Nullable String b,
                @Nullable String c, @Nullable String d,
                @Nullable String e, @Nullable String f);
}
