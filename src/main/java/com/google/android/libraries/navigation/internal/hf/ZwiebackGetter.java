package com.google.android.libraries.navigation.internal.hf;

import android.accounts.Account;

/** Callback which is used to retrieve the zwieback cookie for a given account instance. */
public interface ZwiebackGetter<T> {
  /**
   * Returns the value stored for the given account.
   */
  T get(Account account);
}
