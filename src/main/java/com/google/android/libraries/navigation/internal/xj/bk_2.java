/*
 * Builder for bh_2; its public b() builds the config and then checks the pool size before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.xj;

import java.util.Objects;

public abstract class bk_2 {
    public abstract bk_2 a(int poolSize);

    abstract bk_2 a(com.google.android.libraries.navigation.internal.abn.bf_2 executorOverride);

    abstract bh_2 a();

    public final bh_2 b() {
        bh_2 config = a();
        // The pool size must be in the range 1 to 2. A size of 2 passes, while 0 or 3 fail the
        // condition handed to av_2.b.
        com.google.android.libraries.navigation.internal.aak.av_2.b(config.a() > 0 && config.a() <= 2,
                "Thread pool size must be less than or equal to %s", 2);
        return config;
    }

    /**
     * A null token raises NullPointerException with this message; only the executor is passed on
     * to a(executor).
     */
    public final bk_2 a(ah_2 token, com.google.android.libraries.navigation.internal.abn.bf_2 executor) {
        Objects.requireNonNull(token, "token should not be null");
        return a(executor);
    }

    public abstract bk_2 a(boolean preferPrimary);
}
