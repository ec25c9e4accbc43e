/*
 * Turns marshalled byte arrays back into d_2 objects, using a supplied creator, either one at a
 * time or as a list held in an Intent extra.
 */
package com.google.android.libraries.navigation.internal.mu;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.model.bl_2;

import java.util.ArrayList;

public final class f {
  public static <T extends d_2> T a(
      byte[] res, Parcelable.Creator<T> creator) {
    bl_2.a(creator);
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(res, 0, res.length);
    // unmarshall leaves the position at the end of the data, so the parcel must be rewound before
    // the creator reads it.
    parcel.setDataPosition(0);
    T rv = creator.createFromParcel(parcel);
    parcel.recycle();
    return rv;
  }

  @Deprecated
  @Nullable
  public static <T extends d_2> ArrayList<T> a(
      Intent intent, String name, Parcelable.Creator<T> creator) {
    ArrayList<byte[]> res = (ArrayList<byte[]>) intent.getSerializableExtra(name);
    // A missing extra gives null rather than an empty list, and entries are decoded in their
    // stored order.
    if (res == null) return null;
    ArrayList<T> list = new ArrayList<T>(res.size());
    for (byte[] data : res) {
      list.add(a(data, creator));
    }
    return list;
  }
}
