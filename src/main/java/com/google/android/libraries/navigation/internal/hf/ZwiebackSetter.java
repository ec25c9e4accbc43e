package com.google.android.libraries.navigation.internal.hf;

import android.accounts.Account;

/** Callback which is used to set the zwieback cookie for a given account instance. */
public interface ZwiebackSetter<T> {
  /**
   * Stores the value for the given account.
   */
  void set(Account account, T value);
}
