/*
 * Copies an Annotation proto into a SegmentAnnotation proto field by field, using the lite
 * builder's copy-on-write step before every write. A field is copied only when its presence bit is
 * set in the source, and the matching presence bit is then set on the target; a range location
 * becomes a SegmentAnnotation.Range under location case 3.
 */
package com.google.android.libraries.navigation.internal.segments;

import com.google.android.libraries.navigation.internal.annotationproto.Annotation;
import com.google.android.libraries.navigation.internal.infoproto.AnnotationInfo;
import com.google.android.libraries.navigation.internal.segmentproto.SegmentAnnotation;

/** Converts route annotations into segment annotation protos. */
public final class AnnotationConverter {

   /**
    * Start (bit 1) and length (bit 2) are copied only when present, so an absent source field
    * stays unset in the result.
    */
   private static SegmentAnnotation.Range toRange(Annotation.Range range) {
      SegmentAnnotation.Range.Builder builder =
            (SegmentAnnotation.Range.Builder) SegmentAnnotation.Range.DEFAULT_INSTANCE.createBuilder();
      if ((range.bitField0 & 1) != 0) {
         int start = range.start;
         // copyOnWrite before writing keeps the builder from changing a shared immutable instance
         // such as DEFAULT_INSTANCE.
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         SegmentAnnotation.Range result = (SegmentAnnotation.Range) builder.instance;
         result.bitField0 |= 1;
         result.start = start;
      }
      if ((range.bitField0 & 2) != 0) {
         int length = range.length;
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         SegmentAnnotation.Range result = (SegmentAnnotation.Range) builder.instance;
         result.bitField0 |= 2;
         result.length = length;
      }
      return (SegmentAnnotation.Range) builder.build();
   }

   public static SegmentAnnotation toSegmentAnnotation(Annotation annotation, String id) {
      SegmentAnnotation.Builder builder =
            (SegmentAnnotation.Builder) SegmentAnnotation.DEFAULT_INSTANCE.createBuilder();
      // Only location case 1, a range, is converted; any other location leaves the result without
      // one.
      if (annotation.locationCase == 1) {
         SegmentAnnotation.Range range = toRange((Annotation.Range) annotation.location);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         SegmentAnnotation result = (SegmentAnnotation) builder.instance;
         // getClass() acts as a null check; a null range throws NullPointerException.
         range.getClass();
         result.location = range;
         result.locationCase = 3;
      }
      // A null or empty id leaves the id field and its bit unset.
      if (id != null && !id.isEmpty()) {
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         SegmentAnnotation result = (SegmentAnnotation) builder.instance;
         result.bitField0 |= 1;
         result.id = id;
      }
      if ((annotation.bitField0 & 1) != 0) {
         String label = annotation.label;
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         SegmentAnnotation result = (SegmentAnnotation) builder.instance;
         label.getClass();
         result.bitField0 |= 2;
         result.label = label;
      }
      if ((annotation.bitField0 & 2) != 0) {
         AnnotationInfo info = annotation.info;
         // A set presence bit with a null info falls back to the default instance.
         if (info == null) {
            info = AnnotationInfo.DEFAULT_INSTANCE;
         }
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         SegmentAnnotation result = (SegmentAnnotation) builder.instance;
         info.getClass();
         result.info = info;
         result.bitField0 |= 4;
      }
      return (SegmentAnnotation) builder.build();
   }
}
