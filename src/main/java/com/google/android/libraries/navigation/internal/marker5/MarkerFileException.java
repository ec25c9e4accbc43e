package com.google.android.libraries.navigation.internal.marker5;

import com.google.android.libraries.navigation.internal.base.Optional;

/** An error indicating that we caught an exception while handling a marker file. */
public final class MarkerFileException extends Exception {

  /**
   * Constructor.
   *
   * @param message The detail message.
   * @param cause The exception's cause.
   * @param fileName The name of the marker file that caused the exception
   */
  public MarkerFileException(
      String message,
      Throwable cause,
      String fileName) {
    // Exception keeps the message and cause, so getCause returns the original marker-file failure.
    super(message, cause);
    Optional.ofNullable(fileName);
  }
}
