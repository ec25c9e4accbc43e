/*
 * Singleton with a private constructor, so INSTANCE is the only object; toString always returns
 * the fixed text kotlin.Unit.
 */
package solralia;

import org.jetbrains.annotations.NotNull;

public final class Unit {
    @NotNull
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    @NotNull
    public String toString() {
        return "kotlin.Unit";
    }
}
