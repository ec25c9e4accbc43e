/*
 * Tracks which label queries are currently rendered and the pooled PickEntity bound to each.
 * addLabel marks the query with flag 32, takes an entity from the pool for the query's plane id,
 * binds it, resolves the label source and registers the entity with the renderer. removeLabel
 * undoes those steps, and clear tears everything down, pools included. Every entry point is
 * synchronized on this instance. The per-style LabelStateHolder cache is shared by all queries
 * whose features have equal styles.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.geo.mapcore.renderer.Renderable2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.cj_2;
import com.google.android.libraries.navigation.internal.labeling.LabelSource;
import com.google.android.libraries.navigation.internal.labeling.StyledLabelSource;
import com.google.android.libraries.navigation.internal.layers.LayerDataConsumer;
import com.google.android.libraries.navigation.internal.rendering2.LayerDataProvider;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.picking.PickEntity;
import com.google.android.libraries.navigation.internal.pj.Canvas2;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the rendered model for labels. Each added label is bound to a {@link PickEntity} taken
 * from a per-plane pool, and per-style state is kept in {@link LabelStateHolder} instances.
 */
final class LabelManager {

  /**
   * The target Renderer to render labels to/from.
   */
  private final GlEnvironment renderer;

  /**
   * a() is read only when a pool is first made, so later changes reach new pools only after clear.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Canvas2> settingsSupplier;

  /**
   * Keyed by PlaneKey.getId(), so plane keys with the same id share one pool, which is built with
   * the first such key.
   */
  private final SparseArray<PickEntityPool> pickPoolsByType = new SparseArray<>();

  /** Weakly held state for each label style. */
  private final Map<LayoutSpec, WeakReference<LabelStateHolder>> statesByEntity =
      new WeakHashMap<>();

  /** Map from query to the currently-rendered entity. */
  private final Map<LabelQuery, PickEntity> entityByLabel = new HashMap<>();

  private final Set<LabelQuery> addedLabels;

  private final Set<LabelQuery> changedLabels;

  private final Set<LabelQuery> removedLabels;

  public LabelManager(
      GlEnvironment renderer,
      com.google.android.libraries.navigation.internal.ajg.a_2<Canvas2> settingsSupplier) {
    this.renderer = renderer;
    this.settingsSupplier = settingsSupplier;
    addedLabels = new HashSet<>();
    changedLabels = new HashSet<>();
    removedLabels = new HashSet<>();
  }

  /**
   * Features with equal styles share one holder, whose entity is the first feature seen for that
   * style. The holder is held weakly, so once nothing else references it, a later call builds a
   * fresh one.
   */
  private LabelStateHolder stateFor(Feature entity) {
    WeakReference<LabelStateHolder> cur = statesByEntity.get(entity.getStyle());
    LabelStateHolder state = cur == null ? null : cur.get();
    if (state == null) {
      state = new LabelStateHolder(entity);
      statesByEntity.put(entity.getStyle(), new WeakReference<>(state));
    }
    return state;
  }

  /**
   * The query's own loader wins, and the cached style holder is used only when the loader is null.
   * A source that is not a LayerDataProvider is reported but still returned, so it is registered
   * without receiving layer data.
   */
  private LabelSource placementFor(LabelQuery query) {
    LabelSource source = query.getLoader();
    if (source == null) {
      source = stateFor(query.getFeature());
    }
    if (!(source instanceof LayerDataProvider))  {
      Logger.reportError(new IllegalStateException(
          String.format("%s implements %s but not %s.",
              source.getClass().getName(),
              StyledLabelSource.class.getName(),
              LayerDataConsumer.class.getName())));
    }
    return source;
  }

  /** Returns a {@link PickEntity} to use for rendering a new label. */
  private PickEntity acquireEntity(LabelQuery labelQuery) {
    PlaneKey model = labelQuery.getPlaneKey();
    int type = model.getId();
    PickEntityPool result = pickPoolsByType.get(type);
    if (result == null) {
      boolean activated = !settingsSupplier.a().isDisabled();
      result = new PickEntityPool(labelQuery.getPlaneKey(), activated);
      pickPoolsByType.put(type, result);
    }
    return result.acquire();
  }

  /** Adds a single label to the model, wiring up the rendering stack to the requisite renderer. */
  public synchronized void addLabel(LabelQuery result, as_2<LabelHandle> layer) {
    // Flag 32 stays set while the query is tracked, and removeLabel and clear remove it.
    result.addFlags(32);
    PickEntity entity = acquireEntity(result);
    entity.bind(result);
    entityByLabel.put(result, entity);
    LabelSource placement = placementFor(result);
    if (placement instanceof LayerDataProvider) {
      LayerDataProvider layerDataProvider =
          (LayerDataProvider) placement;
      layerDataProvider.addLayer(layer.b());
    }
    // Registration comes last, after the entity is bound and the source has its layer data.
    renderer.addEntity(entity, placement);
  }

  /**
   * Update the label source when the underlying data changes.
   */
  synchronized void updateLabel(LabelQuery query, as_2<LabelHandle> input) {
    // Replaces the source's layer data only. The entity and the renderer registration made by
    // addLabel stay as they are.
    LabelSource placement = placementFor(query);
    if (placement instanceof LayerDataProvider) {
      LayerDataProvider layerDataProvider =
          (LayerDataProvider) placement;
      layerDataProvider.addLayer(input.b());
    }
  }

  /** Completely clears the wrapped model. */
  public synchronized void clear() {
    // Unflags every query held in any of the four collections before they are emptied.
    for (LabelQuery q : cj_2
        .a(addedLabels, changedLabels, removedLabels, entityByLabel.keySet())) {
      q.removeFlags(32);
    }
    for (Renderable2 r : entityByLabel.values()) {
      renderer.removeRenderable(r);
    }
    entityByLabel.clear();
    addedLabels.clear();
    changedLabels.clear();
    removedLabels.clear();

    // Pools are emptied and dropped, so the next addLabel builds fresh pools and rereads
    // settingsSupplier.
    for (int i = 0; i < pickPoolsByType.size(); i++) {
      pickPoolsByType.valueAt(i).clear();
    }
    pickPoolsByType.clear();
  }

  /** Returns an entity back to the pool. */
  private void releaseEntity(LabelQuery labelQuery, PickEntity entity) {
    PlaneKey model = labelQuery.getPlaneKey();
    // After clear there is no pool for this id, so the entity is simply not returned.
    PickEntityPool result = pickPoolsByType.get(model.getId());
    if (result != null) {
      result.release(entity);
    }
  }

  /** Removes a single label from the model, unwiring the rendering stack. */
  public synchronized void removeLabel(LabelQuery result) {
    // An unknown query only has its flag removed. Otherwise the entity leaves the renderer and is
    // reset before it goes back to its pool.
    PickEntity entity = entityByLabel.remove(result);
    if (entity != null) {
      renderer.removeRenderable(entity);
      entity.reset();
      releaseEntity(result, entity);
    }
    result.removeFlags(32);
  }
}
