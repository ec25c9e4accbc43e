/*
 * Writes a ConfigurationBundle into a Parcel as a header followed by numbered fields, and reads
 * one back by walking the fields until the header's end position. Each field's id decides where
 * its value goes, and unknown ids are skipped. The result is then built through the
 * ConfigurationBundle constructor.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelReader;
import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

/**
 * Parcelable.Creator for generating ConfigurationBundle instances.
 */
public final class ConfigurationBundleCreator implements Parcelable.Creator {
  static void writeConfigurationBundle(ConfigurationBundle configurationBundle, Parcel parcel, int flags) {
    // The position returned here must be handed to finishHeader after the last field; the ids 2 to
    // 7 must match the cases in createFromParcel.
    int start = ParcelWriter.writeHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 2, configurationBundle.key, false);
    ParcelWriter.writeString(parcel, 3, configurationBundle.label, false);
    ParcelWriter.writeParcelableArray(parcel, 4, configurationBundle.configurations, flags, false);
    ParcelWriter.writeBoolean(parcel, 5, configurationBundle.enabled);
    ParcelWriter.writeByteArray(parcel, 6, configurationBundle.payload, false);
    ParcelWriter.writeLong(parcel, 7, configurationBundle.timestamp);
    ParcelWriter.finishHeader(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // readHeader returns the position where this object's data ends, which bounds the field loop
    // below.
    int end = ParcelReader.readHeader(parcel);
    String key = null;
    String label = null;
    Configuration2[] configurations = null;
    byte[] payload = null;
    // These defaults stand for any field that is missing from the parcel: null for objects, false
    // and 0 for primitives.
    boolean enabled = false;
    long timestamp = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of the field header hold the field id, while the whole header is passed to
      // each reader. A header whose low bits are 5 sets enabled.
      switch (65535 & readInt) {
        case 2:
          key = ParcelReader.readString(parcel, readInt);
          break;
        case 3:
          label = ParcelReader.readString(parcel, readInt);
          break;
        case 4:
          configurations = ParcelReader.readParcelableArray(parcel, readInt, Configuration2.CREATOR);
          break;
        case 5:
          enabled = ParcelReader.readBoolean(parcel, readInt);
          break;
        case 6:
          payload = ParcelReader.readByteArray(parcel, readInt);
          break;
        case 7:
          timestamp = ParcelReader.readLong(parcel, readInt);
          break;
        default:
          // Skipping unknown ids lets a parcel that has extra fields still be read.
          ParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Moves the parcel to the object's end even if the loop stopped short of it, so the next value
    // is read from the right place.
    ParcelReader.skipToEnd(parcel, end);
    return new ConfigurationBundle(key, label, configurations, enabled, payload, timestamp);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConfigurationBundle[size];
  }
}
