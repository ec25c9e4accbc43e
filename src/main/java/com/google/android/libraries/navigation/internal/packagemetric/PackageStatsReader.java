package com.google.android.libraries.navigation.internal.packagemetric;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.UUID;

/**
 * Reads the package stats of the current package.
 *
 * <p>It sums the {@link StorageStats} of the package over all mounted storage volumes into a
 * {@link PackageStats}.
 */
@TargetApi(26)
final class PackageStatsReader {

  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/yc/n");

  /**
   * Returns the {@link PackageStats} for the current package using {@link StorageStatsManager}, or
   * null if it could not be measured.
   */
  @Nullable
  static PackageStats readPackageStats(Context context) {
    com.google.android.libraries.navigation.internal.yv.f.b();
    StorageManager storageManager = context.getSystemService(StorageManager.class);
    // Without a StorageManager no volume can be listed, so null is returned instead of all-zero
    // stats.
    if (storageManager == null) {
      return null;
    }

    try {
      StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
      String packageName = context.getPackageName();
      PackageStats stats = new PackageStats(packageName);
      // Sizes are summed over every mounted volume. If none qualifies, the result is a
      // PackageStats with every size zero, not null.
      for (StorageVolume volume : storageManager.getStorageVolumes()) {
        if (volume.getState().equals(Environment.MEDIA_MOUNTED)) {
          UUID uuid = toUuid(volume);
          // Volumes that toUuid rejects are skipped and add nothing.
          if (uuid != null) {
            try {
              // A failure on one volume is swallowed, so the other volumes are still counted.
              StorageStats storageStats =
                  storageStatsManager.queryStatsForPackage(uuid, packageName, Process.myUserHandle());
              // Only UUID_DEFAULT counts as internal; every other volume adds to the external
              // fields.
              accumulate(stats, storageStats, StorageManager.UUID_DEFAULT.equals(uuid));
            } catch (PackageManager.NameNotFoundException | IOException | RuntimeException e) {
            }
          }
        }
      }
      return stats;
    // Any failure while querying the storage stats yields no result.
    } catch (RuntimeException | Error e) {
      return null;
    }
  }

  @Nullable
  private static UUID toUuid(StorageVolume volume) {
    String uuidString = volume.getUuid();
    if ("1AEF-1A1E".equals(uuidString)) {
      // The volume with this id is not measured.
      return null;
    }

    try {
      // A null id is the primary volume and maps to UUID_DEFAULT. A string that fromString rejects
      // makes the volume skipped.
      return uuidString == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  /**
   * Adds to the existing totals, so each counted volume increases the sums.
   */
  private static void accumulate(PackageStats packageStats, StorageStats storageStats, boolean isInternal) {
    if (isInternal) {
      packageStats.codeSize += storageStats.getAppBytes();
      // Data bytes include the cache, so the cache is subtracted once. For example, data 500 and
      // cache 120 give dataSize 380 and cacheSize 120.
      packageStats.dataSize += (storageStats.getDataBytes() - storageStats.getCacheBytes());
      packageStats.cacheSize += storageStats.getCacheBytes();
    } else {
      packageStats.externalCodeSize += storageStats.getAppBytes();
      packageStats.externalDataSize += (storageStats.getDataBytes() - storageStats.getCacheBytes());
      packageStats.externalCacheSize += storageStats.getCacheBytes();
    }
  }

}
