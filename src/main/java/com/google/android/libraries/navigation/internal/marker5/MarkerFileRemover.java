package com.google.android.libraries.navigation.internal.marker5;

import android.content.Context;

import java.io.File;

/** An unsetter for marker files. */
public final class MarkerFileRemover implements MarkerRemover {

  private final String fileName;

  /**
   * Constructor.
   *
   * @param name the name of the marker file
   */
  public MarkerFileRemover(String name) {
    fileName = name;
  }

  /**
   * Delete the marker file in a given context.
   *
   * @throws MarkerFileException if deleting the marker file threw an exception
   */
  @Override
  public void unset(Context context) throws MarkerFileException {
    File file = markerFile(context);
    try {
      // A missing file makes delete return false, which is not reported. Only an exception thrown
      // by delete becomes a MarkerFileException.
      file.delete();
    } catch (Exception e) {
      throw new MarkerFileException("Failed to unset marker file: " + file.getName(), e,
          file.getName());
    }
  }

  private File markerFile(Context context) {
    // The name is resolved inside the app's private files directory for this context.
    return new File(context.getFilesDir(), fileName);
  }
}
