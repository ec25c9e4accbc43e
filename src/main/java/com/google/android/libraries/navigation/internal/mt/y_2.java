/*
 * Reads and writes v_2 in a tagged-field parcel layout. The writer opens an object header, writes
 * numbered fields and then back-fills the total length. The reader walks fields up to the end
 * position taken from that header. Field numbers 1 to 4 pair a Bundle, an mo.c_2 array, an int and
 * an x_2 in both directions, so the read switch and the write calls must stay in step.
 */
package com.google.android.libraries.navigation.internal.mt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR for {@link v_2}.
 */
public final class y_2 implements Parcelable.Creator {

  private static v_2 a(Parcel parcel) {
    int validateObjectHeader = com.google.android.libraries.navigation.internal.mu.c_2.a(parcel);
    Bundle bundle = null;
    com.google.android.libraries.navigation.internal.mo.c_2[] packageVersionArr = null;
    int i = 0;
    x_2 densityUtils = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      // The low 16 bits hold the field number, so a header of 0x00040003 selects case 3. Numbers
      // this reader does not know are skipped with n rather than failing.
      switch (65535 & readInt) {
        case 1:
          bundle = com.google.android.libraries.navigation.internal.mu.c_2.f(parcel, readInt);
          break;
        case 2:
          packageVersionArr = com.google.android.libraries.navigation.internal.mu.c_2.c(parcel, readInt,
              com.google.android.libraries.navigation.internal.mo.c_2.CREATOR);
          break;
        case 3:
          i = com.google.android.libraries.navigation.internal.mu.c_2.d(parcel, readInt);
          break;
        case 4:
          densityUtils = com.google.android.libraries.navigation.internal.mu.c_2.a(parcel, readInt, x_2.CREATOR);
          break;
        default:
          com.google.android.libraries.navigation.internal.mu.c_2.n(parcel, readInt);
          break;
      }
    }
    com.google.android.libraries.navigation.internal.mu.c_2.m(parcel, validateObjectHeader);
    // A field missing from the parcel keeps its default of null or 0. The writer skips null
    // Bundle, array and x_2 values, so they come back as null.
    return new v_2(bundle, packageVersionArr, i, densityUtils);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return a(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new v_2[i];
  }

  static void a(v_2 data, Parcel parcel, int i) {
    // e_2.a writes a zero length placeholder here, and e_2.b fills it in only after all four
    // fields have been written.
    int beginObjectHeader = com.google.android.libraries.navigation.internal.mu.e_2.a(parcel, 20293);
    com.google.android.libraries.navigation.internal.mu.e_2.a(parcel, 1, data.a, false);
    com.google.android.libraries.navigation.internal.mu.e_2.a(parcel, 2, data.b, i, false);
    com.google.android.libraries.navigation.internal.mu.e_2.a(parcel, 3, data.c);
    com.google.android.libraries.navigation.internal.mu.e_2.a(parcel, 4, data.d, i, false);
    com.google.android.libraries.navigation.internal.mu.e_2.b(parcel, beginObjectHeader);
  }
}
