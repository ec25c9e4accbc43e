/*
 * Holds a version number, an array of DeviceCapability entries and an optional tag array. The
 * constructor indexes the entries by name in a sorted map and sorts the tags in place, so equality
 * ignores the order of both inputs. Instances are ordered by version alone. Parceling goes through
 * ConfigurationCreator, whose CREATOR rebuilds instances through the same constructor.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A versioned set of DeviceCapability entries, indexed by name, with optional tags that are kept
 * sorted. Instances are ordered by version.
 */
public final class Configuration2 extends AbstractParcelable implements Comparable {
  public static final Parcelable.Creator<Configuration2> CREATOR;
  /**
   * Keyed by name, so when two entries share a name only the later one is kept here, while the
   * public entries array still holds both.
   */
  private final Map<String, DeviceCapability> entriesByKey;
  public final DeviceCapability[] entries;
  public final String[] tags;
  public final int version;

  public Configuration2(int version, DeviceCapability[] entries, String[] tags) {
    this.version = version;
    this.entries = entries;
    entriesByKey = new TreeMap<>();
    // The entries array must not be null, because iterating a null array throws
    // NullPointerException.
    for (DeviceCapability deviceCapability : entries) {
      entriesByKey.put(deviceCapability.name, deviceCapability);
    }
    this.tags = tags;
    if (tags != null) {
      // Sorting changes the caller's array in place, so tags {"b","a"} and {"a","b"} compare equal
      // afterwards.
      Arrays.sort(tags);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Configuration2) {
      Configuration2 configuration = (Configuration2) obj;
      if (version == configuration.version && ConfigUtils.equalsNullSafe(entriesByKey, configuration.entriesByKey) && Arrays.equals(tags, configuration.tags)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Version and tags alone feed the hash; equal objects share both, so this stays consistent
    // with equals.
    return 31 * version + Arrays.hashCode(tags);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Configuration(");
    sb.append(version);
    sb.append(", ");
    sb.append("(");
    for (DeviceCapability deviceCapability : entriesByKey.values()) {
      sb.append(deviceCapability);
      sb.append(", ");
    }
    sb.append(")");
    sb.append(", ");
    sb.append("(");
    String[] tagList = tags;
    if (tagList != null) {
      for (String tag : tagList) {
        sb.append(tag);
        sb.append(", ");
      }
    } else {
      sb.append("null");
    }
    sb.append(")");
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final int compareTo(Object obj) {
    // The cast throws ClassCastException for any other type.
    return compareVersions((Configuration2) obj);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    ConfigurationCreator.writeConfiguration(this, parcel, flags);
  }

  static {
    CREATOR = new ConfigurationCreator();
  }

  private final int compareVersions(Configuration2 configuration) {
    // The sign gives the order: version 5 against version 3 returns 2, so the first sorts after
    // the second.
    return version - configuration.version;
  }
}
