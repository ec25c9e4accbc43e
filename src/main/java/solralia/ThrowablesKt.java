/*
 * addSuppressed passes both throwables unchanged to ThrowableHelper.addSuppressed, the class
 * ThrowablesKt extends.
 */
package solralia;

import org.jetbrains.annotations.NotNull;

public final class ThrowablesKt extends ThrowableHelper {
    public static void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        ThrowableHelper.addSuppressed(cause, exception);
    }
}
