package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.spatialindex.PolylineSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders polylines grouped by segment.
 *
 * <p>This class stores the polylines of all segments and keeps per-segment scratch lists.
 */
public final class OverlayBatch implements OverlayRenderable {

  private final PolylineRenderer renderer;
  private final PolylineSegment[] segments;
  private final OverlayFeature[] features;
  private final List<List<OverlayFeature>> groups;

  /**
   * Creates a new set of features from collections of polylines.
   *
   * @param segments the segments whose polylines are rendered.
   */
  OverlayBatch(PolylineRenderer renderer, PolylineSegment[] segments) {
    // Features are laid out segment by segment in the same order draw walks them; changing the
    // order of either loop misaligns the features and their segments.
    this.renderer = renderer;
    this.segments = segments;

    // Store the features in a contiguous array.
    int count = 0;
    for (PolylineSegment segment : segments) {
      count += segment.points.length;
    }
    this.features = new OverlayFeature[count];

    // One scratch list per segment.
    this.groups = new ArrayList<>(segments.length);

    // Copy each polyline in each segment to the flattened features array.
    int i = 0;
    for (PolylineSegment segment : segments) {
      groups.add(new ArrayList<>());
      for (Polyline polyline : segment.points) {
        this.features[i] = new OverlayFeature(polyline);
        i++;
      }
    }
  }

  /**
   * Draws the features in each submitted segment.
   *
   * @param metrics describes the map's state.
   * @param toastManager partitions each feature into the segment's scratch list.
   */
  @Override
  public void draw(MapState metrics, ToastManager toastManager) {

    // Scratch lists are reused across frames, so they must be emptied before partitioning again.
    for (List<OverlayFeature> group : groups) {
      group.clear();
    }

    float zoom = metrics.getZoom();
    Bounds cropRegion = metrics.getViewport().bounds;
    float maxDistBetweenToasts = metrics.getScale();

    int overlayIndex = 0;
    for (int groupIndex = 0; groupIndex < segments.length; groupIndex++) {

      // Let the renderer know which segment comes next.
      PolylineSegment segment = segments[groupIndex];
      renderer.setSegment(segment);
      renderer.begin();

      // Partition the features of this segment.
      List<OverlayFeature> group = groups.get(groupIndex);
      // Each segment owns a contiguous run of the flattened array whose length is its point count;
      // overlayIndex carries over from one segment to the next.
      int lastOverlayIndex = overlayIndex + segment.points.length;
      while (overlayIndex < lastOverlayIndex) {
        toastManager.addToasts(
            zoom,
            cropRegion,
            maxDistBetweenToasts,
            features[overlayIndex],
            group);
        overlayIndex++;
      }

      // Hand each partitioned feature to the renderer.
      for (OverlayFeature f : group) {
        // The renderer receives only what the toast manager placed in the group, which may differ
        // from the segment's original polylines.
        renderer.add(f);
      }
    }
  }

  /** Hands all polylines to the renderer. */
  @Override
  public void submit() {

    // Collect the polylines of all features.
    List<Polyline> cached = new ArrayList<>();
    // Uploads every polyline, unpartitioned, in flattened segment order.
    for (OverlayFeature f : this.features) {
      cached.add(f.feature);
    }

    renderer.upload(cached);
  }
}
