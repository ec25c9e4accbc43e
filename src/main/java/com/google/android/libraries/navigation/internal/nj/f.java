/*
 * Converts c_2 objects to and from a Parcel as a Parcelable.Creator. The static writer emits four
 * values under ids 1 to 4. The private reader walks the parcel and dispatches each entry on those
 * same ids, then builds a c_2 through its four-argument constructor. The two sides must keep their
 * id numbers and value types in step.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class f implements Parcelable.Creator {

    /**
     * Writes the int field a under id 1, the a_2 field b under id 2 with the caller's flags, and
     * the results of a() and b() under ids 3 and 4.
     */
    static void a(c_2 self, Parcel out, int flags) {
        // The int returned here is handed to the closing call at the end, so nothing should be
        // written after that call.
        int header = com.google.android.libraries.navigation.internal.mu.e_2.a(out, 20293);
        com.google.android.libraries.navigation.internal.mu.e_2.a(out, 1, self.a);
        com.google.android.libraries.navigation.internal.mu.e_2.a(out, 2, self.b, flags, false);
        com.google.android.libraries.navigation.internal.mu.e_2.a(out, 3, self.a(), false);
        com.google.android.libraries.navigation.internal.mu.e_2.a(out, 4, self.b(), false);
        com.google.android.libraries.navigation.internal.mu.e_2.b(out, header);
    }

    private static c_2 a(Parcel in) {
        // Defaults for absent ids: version stays 1 and the others stay null; if an id repeats, the
        // later entry overwrites the earlier one.
        int version = 1;
        a_2 deviceOrientationRequest = null;
        IBinder requestBinder = null;
        IBinder callbackBinder = null;

        int header = com.google.android.libraries.navigation.internal.mu.c_2.a(in);
        while (in.dataPosition() < header) {
            int paramHeader = in.readInt();
            // Only the low 16 bits pick the case, so a header of 0x00030002 selects case 2.
            switch (0xFFFF & paramHeader) {
                case 1:
                    version = com.google.android.libraries.navigation.internal.mu.c_2.d(in, paramHeader);
                    break;
                case 2:
                    deviceOrientationRequest =
                            com.google.android.libraries.navigation.internal.mu.c_2.a(in, paramHeader, a_2.CREATOR);
                    break;
                case 3:
                    requestBinder = com.google.android.libraries.navigation.internal.mu.c_2.g(in, paramHeader);
                    break;
                case 4:
                    callbackBinder = com.google.android.libraries.navigation.internal.mu.c_2.g(in, paramHeader);
                    break;
                // Ids other than 1 to 4 go to c_2.n with their header and are not stored.
                default:
                    com.google.android.libraries.navigation.internal.mu.c_2.n(in, paramHeader);
            }
        }
        com.google.android.libraries.navigation.internal.mu.c_2.m(in, header);

        return new c_2(
                version,
                deviceOrientationRequest,
                requestBinder,
                callbackBinder);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new c_2[i];
    }
}
