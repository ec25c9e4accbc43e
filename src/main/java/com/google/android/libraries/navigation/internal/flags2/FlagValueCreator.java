/*
 * Parcels p_2 flag values as up to eight numbered fields, 2 to 9. writeFlagValue leaves out any
 * field that holds its type's default, as tested by the isDefault, isFalse and isNull helpers.
 * parseFlagValue starts each local at that same default, so an omitted field reads back with an
 * equal value. A change to one helper or one starting value must be matched on the other side.
 */
package com.google.android.libraries.navigation.internal.flags2;

public final class FlagValueCreator implements android.os.Parcelable.Creator {
   public final Object createFromParcel(android.os.Parcel source) { return FlagValueCreator.parseFlagValue(source); }
   public final Object[] newArray(int size) { return new com.google.android.libraries.navigation.internal.nq.p_2[size]; }

   // -- static package-private methods --

   static void writeFlagValue(com.google.android.libraries.navigation.internal.nq.p_2 value, android.os.Parcel dest) {
      // The position is kept for b, which closes the header after the last optional field.
      int i = com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 20293);
      if (!FlagValueCreator.isNull(value.a)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 2, value.a, false);
      // For example, b = 0 writes nothing, and the reader leaves longValue at 0.
      if (!FlagValueCreator.isDefaultLong(value.b)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 3, value.b);
      if (!FlagValueCreator.isFalse(value.c)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 4, value.c);
      // In Java, -0.0 == 0.0 is true, so -0.0 is left out and reads back as 0.0. NaN never equals
      // 0.0, so it is always written.
      if (!FlagValueCreator.isDefaultDouble(value.d)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 5, value.d);
      if (!FlagValueCreator.isNull(value.e)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 6, value.e, false);
      if (!FlagValueCreator.isNull(value.f)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 7, value.f, false);
      // Fields 8 and 9 are both ints, tested the same way and read back with the same reader, d.
      if (!FlagValueCreator.isDefaultInt(value.g)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 8, value.g);
      if (!FlagValueCreator.isDefaultInt(value.h)) com.google.android.libraries.navigation.internal.mu.e_2.a(dest, 9, value.h);
      com.google.android.libraries.navigation.internal.mu.e_2.b(dest, i);
   }

   // -- static private methods --

   private static boolean isDefaultDouble(double value) { return ((value == 0.0));
   }

   private static boolean isDefaultInt(int value) { return ((value == 0));
   }

   private static boolean isDefaultLong(long value) { return ((value == 0l));
   }

   private static boolean isFalse(boolean value) { return (!value);
   }

   private static boolean isNull(Object value) { return ((value == null));
   }

   private static com.google.android.libraries.navigation.internal.nq.p_2 parseFlagValue(android.os.Parcel in) {
      // These starting values must match the write-side defaults, because a field that
      // writeFlagValue leaves out never reaches the switch.
      String stringValue = null;
      long longValue = 0;
      boolean booleanValue = false;
      double doubleValue = 0;
      String textValue = null;
      byte[] bytesValue = null;
      int intValue = 0;
      int otherIntValue = 0;
      int size = com.google.android.libraries.navigation.internal.mu.c_2.a(in);
      while (in.dataPosition() < size) {
         int i = in.readInt();
         // The low 16 bits select the field. A number seen twice keeps the last value, and unknown
         // numbers go to n.
         switch ((65535 & i)) {
            case 2:
               stringValue = com.google.android.libraries.navigation.internal.mu.c_2.j(in, i);
               break;
            case 3:
               longValue = com.google.android.libraries.navigation.internal.mu.c_2.e(in, i);
               break;
            case 4:
               booleanValue = com.google.android.libraries.navigation.internal.mu.c_2.o(in, i);
               break;
            case 5:
               doubleValue = com.google.android.libraries.navigation.internal.mu.c_2.b(in, i);
               break;
            case 6:
               textValue = com.google.android.libraries.navigation.internal.mu.c_2.j(in, i);
               break;
            case 7:
               bytesValue = com.google.android.libraries.navigation.internal.mu.c_2.p(in, i);
               break;
            case 8:
               intValue = com.google.android.libraries.navigation.internal.mu.c_2.d(in, i);
               break;
            case 9:
               otherIntValue = com.google.android.libraries.navigation.internal.mu.c_2.d(in, i);
               break;
            default:
               com.google.android.libraries.navigation.internal.mu.c_2.n(in, i);
         }
      }
      com.google.android.libraries.navigation.internal.mu.c_2.m(in, size);
      // The arguments are passed in field-number order, 2 through 9.
      return new com.google.android.libraries.navigation.internal.nq.p_2(stringValue, longValue, booleanValue, doubleValue, textValue, bytesValue, intValue, otherIntValue);
   }
}
