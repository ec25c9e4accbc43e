package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.io.File;

/**
 * Part of the crash loop recovery: deletes the saved client parameters file.
 */
public final class SavedParametersCleaner
    implements com.google.android.libraries.navigation.internal.pc.b_2 {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/environment/a");

  /**
   * Deletes the saved client parameters file, trying again once if deleting throws.
   */
  @Override
  public final void a(final Context context) {
    // At most two tries; an exception on the second try is swallowed and the file may remain.
    for (int i = 0; i < 2; i++) {
      try {
        final String fileName = "SavedClientParameters.data.cs";
        final File dataFile = new File(context.getFilesDir(), fileName);
        if (dataFile.exists()) {
          // A delete that returns false still counts as success and ends the loop.
          dataFile.delete();
        }
        return; // succeeded
      } catch (RuntimeException e) {
        // try again
      }
    }
  }
}
