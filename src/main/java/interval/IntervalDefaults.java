/*
 * Exposes a fixed default interval of 60 through a static getter; the singleton instance holds no
 * state.
 */
package interval;

import org.jetbrains.annotations.NotNull;

public final class IntervalDefaults {
    @NotNull
    public static final IntervalDefaults INSTANCE = new IntervalDefaults();

    public static final int getDefaultInterval() {
        return 60;
    }

    private IntervalDefaults() {
    }
}
