package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.google.android.libraries.navigation.internal.hj.f;
import com.google.android.libraries.navigation.internal.jm.m_2;

/**
 * Utility class to check the "Use my location" setting.
 */
public final class UseMyLocationHelper {

  /**
   * The partner settings table is both observed and queried through this one URI, so the observer
   * and the reader always see the same rows.
   */
  private static final Uri PARTNER_URI = Uri.parse("content://com.google.settings/partner");

  /**
   * Register a ContentObserver for the "Use My Location" setting.
   * @param context Context to use to register.
   * @param contentObserver The ContentObserver to register.
   */
  public static void registerObserver(
      Context context, ContentObserver contentObserver) {
    try {
      // Passing true for notifyForDescendants makes changes to any row under the partner table
      // fire the observer, not only the table URI itself.
      context.getContentResolver().registerContentObserver(PARTNER_URI, true, contentObserver);
    } catch (RuntimeException e) {
      // Registration failures are logged and swallowed, so callers never see an exception and
      // simply get no change notifications.
      m_2.b("Failed to register a content observer for 'Use My Location' setting", e);
    }
  }

  /**
   * Checks the "Use my location" setting.
   * @param context Context to query
   * @return true if the location settings activity exists and the setting's value is 0,
   *         false otherwise and always on API level 24 and above.
   */
  public static boolean isUseMyLocationEnabled(Context context) {
    // From API level 24 on the setting is never consulted; the method returns false without
    // touching the content resolver or package manager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { return false; }
    // The activity check runs first, so the settings table is only queried when the location
    // settings activity resolves.
    return hasSettingsActivity(context) && readUseMyLocationSetting(context) == 0;
  }

  private static int readUseMyLocationSetting(Context context) {
    // Defaults to 2 so that a missing row, a null value or a failed query all read as not enabled,
    // since only 0 counts as enabled.
    int useMyLocationSetting = 2;
    try {
      com.google.android.libraries.navigation.internal.hj.b_2 contentResolver =
          new com.google.android.libraries.navigation.internal.hj.b_2(context);
      Cursor c =
          contentResolver.b(
              PARTNER_URI,
              new String[] {"value"},
              "name=?",
              new String[] {"use_location_for_services"},
              null);

      if (c != null) {
        try {
          // Only the first row is read; an empty cursor or a null column leaves the default in
          // place.
          if (c.moveToNext() && !c.isNull(0)) {
            String setting = c.getString(0);
            if (setting != null) {
              // A non-numeric value throws NumberFormatException, which the RuntimeException catch
              // below turns into the default.
              useMyLocationSetting = Integer.parseInt(setting);
            }
          }
        } finally {
          // The cursor is closed even when parsing throws.
          c.close();
        }
      }

    } catch (RuntimeException | f e) {
      m_2.b("Failed to get 'Use My Location' setting", e);
    }

    return useMyLocationSetting;
  }

  /**
   * Resolving with MATCH_DEFAULT_ONLY counts only activities that accept implicit intents in the
   * default category.
   */
  private static boolean hasSettingsActivity(Context context) {
    PackageManager packageManager = context.getPackageManager();
    Intent intent = new Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS");
    ResolveInfo info =
        packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    return info != null;
  }
}
