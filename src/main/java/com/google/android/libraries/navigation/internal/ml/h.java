/*
 * Value holder that pairs a source extension with a client visual elements message. equals and
 * hashCode cover both fields, so it compares by content against any az_2. A null field equals only
 * null on the other side.
 */
package com.google.android.libraries.navigation.internal.ml;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cj_2;

final class h extends az_2 {
   private final cj_2 a;
   private final com.google.android.libraries.navigation.internal.abb.d_2.a_2 b;

   h(cj_2 sourceExtension, com.google.android.libraries.navigation.internal.abb.d_2.a_2 clientVisualElements) {
      this.a = sourceExtension;
      this.b = clientVisualElements;
   }

   /**
    * Compares through the az_2 accessors b() and a(), so another az_2 implementation holding equal
    * values also matches.
    */
   @Override
   public final boolean equals(Object other) {
      boolean falseValue = false;
      if (other == this) {
         return true;
      } else {
         boolean same;
         if (other instanceof az_2) {
            az_2 properties = (az_2)other;
            cj_2 sourceExtension = this.a;
            if (sourceExtension == null) {
               same = properties.b() == null;
            } else {
               same = sourceExtension.equals(properties.b());
            }

            if (!same) {
               return false;
            }

            ap_2 visualElements = this.b;
            if (visualElements == null) {
               same = falseValue;
               if (properties.a() == null) {
                  same = true;
               }
            } else {
               same = visualElements.equals(properties.a());
            }

            if (same) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * A null field hashes as 0. The source hash is xored with 1000003, multiplied by 1000003 with
    * int overflow wrapping, and then xored with the visual elements hash. The order matters, so
    * swapping the two values changes the result.
    */
   @Override
   public final int hashCode() {
      int visualElementsHash = 0;
      cj_2 sourceExtension = this.a;
      int sourceHash;
      if (sourceExtension == null) {
         sourceHash = 0;
      } else {
         sourceHash = sourceExtension.hashCode();
      }

      ap_2 visualElements = this.b;
      if (visualElements != null) {
         visualElementsHash = visualElements.hashCode();
      }

      return ((sourceHash ^ 1000003) * 1000003 ^ visualElementsHash);
   }

   @Override
   public final com.google.android.libraries.navigation.internal.abb.d_2.a_2 a() {
      return this.b;
   }

   @Override
   public final cj_2 b() {
      return this.a;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LogSamplerProperties{sourceExtension=");
      builder.append(this.a);
      builder.append(", clientVisualElementsProto=");
      builder.append(this.b);
      builder.append("}");
      return builder.toString();
   }
}
