/*
 * Parcelable wrapper around a byte array, written and read by PayloadCreator under field id 2.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

/**
 * Parcelable holder for a byte array.
 */
public final class Payload extends AbstractParcelable {
  public static final Parcelable.Creator<Payload> CREATOR;
  public final byte[] data;

  static {
    CREATOR = new PayloadCreator();
  }

  public Payload(byte[] data) {
    // Stores the caller's array itself rather than a copy, so later changes to that array show
    // through.
    this.data = data;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    PayloadCreator.writePayload(this, parcel);
  }
}
