/*
 * A parcelable response made of a flag, a name, a status code and an access level. Writing is
 * delegated to ParcelableResponseCreator.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

/** A parcelable holding a flag, a name, a status code and an access level. */
public final class ParcelableResponse extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelableResponseCreator();
    public final boolean enabled;
    public final String name;
    public final int statusCode;
    public final int accessLevel;

    ParcelableResponse(boolean z, String str, int i2, int i3) {
        this.enabled = z;
        this.name = str;
        // Both numbers pass through a fromValue lookup, so the stored value is the one that lookup
        // maps the input to.
        this.statusCode = ResponseStatus.fromValue(i2).value;
        this.accessLevel = HawaiiYawHandler.fromValue(i3).value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        ParcelableResponseCreator.writeResponse(this, parcel);
    }
}
