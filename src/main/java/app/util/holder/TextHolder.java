/*
 * Holds a nullable string exposed through a read-only getter.
 */
package app.util.holder;

import org.jetbrains.annotations.Nullable;

public final class TextHolder {
    @Nullable
    private String value;

    @Nullable
    public final String getValue() {
        return this.value;
    }
}
