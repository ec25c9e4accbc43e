/*
 * Singleton whose currentVersion builds a new Context2 from 1, 9 and 22 on every call.
 */
package solralia;

import org.jetbrains.annotations.NotNull;

final class KotlinVersionHolder {

    @NotNull
    public static final KotlinVersionHolder INSTANCE = new KotlinVersionHolder();

    private KotlinVersionHolder() {
    }

    @NotNull
    public static final Context2 currentVersion() {
        return new Context2(1, 9, 22);
    }
}
