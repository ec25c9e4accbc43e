/*
 * Reads and writes Status2 as a parcel made of a header followed by four tagged fields: code,
 * message, resolution and error info. Field ids 1 to 4 must match between writeStatus and
 * readStatus.
 */
package com.google.android.libraries.navigation.internal.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.availability.ConnectionOutcome;
import com.google.android.libraries.navigation.internal.parcel.ParcelReader;
import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

/** Creates {@link Status2} instances from a {@link Parcel}. */
public final class StatusCreator implements Parcelable.Creator {
    private static Status2 readStatus(Parcel parcel) {
        int readHeader = ParcelReader.validateHeader(parcel);
        String str = null;
        ConnectionOutcome outcome = null;
        // Fields missing from the parcel keep these defaults. A parcel without field 1 therefore
        // yields code 0, which isSuccess treats as success.
        int i = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < readHeader) {
            // The low 16 bits of each field header select the field. Ids 1 to 4 fill code,
            // message, resolution and error info, and any other id is skipped.
            int i2 = parcel.readInt();
            int i3 = 0xffff & i2;
            if (i3 != 1) {
                if (i3 != 2) {
                    if (i3 != 3) {
                        if (i3 != 4) {
                            ParcelReader.skipField(parcel, i2);
                        } else {
                            // Nested parcelables are rebuilt with their own CREATORs:
                            // ConnectionOutcome for field 4 and PendingIntent for field 3.
                            outcome = ParcelReader.readParcelable(parcel, i2, ConnectionOutcome.CREATOR);
                        }
                    } else {
                        pendingIntent = ParcelReader.readParcelable(parcel, i2, PendingIntent.CREATOR);
                    }
                } else {
                    str = ParcelReader.readString(parcel, i2);
                }
            } else {
                i = ParcelReader.readInt(parcel, i2);
            }
        }
        // Reading ends at the position given by validateHeader, and ensureAtEnd checks it.
        ParcelReader.ensureAtEnd(parcel, readHeader);
        return new Status2(i, str, pendingIntent, outcome);
    }

    static void writeStatus(Status2 status, Parcel parcel, int i) {
        int header = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, status.statusCode);
        ParcelWriter.writeString(parcel, 2, status.statusMessage, false);
        // The caller's flags value i is passed on to both nested parcelables.
        ParcelWriter.writeParcelable(parcel, 3, status.resolution, i, false);
        ParcelWriter.writeParcelable(parcel, 4, status.errorInfo, i, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readStatus(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status2[i];
    }
}
