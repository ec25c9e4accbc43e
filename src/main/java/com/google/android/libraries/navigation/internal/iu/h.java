/*
 * Creates an e_2 for a given account, fetching the event bus from the stored provider on each
 * call.
 */
package com.google.android.libraries.navigation.internal.iu;

import android.accounts.Account;

/** Creates an {@link e_2} for an account. */
public final class h {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> a;

    public h(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> eventBus) {
        // Throws NullPointerException at construction if the provider is null.
        this.a = a(eventBus, 1, 1);
    }

    public e_2 a(Account account) {
        return new e_2(
                a(a.a(), 1, 2),
                account);
    }

    /**
     * Returns instance unchanged; index and total only fill the exception message, as in Argument
     * 1 of 2 for the bus.
     */
    private static <T> T a(T instance, int index, int total) {
        if (instance == null)
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument "
                            + index
                            + " of "
                            + total);
        return instance;
    }
}
