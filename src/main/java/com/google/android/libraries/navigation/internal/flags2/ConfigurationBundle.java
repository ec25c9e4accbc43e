/*
 * Groups Configuration2 instances under a key and a label, with an enabled flag, optional payload
 * bytes and a timestamp. The constructor indexes the configurations by version in a sorted map.
 * equals, hashCode and toString all work on that map, not on the raw array.
 * ConfigurationBundleCreator writes and reads the fields as a parcel.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A set of Configuration2 instances under a key and label, together with an enabled flag, optional
 * payload bytes and a timestamp. The configurations are indexed by their version.
 */
public final class ConfigurationBundle extends AbstractParcelable {
  public static final Parcelable.Creator<ConfigurationBundle> CREATOR;
  /**
   * Keyed by version, so two configurations with the same version keep only the later one here,
   * and iteration runs in ascending version order.
   */
  private final Map<Integer, Configuration2> configurationsByVersion;
  public final Configuration2[] configurations;
  public final boolean enabled;
  public final String key;
  public final String label;
  public final byte[] payload;
  public final long timestamp;

  static {
    CREATOR = new ConfigurationBundleCreator();
  }

  public ConfigurationBundle(String key, String label, Configuration2[] configurations, boolean enabled, byte[] payload, long timestamp) {
    this.key = key;
    this.label = label;
    this.configurations = configurations;
    this.enabled = enabled;
    this.payload = payload;
    this.timestamp = timestamp;
    configurationsByVersion = new TreeMap<>();
    // The configurations array must not be null, because the loop throws NullPointerException on a
    // null array.
    for (Configuration2 configuration : configurations) {
      configurationsByVersion.put(Integer.valueOf(configuration.version), configuration);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ConfigurationBundle) {
      ConfigurationBundle configurationBundle = (ConfigurationBundle) obj;
      // Compares the version map rather than the array, so the order of configurations makes no
      // difference, and compares the payload by content rather than by reference.
      if (ConfigUtils.equalsNullSafe(key, configurationBundle.key) && ConfigUtils.equalsNullSafe(label, configurationBundle.label) && configurationsByVersion.equals(configurationBundle.configurationsByVersion) && enabled == configurationBundle.enabled && Arrays.equals(payload, configurationBundle.payload) && timestamp == configurationBundle.timestamp) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The array hash combines the fields that equals compares, including the version map instead
    // of the raw array and the payload by content, keeping hashCode consistent with equals.
    return Arrays.hashCode(new Object[]{key, label, configurationsByVersion, Boolean.valueOf(enabled), Integer.valueOf(Arrays.hashCode(payload)), Long.valueOf(timestamp)});
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Configurations(");
    sb.append('\'');
    sb.append(key);
    sb.append('\'');
    sb.append(", ");
    sb.append('\'');
    sb.append(label);
    sb.append('\'');
    sb.append(", ");
    sb.append('(');
    for (Configuration2 configuration : configurationsByVersion.values()) {
      sb.append(configuration);
      sb.append(", ");
    }
    sb.append(')');
    sb.append(", ");
    sb.append(enabled);
    sb.append(", ");
    byte[] payloadBytes = payload;
    // The flag value 3 combines Android's Base64.NO_PADDING (1) and NO_WRAP (2), so the payload
    // prints on one line without trailing '='.
    sb.append(payloadBytes == null ? "null" : Base64.encodeToString(payloadBytes, 3));
    sb.append(", ");
    sb.append(timestamp);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    ConfigurationBundleCreator.writeConfigurationBundle(this, parcel, flags);
  }
}
