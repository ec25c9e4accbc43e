package app.nav.flags;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies a value on request, and the value it returns may be null.
 */
public interface NullableSupplier<T> {

    @Nullable
    T get();
}
