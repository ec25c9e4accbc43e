/*
 * Converts dp to pixels using the system display density.
 */
package app.dialog6;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

public final class DimenUtils {

    @NotNull
    public static final DimenUtils INSTANCE = new DimenUtils();

    private DimenUtils() {

    }

    /**
     * Adding 0.5 before the cast rounds positive values: 10 dp at density 2.75 gives 27.5 + 0.5,
     * which casts to 28.
     */
    public static final int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
