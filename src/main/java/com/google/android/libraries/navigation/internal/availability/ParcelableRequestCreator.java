/*
 * Reads and writes ParcelableRequest as a header followed by six tagged fields: 1 name, 2 enabled,
 * 3 ready, 4 context binder, 5 visible and 6 forced. Reading passes the binder to the constructor,
 * which turns it back into a Context.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelReader;
import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

/** Creator for {@link ParcelableRequest} */
public final class ParcelableRequestCreator implements Parcelable.Creator {
    private static ParcelableRequest readFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.validateHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        // Fields missing from the parcel keep these defaults. A parcel without field 6 therefore
        // yields forced false, even though the five-argument constructor sets it to true.
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        while (parcel.dataPosition() < readHeader) {
            int i2 = parcel.readInt();
            // The low 16 bits of each field header select the field. Unknown ids are skipped, so
            // extra fields do not stop the read.
            switch (0xffff & i2) {
                case 1:
                    str = ParcelReader.readString(parcel, i2);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, i2);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, i2);
                    break;
                case 4:
                    iBinder = ParcelReader.readBinder(parcel, i2);
                    break;
                case 5:
                    z3 = ParcelReader.readBoolean(parcel, i2);
                    break;
                case 6:
                    z4 = ParcelReader.readBoolean(parcel, i2);
                    break;
                default:
                    ParcelReader.skipField(parcel, i2);
                    break;
            }
        }
        // Reading ends at the position given by validateHeader, and ensureAtEnd checks it.
        ParcelReader.ensureAtEnd(parcel, readHeader);
        return new ParcelableRequest(str, z, z2, iBinder, z3, z4);
    }

    static void writeRequest(ParcelableRequest parcelableRequest, Parcel parcel) {
        int header = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, parcelableRequest.accountName, false);
        ParcelWriter.writeBoolean(parcel, 2, parcelableRequest.enabled);
        ParcelWriter.writeBoolean(parcel, 3, parcelableRequest.ready);
        // Field 4 holds a fresh wrapper binder around the request's Context, not a stored binder.
        ParcelWriter.writeBinder(parcel, 4, parcelableRequest.getBinder(), false);
        ParcelWriter.writeBoolean(parcel, 5, parcelableRequest.visible);
        ParcelWriter.writeBoolean(parcel, 6, parcelableRequest.forced);
        ParcelWriter.finishHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new ParcelableRequest[i2];
    }
}
