/*
 * Writes a non-empty string to a fresh file in the app cache directory whose name starts with
 * "eventtrack", and returns that file. It returns null when the string is null or empty or when
 * any step fails. The method is synchronized, so concurrent callers create their files one at a
 * time.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.Context;
import android.util.Log;

import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.common.CameraHelper;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.io.File;
import java.io.FileOutputStream;

/** Implementation of TempFileFactory that places the temporary file in the app's cache dir. */
final class EventTrackTempFileCreator implements TempFileFactory {
  private static final Logger2 LOGGER =
      Logger2.forClassName("com/google/android/libraries/navigation/internal/xc/g");

  private final Context context;

  EventTrackTempFileCreator(Context context) {
    this.context = CameraHelper.wrapContext(context);
  }

  @Override
  public final synchronized File createTempFile(String content) {
    if (StringUtils2.isNullOrEmpty(content)) {
      return null;
    }
    File tempFile = null;
    try {
      // A null suffix makes File.createTempFile use its default ".tmp" suffix; the name prefix
      // must be at least three characters long.
      tempFile = File.createTempFile("eventtrack", null, context.getCacheDir());
      tempFile.deleteOnExit();
      try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
        // getBytes() encodes with the platform default charset.
        fileOutputStream.write(content.getBytes());
      }
      return tempFile;
    } catch (Exception e) {
      Log.e("EventTrackTempFileCreator", "Failed to create temporary event track file", e);
      // Removes a partly written file so that a failure leaves nothing in the cache. tempFile is
      // still null if the creation step itself threw.
      if (tempFile != null) {
        tempFile.delete();
      }
      return null;
    }
  }
}
