package com.google.android.libraries.navigation.internal.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** A utility for checking whether an activity intent can be resolved. */
public final class ActivityResolver {

  /**
   * Checks whether an activity can resolve a given intent.
   */
  public static boolean canResolve(
      Context context, Intent intent, boolean allowPackageChooserFallback) {
    PackageManager packageManager = context.getPackageManager();
    // Without a package manager nothing can be resolved, so report false.
    if (packageManager == null) {
      return false;
    }
    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, /* flags= */ 0);
    // A null or empty match list counts as unresolvable.
    return activities != null && !activities.isEmpty();
  }
}
