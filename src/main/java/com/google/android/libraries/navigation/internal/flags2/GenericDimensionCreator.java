/*
 * Writes and reads a GenericDimension as two numbered int fields inside a header: 1 for primary
 * and 2 for secondary. Numbering here starts at 1, unlike the other creators in this package,
 * which start at 2.
 */
package com.google.android.libraries.navigation.internal.flags2;

public final class GenericDimensionCreator implements android.os.Parcelable.Creator {
   public final Object createFromParcel(android.os.Parcel source) { return GenericDimensionCreator.parseGenericDimension(source); }
   public final Object[] newArray(int size) { return new com.google.android.libraries.navigation.internal.flags2.GenericDimension[size]; }

   // -- static package-private methods --

   static void writeGenericDimension(com.google.android.libraries.navigation.internal.flags2.GenericDimension genericDimension, android.os.Parcel dest) {
      int i = com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 20293);
      // Both ints are written even when they are zero, unlike FlagValueCreator, which leaves
      // defaults out.
      com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 1, genericDimension.primary);
      com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 2, genericDimension.secondary);
      com.google.android.libraries.navigation.internal.mu.e_2.b(dest, i);
   }

   // -- static private methods --

   private static com.google.android.libraries.navigation.internal.flags2.GenericDimension parseGenericDimension(android.os.Parcel in) {
      // An absent field leaves its part at 0, so an empty body yields GenericDimension(0, 0).
      int primary = 0;
      int secondary = 0;
      int size = com.google.android.libraries.navigation.internal.mu.c_2.a(in);
      while (in.dataPosition() < size) {
         int i = in.readInt();
         // The low 16 bits give the field number. Other numbers go to n, and a repeated number
         // keeps the last value.
         switch ((65535 & i)) {
            case 1:
               primary = com.google.android.libraries.navigation.internal.mu.c_2.d(in, i);
               break;
            case 2:
               secondary = com.google.android.libraries.navigation.internal.mu.c_2.d(in, i);
               break;
            default:
               com.google.android.libraries.navigation.internal.mu.c_2.n(in, i);
         }
      }
      com.google.android.libraries.navigation.internal.mu.c_2.m(in, size);
      return new com.google.android.libraries.navigation.internal.flags2.GenericDimension(primary, secondary);
   }
}
