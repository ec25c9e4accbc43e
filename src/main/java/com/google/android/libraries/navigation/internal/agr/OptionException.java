package com.google.android.libraries.navigation.internal.agr;

/**
 * An exception thrown in config parsing.
 */
public final class OptionException extends Exception {
  /**
   * Carries a message describing where or why parsing failed.
   */
  public OptionException(String message) {
    super(message);
  }

  /**
   * Wraps a number parsing failure as its cause.
   */
  public OptionException(Throwable cause) {
    super(cause);
  }
}
