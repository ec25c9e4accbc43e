/*
 * Turns a list of label strings into an annotation builder. buildAnnotation starts from an empty
 * builder made from the default instance. addLocations then appends one location entry per string,
 * in list order. Each entry comes from the given source's builder and carries its label plus a
 * secondary flag that is false only for the first entry.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.locationinfo.LocationInfoSource;

import java.util.List;

/**
 * Builds annotations from lists of locations.
 */
public final class AnnotationBuilders {

  /**
   * Creates an annotation builder holding one location entry per given location.
   */
  public static Annotation2.Builder buildAnnotation(List<String> locations,
      LocationInfoSource source) {
    final Annotation2.Builder annotationBuilder =
        (Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.createBuilder();
    // An empty list leaves the returned builder with no locations.
    AnnotationBuilders.addLocations(locations, source, annotationBuilder);
    return annotationBuilder;
  }

  private static void addLocations(List<String> locations,
      LocationInfoSource source, Annotation2.Builder annotationBuilder) {
    for (int i = 0; i < locations.size(); ++i) {
      LocationInfo2.Builder builder = source.newLocationInfoBuilder();
      String label = locations.get(i);
      // The builder's instance is copied before the first write when it is not mutable, so the
      // write never lands on an immutable instance.
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      LocationInfo2 location = (LocationInfo2) builder.instance;
      // A null label throws NullPointerException here, before any field of the entry is written.
      label.getClass();
      location.bitField0 |= 1;
      location.label = label;

      // Every location after the first is marked secondary.
      boolean isSecondary = i > 0;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      LocationInfo2 updated = (LocationInfo2) builder.instance;
      // This bit is set for every entry, so the first entry carries an explicit false; for ["A",
      // "B"], A gets secondary false and B gets true.
      updated.bitField0 |= 0x20;
      updated.secondary = isSecondary;
      annotationBuilder.addLocation(builder);
    }
  }
}
