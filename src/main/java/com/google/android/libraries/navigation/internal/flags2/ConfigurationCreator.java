/*
 * Writes a Configuration2 as a parcel header followed by version, entries and tags under field ids
 * 2, 3 and 4. It reads them back in a loop that dispatches on each field id until the header's
 * end. It builds the result through the Configuration2 constructor, which indexes the entries and
 * sorts the tags.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelReader;
import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

/**
 * Parcelable.Creator for generating Configuration2 instances.
 */
public final class ConfigurationCreator implements Parcelable.Creator {
  static void writeConfiguration(Configuration2 configuration, Parcel dest, int flags) {
    // The returned start is required by finishHeader once the three fields are written.
    int start = ParcelWriter.writeHeader(dest, 20293);
    ParcelWriter.writeInt(dest, 2, configuration.version);
    ParcelWriter.writeParcelableArray(dest, 3, configuration.entries, flags, false);
    ParcelWriter.writeStringArray(dest, 4, configuration.tags, false);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    // A missing version field leaves the version at 0, and missing entries or tags stay null.
    int version = 0;
    DeviceCapability[] entries = null;
    String[] tags = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Masking with 65535 keeps the low 16-bit field id, for example 3 for the entries array.
      switch (65535 & readInt) {
        case 2:
          version = ParcelReader.readInt(parcel, readInt);
          break;
        case 3:
          entries = ParcelReader.readParcelableArray(parcel, readInt, DeviceCapability.CREATOR);
          break;
        case 4:
          tags = ParcelReader.readStringArray(parcel, readInt);
          break;
        default:
          // Skipping fields with unknown ids keeps reading compatible with parcels that carry more
          // fields.
          ParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Leaves the parcel positioned just past this object.
    ParcelReader.skipToEnd(parcel, end);
    return new Configuration2(version, entries, tags);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Configuration2[size];
  }
}
