/*
 * Limits, per layer, how many labels a labeling pass may show. updatePasses rebuilds a
 * LabelPassState for every layer in the request, starting from the previous pass's labels. Labels
 * whose location projects into the cull bounds stay, and the rest join a reserve that can refill
 * slots. shouldDraw asks the layer's state whether a feature fits, and recordLabel timestamps the
 * feature's cached TimedEntry and adds it to that state. Features on layer 0, or on a layer with
 * no state, bypass the limits, and entries are cached per LayoutSpec in an LruCache sized 20.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.cache.LruCache;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.featuredata.Extensions;
import com.google.android.libraries.navigation.internal.geometry.Bounds;
import com.google.android.libraries.navigation.internal.geometry.Transform2D;
import com.google.android.libraries.navigation.internal.intmap.IntMap;
import com.google.android.libraries.navigation.internal.intmap.IntMapEntry;
import com.google.android.libraries.navigation.internal.intmap.IntSparseMap;
import com.google.android.libraries.navigation.internal.labeling.LabelingOptions;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.layout.LayoutSource;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * A {@link LabelTracker} that limits, per layer, which labels may be drawn, based on the layer's
 * label budget and on which labels are currently in view.
 */
public final class LabelVisibilityTracker implements LabelTracker {

  /**
   * Scratch objects reused by every isInView call, so their contents are meaningful only during
   * one call.
   */
  private final Transform2D transform = new Transform2D();
  private final Vec2 screenPoint = new Vec2();
  private final float[] corners = new float[8];
  private final LruCache<LayoutSpec, TimedEntry> labelCache = new LruCache<>(20);
  /**
   * This map is keyed by layer priority and replaced whole by each updatePasses call.
   */
  private IntMap<LabelPassState> passStates = new IntSparseMap<>();

  private static int getLayerPriority(LayoutSpec layout) {
    // The layer id is the header extension's place-info priority. Missing place info or a missing
    // priority yields 0, which callers treat as unlimited.
    if (layout.getExtension(Extensions.headerExtension).hasPlaceInfo()
        && layout.getExtension(Extensions.headerExtension).getPlaceInfo().hasPriority()) {
      return layout.getExtension(Extensions.headerExtension).getPlaceInfo().getPriority();
    } else {
      return 0;
    }
  }

  private TimedEntry getOrCreateEntry(Feature feature) {
    // Keyed by the feature's LayoutSpec, so features sharing a spec share one TimedEntry and its
    // timestamp.
    TimedEntry entry = labelCache.get(feature.getStyle());
    if (entry != null) {
      return entry;
    }

    // Entries can only be built once the render style is ready.
    if (!feature.getRenderStyle().isReady()) {
      return null;
    }

    // The entry is built from the feature's location, the style data's cell and the spec's style
    // rules. A ready render style must have style data here.
    entry =
        new TimedEntry(
            feature.getLocation(),
            Checks.checkNotNull(feature.getRenderStyle().getStyleData()).cell,
            LabelFeatures.getStyleRules(feature.getStyle()));
    labelCache.put(feature.getStyle(), entry);
    return entry;
  }

  @Override
  public boolean shouldDraw(Feature feature) {
    int layer = getLayerPriority(feature.getStyle());
    // Unlimited when the layer is 0 or has no state yet, for example before the first
    // updatePasses.
    if (layer == 0 || !this.passStates.containsKey(layer)) {
      return true;
    }

    TimedEntry entry = this.getOrCreateEntry(feature);
    // A render style that is not ready yields no entry, so the feature is held back rather than
    // drawn.
    return entry != null ? this.passStates.get(layer).canAdd(entry) : false;
  }

  /**
   * Selects the labels that stay visible in this pass and the labels that are kept in reserve,
   * based on whether they are in view and on the layer's limits.
   */
  private LabelPassState selectLabels(
      MapState camera,
      Bounds cullBounds,
      int canvasSize,
      LayoutSource layoutSource,
      Set<TimedEntry> allLabels,
      Set<TimedEntry> retainedLabels) {
    Set<TimedEntry> toRelease = new HashSet<>();
    Set<TimedEntry> toAdd = new HashSet<>();

    // Splits the previous pass's labels by whether their cell projects into the cull bounds.
    for (TimedEntry tile : allLabels) {
      if (isInView(tile.cell, cullBounds, camera, canvasSize)) {
        toAdd.add(tile);
      } else {
        toRelease.add(tile);
      }
    }

    Set<TimedEntry> toRetainOnReserve = new HashSet<>();

    // For example, with maxRetained 5, minRetained 2 and maxLabels 10, up to 12 labels may stay in
    // view and up to 5 go to the reserve.
    boolean hasPassReserves = layoutSource.getMaxRetained() > 0;
    int remainingMissed = layoutSource.getMaxRetained();
    int layerMinReserved = layoutSource.getMinRetained();
    int layerMaxLabels = layoutSource.getMaxLabels() + layerMinReserved;

    // Refill from the retained and released labels, in reverse natural order.
    if (hasPassReserves && layerMinReserved >= 0 && layerMinReserved <= remainingMissed) {
      // reserve aliases the caller's retainedLabels set, so addAll fills it. updatePasses passes a
      // fresh copy or a new set, never the old pass's own set.
      Set<TimedEntry> reserve = retainedLabels;
      reserve.addAll(toRelease);
      List<TimedEntry> candidates = new ArrayList<>(reserve);
      Collections.sort(candidates, Collections.reverseOrder());
      for (TimedEntry candidate : candidates) {
        // In-view candidates fill toAdd until it reaches layerMaxLabels. Re-adding a label already
        // in toAdd leaves the set unchanged.
        if (isInView(candidate.cell, cullBounds, camera, canvasSize)
            && toAdd.size() < layerMaxLabels) {
          toAdd.add(candidate);
        } else {
          // Post-decrement: with remainingMissed at 2, two misses are reserved and the third ends
          // the loop, skipping all later candidates, even ones in view.
          if (remainingMissed-- <= 0) {
            break;
          }
          toRetainOnReserve.add(candidate);
        }
      }
    }

    // If the refill guard fails, the reserve comes back empty and released labels are dropped from
    // the next pass.
    return new LabelPassState(layoutSource, toAdd, toRetainOnReserve);
  }

  @Override
  public void updatePasses(
      LabelingOptions labelingOptions,
      LabelRequestBatch request,
      MapState mapCamera,
      Bounds cullBounds) {
    // Layers missing from the request lose their state, so they are unlimited until they appear in
    // a request again.
    IntSparseMap<LabelPassState> newPassStates =
        new IntSparseMap<LabelPassState>(request.layerSources.size());
    Iterator states = request.layerSources.intEntrySet().fastEntryIterator();
    while (states.hasNext()) {
      IntMapEntry layer = (IntMapEntry) states.next();
      int id = layer.getIntKey();
      LayoutSource layerState = (LayoutSource) layer.getValue();

      LabelPassState oldState = this.passStates.get(id);
      // A layer new to this pass starts from empty sets, so its state begins with zero initial
      // labels.
      Set<TimedEntry> allLabels = oldState != null ? oldState.getAllLabels() : new HashSet<>();
      Set<TimedEntry> retainedLabels =
          oldState != null ? oldState.getRetainedLabels() : new HashSet<>();
      newPassStates.put(
          id,
          selectLabels(
              mapCamera,
              cullBounds,
              labelingOptions.getViewSize(),
              layerState,
              allLabels,
              retainedLabels));
    }
    // passStates is read inside the loop, so it is replaced only after every layer has been
    // rebuilt.
    this.passStates = newPassStates;
  }

  @Override
  public void recordLabel(Feature feature) {
    int layer = getLayerPriority(feature.getStyle());
    if (layer == 0 || !this.passStates.containsKey(layer)) {
      return;
    }

    TimedEntry entry = this.getOrCreateEntry(feature);
    if (entry != null) {
      // The timestamp lands on the shared cached entry, so every feature with the same LayoutSpec
      // sees it.
      entry.timestamp = DateTime.now();
      this.passStates.get(layer).addLabel(entry);
    }
  }

  private boolean isInView(
      IntPoint3 worldPosition, Bounds cullBounds, MapState mapCamera, int canvasSize) {
    // A failed projection counts as out of view.
    if (!MapProjection.projectToPoint(mapCamera, worldPosition, screenPoint, corners)) {
      return false;
    }
    // Places the transform at the projected screen point, passing half the canvas size twice; a
    // canvasSize of 256 passes 128.0 for each. Overlap with cullBounds then decides visibility.
    transform.configure(screenPoint.x, screenPoint.y, 0.0, canvasSize / 2.0f, canvasSize / 2.0f);
    return transform.overlaps(cullBounds);
  }
}
