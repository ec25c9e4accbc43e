package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.appservices.Photo;

/**
 * An exception to be thrown for failed route requests.
 */
public final class RoutingException extends Exception {
  /** A description of the error. */
  public final Photo.Builder error;

  /**
   * The error is kept only in the public field; the exception message and cause stay unset.
   */
  public RoutingException(Photo.Builder error) {
    this.error = error;
  }
}
