/*
 * Rebuilds a DetailParcelable from the byte array written by writeToParcel, falling back to
 * defaults instead of failing. The bytes are parsed as a DetailEntry. Its level and request then
 * pass through the DetailParcelable constructor, which normalizes the pair again.
 */
package com.google.android.libraries.navigation.internal.parcel3;

import android.os.Parcel;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.detail.DetailLevel;
import com.google.android.libraries.navigation.internal.detail.DetailRequest;
import com.google.android.libraries.navigation.internal.messages2.CompositeRequest;

/**
 * Namespace for deserializing a stored {@link DetailParcelable} using a stored {@link Parcel}.
 */
public final class ParcelDecoder {

    public static DetailParcelable readFromParcel(Parcel parcel) {

        DetailRequest.DetailEntry entry = null;
        // A parcel with no data left, a null array or bytes that fail to parse each leave entry
        // null. A null entry becomes the default entry below.
        if(parcel.dataAvail() != 0) {

            final byte[] bytes = parcel.createByteArray();
            if(bytes != null) {

                try {
                    entry = ap_2.a(DetailRequest.DetailEntry.DEFAULT_INSTANCE, bytes);
                } catch (bj_2 ex) {
                    entry = null;
                }
            }
        }

        if (entry == null) {
            entry = DetailRequest.DetailEntry.DEFAULT_INSTANCE;
        }

        DetailLevel detailLevel = DetailLevel.forNumber(entry.detailLevel);
        if (detailLevel == null) {
            detailLevel = DetailLevel.UNKNOWN_DETAIL_LEVEL;
        }

        CompositeRequest detailRequest = entry.detail == null ? CompositeRequest.DEFAULT_INSTANCE : entry.detail;
        // An unknown level is raised to MINIMAL when bit 1 of flags is set. For example, level 0
        // with flags 1 yields MINIMAL, while a known level such as AMBIENT is kept.
        if ((detailRequest.flags & 1) != 0 && detailLevel == DetailLevel.UNKNOWN_DETAIL_LEVEL) {
            detailLevel = DetailLevel.MINIMAL;
        }

        detailRequest = entry.detail == null ? CompositeRequest.DEFAULT_INSTANCE : entry.detail;
        return new DetailParcelable(detailLevel, detailRequest);
    }
}
