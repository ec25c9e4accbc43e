/*
 * Parcels a FlagOverrides as a single numbered field, 2, that holds the whole override list.
 * writeFlagOverrides wraps that field in a header, and parseFlagOverrides reads fields until the
 * header's end position, decoding the list elements with q_2.CREATOR.
 */
package com.google.android.libraries.navigation.internal.flags2;

public final class FlagOverridesCreator implements android.os.Parcelable.Creator {
   public final Object createFromParcel(android.os.Parcel source) { return FlagOverridesCreator.parseFlagOverrides(source); }
   public final Object[] newArray(int size) { return new com.google.android.libraries.navigation.internal.flags2.FlagOverrides[size]; }

   // -- static package-private methods --

   static void writeFlagOverrides(com.google.android.libraries.navigation.internal.flags2.FlagOverrides override, android.os.Parcel dest) {
      // The returned position is passed back to b once the list is written, which closes the
      // header.
      int i = com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 20293);
      com.google.android.libraries.navigation.internal.mu.e_2.d(dest, 2, override.overrides, false);
      com.google.android.libraries.navigation.internal.mu.e_2.b(dest, i);
   }

   // -- static private methods --

   private static com.google.android.libraries.navigation.internal.flags2.FlagOverrides parseFlagOverrides(android.os.Parcel in) {
      // Stays null when field 2 is absent, and that null is stored in the result.
      java.util.List<com.google.android.libraries.navigation.internal.nq.q_2> overrides = null;
      int size = com.google.android.libraries.navigation.internal.mu.c_2.a(in);
      while (in.dataPosition() < size) {
         int i = in.readInt();
         // The low 16 bits give the field number. Any number other than 2 goes to n, and reading
         // continues with the next field.
         switch ((65535 & i)) {
            case 2:
               overrides = com.google.android.libraries.navigation.internal.mu.c_2.b(in, i, com.google.android.libraries.navigation.internal.nq.q_2.CREATOR);
               break;
            default:
               com.google.android.libraries.navigation.internal.mu.c_2.n(in, i);
         }
      }
      com.google.android.libraries.navigation.internal.mu.c_2.m(in, size);
      return new com.google.android.libraries.navigation.internal.flags2.FlagOverrides(overrides);
   }
}
