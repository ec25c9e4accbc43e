/*
 * pairOf wraps two values in a new kotlin.Pair, keeping both types.
 */
package solralia;

import org.jetbrains.annotations.NotNull;

public final class MapUtils {
    @NotNull
    public static final <A, B> kotlin.Pair<A, B> pairOf(A a, B b) {
        return new kotlin.Pair<>(a, b);
    }
}
