package com.google.android.libraries.navigation.internal.marker5;

import android.content.Context;

/** An interface for removing a marker. */
public interface MarkerRemover {

  /**
   * Remove the marker.
   *
   * @param context The context to remove the marker from.
   * @throws MarkerFileException if unsetting the marker fails
   */
  void unset(Context context) throws MarkerFileException;
}
