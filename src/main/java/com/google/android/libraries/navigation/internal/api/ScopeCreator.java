/*
 * Reads and writes Scope as a parcel made of a header followed by two tagged fields: field 1 is
 * the version and field 2 is the URI. The ids used in writeScope must match the ones readScope
 * dispatches on.
 */
package com.google.android.libraries.navigation.internal.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelReader;
import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

/** Creates {@link Scope} instances from a {@link Parcel}. */
public final class ScopeCreator implements Parcelable.Creator {
    private static Scope readScope(Parcel parcel) {
        int readHeader = ParcelReader.validateHeader(parcel);
        String str = null;
        // If the parcel has no field 1, the version stays 0; if it has no field 2, the URI stays
        // null and that null goes to the Scope constructor's check.
        int i = 0;
        while (parcel.dataPosition() < readHeader) {
            // Each field starts with an int header whose low 16 bits give the field id. Any id
            // other than 1 or 2 is skipped, so extra fields do not stop the read.
            int i2 = parcel.readInt();
            int i3 = 0xffff & i2;
            if (i3 != 1) {
                if (i3 != 2) {
                    ParcelReader.skipField(parcel, i2);
                } else {
                    str = ParcelReader.readString(parcel, i2);
                }
            } else {
                i = ParcelReader.readInt(parcel, i2);
            }
        }
        // The loop stops at the end position returned by validateHeader, and ensureAtEnd then
        // checks the parcel position against that end.
        ParcelReader.ensureAtEnd(parcel, readHeader);
        return new Scope(i, str);
    }

    static void writeScope(Scope scope, Parcel parcel) {
        int header = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, scope.version);
        ParcelWriter.writeString(parcel, 2, scope.scopeUri, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readScope(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
