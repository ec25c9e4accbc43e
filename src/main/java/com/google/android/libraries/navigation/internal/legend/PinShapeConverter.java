/*
 * Turns a boxed enum number into a Decoration.Alignment, and serves as the shapeConverter in
 * PinStyle.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.protobuf.Converter;

final class PinShapeConverter implements Converter {
   // Unknown numbers fall back to CENTER.
   private static Decoration.Alignment fromInteger(Integer value) {
      Decoration.Alignment alignment = Decoration.Alignment.forNumber(value.intValue());
      if(alignment == null) {
         alignment = Decoration.Alignment.CENTER;
      }

      return alignment;
   }

   @Override
   public final Object convert(Object value) {
      // The cast throws ClassCastException for anything that is not an Integer. A null Integer
      // throws NullPointerException when fromInteger unboxes it.
      return fromInteger((Integer)value);
   }
}
