package com.google.android.libraries.navigation.internal.hf;

/** This enum defines all the account types. */
public enum AccountType {
  /**
   * Name prefix that typeFromName matches exactly for this state.
   */
  UNKNOWN("unknown@"),
  /**
   * The empty prefix is never matched; GOOGLE is the fallback.
   */
  GOOGLE(""),
  INCOGNITO("incognito@"),
  SIGNED_OUT("signedout@");

  public final String prefix;

  AccountType(String prefix) {
    this.prefix = prefix;
  }
}
