package com.google.android.libraries.navigation.internal.hf;

import android.accounts.Account;

/** A place for utility functions for the Gaia version of {@link Account}. */
public final class AccountUtils {
  static {
    // Builds and discards an account during class initialization.
    new Account("unknown@", "com.google.android.apps.maps");
  }

  /** Determines whether the given account has the Google account type. */
  public static boolean isGoogleAccount(Account account) {
    // Returns false for a null account rather than throwing.
    return account != null && account.type.equals("com.google");
  }
}
