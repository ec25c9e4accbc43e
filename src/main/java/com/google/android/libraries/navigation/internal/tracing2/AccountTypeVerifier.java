/*
 * Accepts an integer only when AccountType.forNumber maps it to a constant, which the shown enum
 * does for 0 through 3 and nothing else.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class AccountTypeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new AccountTypeVerifier();

    private AccountTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return AccountWrappers.Account2.AccountType.forNumber(number) != null;
    }
}
