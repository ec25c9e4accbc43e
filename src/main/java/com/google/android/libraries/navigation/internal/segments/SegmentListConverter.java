/*
 * Builds a SegmentList from RouteData with one Segment per entry of segmentStarts, then copies
 * each annotation into every segment its range touches, clipped and made relative to that
 * segment's start. It then copies the list info, each segment's info and every feature into the
 * matching segment. segmentStarts must be sorted ascending for the binary search, and end caps
 * every clipped range.
 */
package com.google.android.libraries.navigation.internal.segments;

import com.google.android.libraries.navigation.internal.annotationproto.Annotation;
import com.google.android.libraries.navigation.internal.annotationproto.AnnotationList;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.infoproto.FeatureInfo;
import com.google.android.libraries.navigation.internal.infoproto.ListInfo;
import com.google.android.libraries.navigation.internal.infoproto.SegmentInfo;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.routedata.Feature;
import com.google.android.libraries.navigation.internal.routedata.FeatureGroup;
import com.google.android.libraries.navigation.internal.routedata.RouteData;
import com.google.android.libraries.navigation.internal.segmentproto.Segment;
import com.google.android.libraries.navigation.internal.segmentproto.SegmentAnnotation;
import com.google.android.libraries.navigation.internal.segmentproto.SegmentFeature;
import com.google.android.libraries.navigation.internal.segmentproto.SegmentList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Splits the annotations of a route into per-segment protos. */
public final class SegmentListConverter {

   /** Returns the index of the last segment start that is not after the given position. */
   private static int findSegmentIndex(int position, List<Integer> segmentStarts) {
      // On a miss binarySearch returns -(insertion point) - 1; the next steps turn that into
      // insertion point - 1. For starts [0, 10, 20] and position 15: -3, then -2, then 2 - 1 = 1.
      // A position below the first start gives -1.
      int index = Collections.binarySearch(segmentStarts, Integer.valueOf(position));
      if (index < 0) {
         index++;
         index = Math.abs(index) - 1;
      }
      return index;
   }

   public static Optional<SegmentList> convert(RouteData route, List<Integer> segmentStarts, int end) {
      // Each route segment pairs with one start by index, so unequal sizes yield Absent instead of
      // a list.
      if (route.segments.size() != segmentStarts.size()) {
         return (Optional<SegmentList>) (Optional) Absent.INSTANCE;
      }
      ArrayList<Segment.Builder> segmentBuilders = new ArrayList<>(segmentStarts.size());
      for (int index = 0; index < segmentStarts.size(); index++) {
         // Every segment gets its position in segmentStarts as index, with presence bit 1 set.
         Segment.Builder segmentBuilder = (Segment.Builder) Segment.DEFAULT_INSTANCE.createBuilder();
         if (!segmentBuilder.instance.isMutable()) {
            segmentBuilder.copyOnWrite();
         }
         Segment segment = (Segment) segmentBuilder.instance;
         segment.bitField0 |= 1;
         segment.index = index;
         segmentBuilders.add(segmentBuilder);
      }
      AnnotationList annotationList = route.annotationList;
      // A null annotation list is read as the default instance.
      for (Annotation annotation : (annotationList == null
            ? AnnotationList.DEFAULT_INSTANCE : annotationList).annotations) {
         // An annotation without a range location gets the default range, so it lands at position
         // 0 with length 0.
         Annotation.Range range = annotation.locationCase == 1
               ? (Annotation.Range) annotation.location
               : Annotation.Range.DEFAULT_INSTANCE;
         int firstSegment = findSegmentIndex(range.start, segmentStarts);
         // The exclusive end position is searched, so a range ending exactly on a segment start
         // also reaches that segment, where the clipped length is at most 0.
         int lastSegment = findSegmentIndex(range.start + range.length, segmentStarts);
         int rangeStart = range.start;
         int rangeEnd = range.length + rangeStart;
         // Every copy split from one annotation carries this same id.
         String id = Integer.toString(annotation.hashCode());
         for (int index = firstSegment; index <= lastSegment; index++) {
            // The full copy still holds the unclipped range; turning it into a builder through
            // NEW_BUILDER and mergeFrom lets the location be replaced below.
            GeneratedMessageLite converted = AnnotationConverter.toSegmentAnnotation(annotation, id);
            SegmentAnnotation.Builder annotationBuilder = (SegmentAnnotation.Builder)
                  ((GeneratedMessageLite.Builder) converted.dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(converted);
            // Clip the annotation range to this segment and make it relative to the segment start.
            int clippedStart = Math.max(segmentStarts.get(index).intValue(), rangeStart);
            // The clipped end is the smallest of the range end, end and the next segment start;
            // the last segment uses the range end instead of a next start. With starts [0, 10,
            // 20], end 25 and a range at 5 of length 20: segment 0 gets length 5 at offset 5,
            // segment 1 length 10 at offset 0, segment 2 length 5 at offset 0.
            int clippedLength = Math.min(rangeEnd, Math.min(end,
                  index < segmentStarts.size() - 1 ? segmentStarts.get(index + 1).intValue() : rangeEnd))
                  - clippedStart;
            SegmentAnnotation.Range.Builder rangeBuilder =
                  (SegmentAnnotation.Range.Builder) SegmentAnnotation.Range.DEFAULT_INSTANCE.createBuilder();
            int offset = clippedStart - segmentStarts.get(index).intValue();
            if (!rangeBuilder.instance.isMutable()) {
               rangeBuilder.copyOnWrite();
            }
            SegmentAnnotation.Range clippedRange = (SegmentAnnotation.Range) rangeBuilder.instance;
            clippedRange.bitField0 |= 1;
            clippedRange.start = offset;
            if (!rangeBuilder.instance.isMutable()) {
               rangeBuilder.copyOnWrite();
            }
            clippedRange = (SegmentAnnotation.Range) rangeBuilder.instance;
            clippedRange.bitField0 |= 2;
            clippedRange.length = clippedLength;
            if (!annotationBuilder.instance.isMutable()) {
               annotationBuilder.copyOnWrite();
            }
            SegmentAnnotation segmentAnnotation = (SegmentAnnotation) annotationBuilder.instance;
            // The clipped range replaces the copied one, and location case 3 marks it as a range.
            SegmentAnnotation.Range builtRange = (SegmentAnnotation.Range) rangeBuilder.build();
            builtRange.getClass();
            segmentAnnotation.location = builtRange;
            segmentAnnotation.locationCase = 3;
            segmentBuilders.get(index).addAnnotations(annotationBuilder);
         }
      }
      SegmentList.Builder listBuilder = (SegmentList.Builder) SegmentList.DEFAULT_INSTANCE.createBuilder();
      AnnotationList annotations = route.annotationList;
      // List info is copied only when the source bit 1 is set; a null info falls back to the
      // default and sets bit 2 on the list.
      if (((annotations == null ? AnnotationList.DEFAULT_INSTANCE : annotations).bitField0 & 1) != 0) {
         ListInfo info = (annotations == null ? AnnotationList.DEFAULT_INSTANCE : annotations).info;
         if (info == null) {
            info = ListInfo.DEFAULT_INSTANCE;
         }
         if (!listBuilder.instance.isMutable()) {
            listBuilder.copyOnWrite();
         }
         SegmentList segmentList = (SegmentList) listBuilder.instance;
         info.getClass();
         segmentList.info = info;
         segmentList.bitField0 |= 2;
      }
      // Sizes were checked equal at the top, so each route segment index has a builder.
      for (int index = 0; index < route.segments.size(); index++) {
         if ((route.segments.get(index).bitField0 & 2) != 0) {
            Segment.Builder segmentBuilder = segmentBuilders.get(index);
            SegmentInfo info = route.segments.get(index).info;
            if (info == null) {
               info = SegmentInfo.DEFAULT_INSTANCE;
            }
            if (!segmentBuilder.instance.isMutable()) {
               segmentBuilder.copyOnWrite();
            }
            Segment segment = (Segment) segmentBuilder.instance;
            info.getClass();
            segment.info = info;
            segment.bitField0 |= 2;
         }
         // Features of every group are flattened into the segment's feature list in group order,
         // keeping only each feature's info.
         for (FeatureGroup group : route.segments.get(index).featureGroups) {
            for (Feature feature : group.features) {
               Segment.Builder segmentBuilder = segmentBuilders.get(index);
               SegmentFeature.Builder featureBuilder =
                     (SegmentFeature.Builder) SegmentFeature.DEFAULT_INSTANCE.createBuilder();
               FeatureInfo info = feature.info;
               if (info == null) {
                  info = FeatureInfo.DEFAULT_INSTANCE;
               }
               if (!featureBuilder.instance.isMutable()) {
                  featureBuilder.copyOnWrite();
               }
               SegmentFeature segmentFeature = (SegmentFeature) featureBuilder.instance;
               info.getClass();
               segmentFeature.info = info;
               segmentFeature.bitField0 |= 1;
               segmentBuilder.addFeatures(featureBuilder);
            }
         }
      }
      // Segments are built only after all annotations and features are added, in segmentStarts
      // order.
      for (Segment.Builder segmentBuilder : segmentBuilders) {
         listBuilder.addSegments((Segment) segmentBuilder.build());
      }
      return Optional.of((SegmentList) listBuilder.build());
   }
}
