/*
 * Wraps a list of q_2 overrides as a parcelable value. Equality compares the lists, toString joins
 * the text that each element writes, and writing is delegated to FlagOverridesCreator, whose
 * instance is the CREATOR that reads the value back.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.Parcelable;

public final class FlagOverrides extends com.google.android.libraries.navigation.internal.mu.a_2 {
   public static final Parcelable.Creator<FlagOverrides> CREATOR = new FlagOverridesCreator();
   /**
    * Stored as passed in, not copied. It is null when parsed from a parcel that has no field 2.
    */
   public final java.util.List<com.google.android.libraries.navigation.internal.nq.q_2> overrides;

   public FlagOverrides(java.util.List<com.google.android.libraries.navigation.internal.nq.q_2> overrides) {
      super();
      this.overrides = overrides;
   }

   public final boolean equals(Object other) { if ((this == other))

return (true);
if (!(other instanceof com.google.android.libraries.navigation.internal.flags2.FlagOverrides))

return (false);
      com.google.android.libraries.navigation.internal.flags2.FlagOverrides that = ((com.google.android.libraries.navigation.internal.flags2.FlagOverrides)other);
      return (this.overrides.equals(that.overrides));
   }

   public final String toString() { StringBuilder sb = new StringBuilder("FlagOverrides(");
      // any starts true and is cleared after the first element, so ", " comes before every element
      // except the first. Two overrides give FlagOverrides(A, B), and none gives FlagOverrides().
      boolean any = true;
      for (com.google.android.libraries.navigation.internal.nq.q_2 override : overrides) {
if (!any)
sb.append(", ");
any = false;         override.a(sb);
      }
      sb.append(")");
      return (sb.toString());
   }

   public final void writeToParcel(android.os.Parcel out, int flags) { com.google.android.libraries.navigation.internal.flags2.FlagOverridesCreator.writeFlagOverrides(this, out);
   }
}
