package com.google.android.libraries.navigation.internal.api;

import android.accounts.Account;

/** An API options variant where an {@link Account} is available. */
public interface AccountOptions extends ApiOptions {
    /**
     * Options that carry an account.
     */
    Account getAccount();
}
