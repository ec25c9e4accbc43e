/*
 * Pairs two ints into a parcelable value with an order. equals and compareTo both go through
 * compareWith, so they always agree, and parceling goes through GenericDimensionCreator.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcelable;

public final class GenericDimension extends com.google.android.libraries.navigation.internal.mu.a_2 implements Comparable
{
   public static final Parcelable.Creator<GenericDimension> CREATOR = new GenericDimensionCreator();
   public final int primary;
   public final int secondary;

   public GenericDimension(int primary, int secondary) {
      super();
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Orders by primary, then by secondary, using comparisons instead of subtraction so extreme
    * values cannot wrap. (1, 5) against (1, 7) gives -1, and (2, 0) against (1, 9) gives 1.
    */
   private final int compareWith(com.google.android.libraries.navigation.internal.flags2.GenericDimension that) {
      if (primary < that.primary)
         return -1;
      if (primary > that.primary)
         return 1;
      if (secondary < that.secondary)
         return -1;
      if (secondary > that.secondary)
         return 1;
      return 0;
   }

   public final boolean equals(Object other) { return ((other instanceof com.google.android.libraries.navigation.internal.flags2.GenericDimension)) && (compareWith(((com.google.android.libraries.navigation.internal.flags2.GenericDimension)other)) == 0);
   }

   /**
    * An object of any other type throws ClassCastException, and null throws NullPointerException.
    */
   public final int compareTo(Object other) { return compareWith(((com.google.android.libraries.navigation.internal.flags2.GenericDimension)other));
   }

   /**
    * Equal values always hash alike; both (1, 2) and (0, 33) hash to 33.
    */
   public final int hashCode() { return 31 * primary + secondary;
   }

   public final String toString() { return ("GenericDimension(" + primary + ", " + secondary + ")");
   }

   public final void writeToParcel(android.os.Parcel out, int flags) { com.google.android.libraries.navigation.internal.flags2.GenericDimensionCreator.writeGenericDimension(this, out);
   }
}
