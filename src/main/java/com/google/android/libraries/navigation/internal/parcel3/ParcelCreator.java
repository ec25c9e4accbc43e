/*
 * Serves as DetailParcelable.CREATOR: it leaves all decoding to ParcelDecoder.readFromParcel and
 * makes arrays typed as DetailParcelable[].
 */
package com.google.android.libraries.navigation.internal.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return ParcelDecoder.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetailParcelable[size];
    }
}
