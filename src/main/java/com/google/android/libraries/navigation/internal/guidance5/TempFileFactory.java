package com.google.android.libraries.navigation.internal.guidance5;

import java.io.File;

/** Abstraction for creating temporary EventTrack files. */
interface TempFileFactory {
  /**
   * Writes the given text to a new temporary file.
   *
   * @return the File, or null if there was an error or textProto was empty.
   */
  File createTempFile(String textProto);
}
