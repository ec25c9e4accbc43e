/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only object.
 */
package solralia;

import org.jetbrains.annotations.NotNull;

public final class Placeholder {
    @NotNull
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
