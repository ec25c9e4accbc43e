/*
 * Converts q_2 override records to and from a Parcel as numbered fields inside a header.
 * writeFlagOverride writes fields 2 to 5 between an opening call and a closing call.
 * parseFlagOverride reads fields by number until it reaches the end position taken from the
 * header. Both sides must agree on each number and its type, because the reader picks a decoder
 * from the number alone.
 */
package com.google.android.libraries.navigation.internal.flags2;

public final class FlagOverrideCreator implements android.os.Parcelable.Creator {
   public final Object createFromParcel(android.os.Parcel source) { return FlagOverrideCreator.parseFlagOverride(source); }
   public final Object[] newArray(int size) { return new com.google.android.libraries.navigation.internal.nq.q_2[size]; }

   // -- static package-private methods --

   static void writeFlagOverride(com.google.android.libraries.navigation.internal.nq.q_2 override, android.os.Parcel dest, int flags) {
      // The value returned here is passed back to b after the last field, so every field write
      // must sit between these two calls.
      int i = com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 20293);
      com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 2, override.a, false);
      com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 3, override.b, false);
      // Field 4 is a nested parcelable value, so the caller's flags are passed on, and the parser
      // reads it back with p_2.CREATOR.
      com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 4, override.c, flags, false);
      com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 5, override.d);
      com.google.android.libraries.navigation.internal.mu.e_2.b(dest, i);
   }

   // -- static private methods --

   private static com.google.android.libraries.navigation.internal.nq.q_2 parseFlagOverride(android.os.Parcel in) {
      int size = com.google.android.libraries.navigation.internal.mu.c_2.a(in);
      // Any field missing from the parcel keeps these defaults: null for the strings and the
      // value, and false for enabled.
      String flagName = null;
      com.google.android.libraries.navigation.internal.nq.p_2 flagValue = null;
      boolean enabled = false;
      String packageName = null;
      while (in.dataPosition() < size) {
         int i = in.readInt();
         // The low 16 bits of each header int give the field number, while the full int goes to
         // the reader. A number that appears twice overwrites the earlier value, and unknown
         // numbers are handed to n.
         switch ((65535 & i)) {
            case 2:
               flagName = com.google.android.libraries.navigation.internal.mu.c_2.j(in, i);
               break;
            case 3:
               packageName = com.google.android.libraries.navigation.internal.mu.c_2.j(in, i);
               break;
            case 4:
               flagValue = com.google.android.libraries.navigation.internal.mu.c_2.a(in, i, com.google.android.libraries.navigation.internal.nq.p_2.CREATOR);
               break;
            case 5:
               enabled = com.google.android.libraries.navigation.internal.mu.c_2.o(in, i);
               break;
            default:
               com.google.android.libraries.navigation.internal.mu.c_2.n(in, i);
         }
      }
      com.google.android.libraries.navigation.internal.mu.c_2.m(in, size);
      // The constructor order is name, package, value, enabled, so field 3 goes second and field 4
      // goes third.
      return new com.google.android.libraries.navigation.internal.nq.q_2(flagName, packageName, flagValue, enabled);
   }
}
