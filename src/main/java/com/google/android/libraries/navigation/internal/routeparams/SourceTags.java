/*
 * Turns a LaunchEvent source type into a short tag string, or null when there is none. The lookup
 * keys on the enum's declaration position, not its name, so the table is tied to the current order
 * of SourceType constants.
 */
package com.google.android.libraries.navigation.internal.routeparams;

import com.google.android.libraries.navigation.internal.actions.LaunchEvent;

/**
 * Map UI code associated with {@code SourceType} values.
 */
public final class SourceTags {

  /**
   * Get the source tag associated with a source type, or null if it has none.
   */
  public static String toTag(LaunchEvent.Source.SourceType sourceType) {
    // A null source type gives null rather than failing on the ordinal call.
    if (sourceType == null) {
      return null;
    }
    
    // Matching on ordinal means that inserting, removing or reordering SourceType constants
    // silently moves every tag after that point. For example, the constant at position 4 maps to
    // "r".
    switch (sourceType.ordinal()) {
      case 2:
        return "s";
      case 3:
        return "s:si";
      case 4:
        return "r";
      case 5:
        return "c";
      case 6:
        return "en";
      case 7:
        return "dw";
      case 8:
        return "sar";
      case 9:
        return "fp";
      case 10:
        return "fnls";
      case 11:
        return "fndn";
      case 12:
        return "fnbv";
      case 13:
        return "n";
      case 14:
        return "ee";
      case 15:
        return "eui";
      case 16:
        return "eother";
      case 17:
        return "thls";
      case 18:
        return "thatwun";
      case 19:
        return "thatn";
      case 20:
        return "thcatn";
      case 21:
        return "thtin";
      case 22:
        return "coo";
      case 23:
        return "coid";
      case 24:
        return "cool";
      case 25:
        return "gsaos";
      case 26:
        return "gmail";
      case 27:
        return "clc";
      case 28:
        return "im";
      case 29:
        return "lgc";
      case 30:
        return "lgiac";
      case 31:
        return "yt";
      case 32:
        return "ml";
      case 33:
        return "yt_w";
      case 34:
        return "gps";
      case 35:
        return "gsa_wv";
      case 36:
        return "an";
      case 37:
        return "antc";
      case 38:
        return "adsdn";
      case 39:
        return "yt_d";
      case 41:
        return "ac";
      case 42:
        return "yt_s";
      case 43:
        return "sst";
      case 44:
        return "mc";
      case 45:
        return "mt";
      case 46:
        return "mfs";
      case 47:
        return "notification";
      case 48:
        return "ttu";
      case 49:
        return "tts";
      // From position 50 on, some tags are full dotted identifiers rather than short codes, but
      // they are returned the same way.
      case 50: {
        return "com.google.placesui.details.button";
      }
      case 51: {
        return "com.google.placesui.directions.button";
      }
      case 52: {
        return "com.google.placesui.photo.button";
      }
      case 53: {
        return "com.google.placesui.text.button";
      }
      case 54: {
        return "com.google.placesui.google.button";
      }
      case 55: {
        return "com.google.placesui.smallstyle.button";
      }
      case 56: {
        return "wimt_gmm_explore";
      }
      case 57: {
        return "srp";
      }
      // Positions 0, 1, 40 and anything past 57 have no tag and yield null, so callers must handle
      // a null result.
      default:
        return null;
    }
  }
}
