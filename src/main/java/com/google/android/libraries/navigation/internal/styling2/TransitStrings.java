package com.google.android.libraries.navigation.internal.styling2;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.guidance2.StopLabel;
import com.google.android.libraries.navigation.internal.transitresource.PluralIds;
import com.google.android.libraries.navigation.internal.transitresource.StringIds;
import com.google.android.libraries.navigation.internal.util.LogUtil;

/**
 * Helper class for displaying step information.
 */
public final class TransitStrings {
  public static String getTransferText(
      Resources resources,
      String routeName,
      String stopName,
      String tripId,
      String headSign) {
    // Both the description and the trip id are passed as format arguments to the localized string.
    return resources.getString(
        StringIds.transfer_text, buildTransferDescription(resources, routeName, stopName, headSign), tripId);
  }

  public static String getTransferTextCompact(
      Resources resources,
      String routeName,
      String stopName,
      String tripId,
      String headSign) {
    return resources.getString(
        StringIds.transfer_text_compact, buildTransferDescription(resources, routeName, stopName, headSign), tripId);
  }

  /** Gets the preferred text to display for a StopLabel. */
  public static String getPreferredText(StopLabel stopLabel) {
    if (stopLabel == null) {
      return "";
    }
    // The address takes precedence over the name when both are set; neither set gives an empty
    // string.
    if ((stopLabel.bitField0 & 2) != 0) {
      return stopLabel.address;
    }
    return (stopLabel.bitField0 & 1) != 0 ? stopLabel.name : "";
  }

  /**
   * @param stationName Transit station name to insert into the localized string.
   * @return the localized string containing the transit station name.
   */
  public static String getLocalizedString(Resources resources, String stationName) {
    return resources.getString(StringIds.station_name, stationName);
  }

  /**
   * Returns the quantity string for a transit stop count, taking the singular and the plural
   * forms into account.
   */
  public static String getQuantityText(Resources resources, int stopNumber) {
    // The count is used both to pick the plural form and as the format argument.
    return resources.getQuantityString(PluralIds.stop_count, stopNumber, stopNumber);
  }

  private static String buildTransferDescription(
      Resources resources, String routeName, String stopName, String headSign) {
    // Null route names and head signs are logged and replaced with empty strings so formatting
    // still succeeds.
    if (routeName == null) {
      LogUtil.logError("Cannot get transfer description for null route name");
      routeName = "";
    }
    if (headSign == null) {
      LogUtil.logError("Cannot get transfer description for null head sign");
      headSign = "";
    }
    // An empty or null stop name selects the description format without a stop.
    return at_2.d(stopName)
        ? resources.getString(StringIds.transfer_description, routeName, headSign)
        : resources.getString(
            StringIds.transfer_description_with_stop, routeName, stopName, headSign);
  }
}
