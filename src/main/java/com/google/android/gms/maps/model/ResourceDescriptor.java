/*
 * Deprecated parcelable carrying one block of raw resource bytes. It is written out by v_2, which
 * also serves as its CREATOR.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;

import com.google.android.libraries.navigation.internal.model.bl_2;

@Deprecated
public final class ResourceDescriptor extends com.google.android.libraries.navigation.internal.mu.a_2 {
    public static final v_2 CREATOR = new v_2();
    public final byte[] resourceData;

    public ResourceDescriptor(byte[] resourceData) {
        // The array is passed through bl_2.a together with a null-check message before being
        // stored.
        this.resourceData = bl_2.a(resourceData, "resourceData cannot be null.");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        v_2.a(this, parcel);
    }
}
