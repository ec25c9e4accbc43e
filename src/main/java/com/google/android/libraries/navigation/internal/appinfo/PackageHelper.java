package com.google.android.libraries.navigation.internal.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

/**
 * Thin wrapper over a context's PackageManager so package queries can be substituted in tests.
 */
public final class PackageHelper {

  private final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }

  /** See {@link android.content.Context#checkCallingOrSelfPermission}. */
  public final int checkPermission(String permission) {
    // Checks both the calling process and this one, so it is granted if either holds the
    // permission.
    return context.checkCallingOrSelfPermission(permission);
  }

  /**
   * Retrieves overall information about an application package that is installed on the system.
   *
   * @param packageName The full name of the desired package.
   * @param flags Additional option flags.
   * @return An PackageInfo object containing information about the package.
   * @throws PackageManager.NameNotFoundException
   */
  public final PackageInfo getPackageInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    // Routed through AssitHookUtil rather than calling PackageManager directly.
    return AssitHookUtil.getPackageInfo(context.getPackageManager(), packageName, flags);
  }

  /**
   * Retrieves the application information of an installed package.
   *
   * @param packageName The full name of the desired package.
   * @param flags Additional option flags.
   * @return An ApplicationInfo object containing information about the application.
   */
  public final ApplicationInfo getApplicationInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return AssitHookUtil.getApplicationInfo(context.getPackageManager(), packageName, flags);
  }

  /**
   * Retrieve the label of a given application.
   *
   * @param packageName The full name of the desired package.
   * @return Label of app.
   */
  public final CharSequence getAppLabel(String packageName)
      throws PackageManager.NameNotFoundException {
    // Looks up with flags 0, so only the default ApplicationInfo fields are requested for the
    // label.
    return context
        .getPackageManager()
        .getApplicationLabel(
            AssitHookUtil.getApplicationInfo(context.getPackageManager(), packageName, 0));
  }
}
