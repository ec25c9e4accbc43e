/*
 * Writes a Payload as a parcel header with one byte-array field under id 2. It reads one back by
 * scanning fields up to the header's end, keeping id 2 and skipping the rest.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelReader;
import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

/**
 * Parcelable.Creator for generating Payload instances.
 */
public final class PayloadCreator implements Parcelable.Creator {
  static void writePayload(Payload payload, Parcel dest) {
    int start = ParcelWriter.writeHeader(dest, 20293);
    ParcelWriter.writeByteArray(dest, 2, payload.data, false);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    byte[] data = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Any id other than 2 is skipped. If id 2 appears twice, the later value wins, and if it is
      // absent, data stays null.
      if ((65535 & readInt) != 2) {
        ParcelReader.skipUnknownField(parcel, readInt);
      } else {
        data = ParcelReader.readByteArray(parcel, readInt);
      }
    }
    // Places the parcel just past this object, whatever fields were skipped.
    ParcelReader.skipToEnd(parcel, end);
    return new Payload(data);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Payload[size];
  }
}
