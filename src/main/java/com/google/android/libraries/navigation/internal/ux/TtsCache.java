/*
 * Maps speech requests to files held in a FileCache that is bounded by size and entry count, under
 * the app's tts-cache directory. Lookups and stores derive the same string key from the request
 * and then resolve that key back to a path through the store.
 */
package com.google.android.libraries.navigation.internal.ux;

import android.app.Application;

import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.ob.Clock;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;

final class TtsCache 
{
  private final FileCache store;

  /**
   * Hashes data, locale, speed and the source's name, and adds the name only when it is non-empty.
   * The result is returned as a decimal int string, so two requests that differ only in speed hash
   * different arrays.
   */
  private static String computeKey(Request request) 
  {
    return Integer.toString(request.name.isEmpty() ? Arrays.hashCode(new Object[]{request.data, request.locale, Integer.valueOf(request.speed), request.source.toString()}) : Arrays.hashCode(new Object[]{request.data, request.locale, Integer.valueOf(request.speed), request.source.toString(), request.name}));
  }

  final File getFile(Request request) 
  {
    String key = computeKey(request);
    // Null when touch fails or the store has no path for the key.
    if (this.store.touch(key)) {
      String path = this.store.getPath(key);
      if (path != null) {
        return new File(path);
      }
    }
    return null;
  }

  private TtsCache(FileCache store) 
  {
    this.store = store;
  }

  // Uses 50 MiB and 1000 entries when the settings give no positive limits.
  TtsCache(Application application, Executor executor, Clock clock, NavState navState) 
  {
    this(FileCache.create(executor, clock, navState, application.getDir("tts-cache", 0).getAbsolutePath(), navState.getSubstateN().maxCacheSizeBytes > 0 ? navState.getSubstateN().maxCacheSizeBytes : 52428800L, navState.getSubstateN().maxCacheEntries > 0 ? navState.getSubstateN().maxCacheEntries : 1000));
  }

  final File putFile(Request request, File file) 
  {
    String key = computeKey(request);
    // Returns a File for the path the store reports, not the argument; null when put fails.
    if (this.store.put(file, key)) {
      String path = this.store.getPath(key);
      if (path != null) {
        return new File(path);
      }
    }
    return null;
  }
}
