package com.google.android.libraries.navigation.internal.agr;

/**
 * A token pulled from the input url along with extra information which is helpful while interpreting
 * the url.
 *
 * <p>Internal only. Each token consists of all characters up to the next '-' delimiter.
 */
final class OptionToken {
  /** The name of the registered option to which this token matches. */
  public String name;

  /** Starting index of the token in our input string. */
  public int start;

  /** Length of the token. */
  public int tokenLength;

  /** Length of the key portion of the token (the characters matching the option name). */
  public int keyLength;

  /** False if the url used a lower case token key. */
  public boolean upperCase;
}
