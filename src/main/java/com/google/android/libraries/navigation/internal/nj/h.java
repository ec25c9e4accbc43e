/*
 * Parcel conversion for e_2 as a Parcelable.Creator. The writer stores the single field a under id
 * 1. The reader looks for id 1, reads it with mp.ae.CREATOR, and builds an e_2 from it.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.os.Parcel;
import android.os.Parcelable;

public final class h implements Parcelable.Creator {

    static void a(e_2 self, Parcel out, int flags) {
        int header = com.google.android.libraries.navigation.internal.mu.e_2.a(out, 20293);
        com.google.android.libraries.navigation.internal.mu.e_2.a(out, 1, self.a, flags, false);
        com.google.android.libraries.navigation.internal.mu.e_2.b(out, header);
    }

    private static e_2 a(Parcel in) {
        // Stays null when the parcel has no id 1 entry, so the built e_2 then holds a null status.
        com.google.android.libraries.navigation.internal.mp.ae status = null;

        int header = com.google.android.libraries.navigation.internal.mu.c_2.a(in);
        while (in.dataPosition() < header) {
            int paramHeader = in.readInt();
            // Masks the header to its low 16 bits, the id the writer passes.
            switch (0xFFFF & paramHeader) {
                case 1:
                    status = com.google.android.libraries.navigation.internal.mu.c_2.a(in, paramHeader,
                            com.google.android.libraries.navigation.internal.mp.ae.CREATOR);
                    break;
                default:
                    com.google.android.libraries.navigation.internal.mu.c_2.n(in, paramHeader);
            }
        }
        com.google.android.libraries.navigation.internal.mu.c_2.m(in, header);

        return new e_2(
                status);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new e_2[i];
    }
}
