/*
 * Coordinates indoor building loads with the shared IndoorState that records the focused building
 * and the active level per building. attach supplies the event bus, cache and indexer; activate,
 * on the UI thread, stores the render collaborators, starts a camera-tracking runnable and seeds
 * the levels; deactivate tears these down. Loads go through loader.putBuilding with small callback
 * objects that call back into onTileLoaded or onLevelChanged. Requests made through removeKey,
 * loadLevel and onBuildingChanged carry a stamp from the sequencer, and onTileLoaded ignores any
 * whose stamp is not the latest for that building. The object's monitor guards the state, while
 * the feature-listener set is copied before iterating.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.navstate.UnitEnum;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;
import com.google.android.libraries.navigation.internal.flags.TypeCodes;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.indoor.Level2;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.mapevents.Context2;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateListener;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.indoorevents.ItemCollection;
import com.google.android.libraries.navigation.internal.places.Place;
import com.google.android.libraries.navigation.internal.scheduler.RenderScheduler;
import com.google.android.libraries.navigation.internal.sequencing.RequestSequencer;
import com.google.android.libraries.navigation.internal.settings.IndoorDisplayMode;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class IndoorTileManager implements FeatureStateStore {

  /**
   * Written only by setIndoorMode; onPlaceChanged checks it before asking for a building.
   */
  private boolean indoorEnabled;
  private EventBus2 eventBus;
  private IndoorCache loader;
  private FeatureIndexer observer;
  private RenderScheduler renderScheduler;
  private MapState config;
  private TaskCallback updater;
  private GlEnvironment renderer;
  public IndoorStateListener listener;
  private CameraTrackingRunnable refresher;

  // Whether the manager is currently active.
  private boolean started;

  /**
   * Stamps load requests through next(); onTileLoaded drops a result unless isLatest accepts its
   * stamp for that building.
   */
  private final RequestSequencer<FeatureId> timer = new RequestSequencer<>();
  /**
   * Starts as the empty set and is replaced by an immutable copy in setVisible only while started
   * and only when the levels differ.
   */
  private ImmutableSet<LevelId> activeLevels =
      (ImmutableSet<LevelId>) (ImmutableSet) RegularImmutableSet.EMPTY;
  private final IndoorState state;
  private final Set<FeatureStateListener> listeners = new HashSet<>();

  public IndoorTileManager(final IndoorState state) {

    this.state = state;
  }

  /**
   * Stores the level's index within the building as that building's active level, or -1 when the
   * level is null, and returns null without notifying anyone when the state rejects the change.
   * Otherwise it calls onSelected on a snapshot of the feature listeners, then the state listener,
   * then the updater, and tells the renderer whether it is above or below ground only when this
   * building is the focused one. Returns the building's focused level read before the change,
   * which onTileLoaded uses to load the level's other buildings.
   */
  private Level2 applyUpdate(final Level2 level, final Building building) {
    final Level2 focusedLevel;
    final int id;
    final boolean focused;

    synchronized (this) {
      focusedLevel = state.getFocusedLevel(building);
      id = level == null ? -1 : building.indexOfLevel(level.levelId.id);

      if (!state.setActiveLevel(id, building.buildingId)) return null;
      focused = building.equals(state.focused);
    }

    for (final FeatureStateListener listener : snapshotListeners()) listener.onSelected(building);

    synchronized (this) {
      if (this.listener != null) this.listener.onStateChanged(this.state);
    }
    // Read into a local so the null check and the call use the same reference.
    final TaskCallback currentUpdater = this.updater;
    if (currentUpdater != null) currentUpdater.execute();

    if (focused) notifyRenderer(level);
    return focusedLevel;
  }

  @Override
  public final int countTiles(final FeatureId key) {
    synchronized (this) {
      return this.state.getActiveLevel(key);
    }
  }

  @Override
  public final synchronized void markKey(final FeatureId key) {
    if (!isReady() || loader == null) return;
    loader.putBuilding(key, new CameraUpdateAcceptor(this));
  }

  public final synchronized void deactivate() {
    // Must run on the UI thread, and does nothing when not started.
    ServiceProviders.UI_THREAD.checkCurrent();
    if (!started) return;
    if (observer != null) {
      observer.clearCollections();
      observer.overlay = null;
    }
    if (refresher != null && renderScheduler != null) renderScheduler.unregister(refresher);
    // Clearing the refresher makes the next activate build and schedule a fresh one.
    refresher = null;
    if (loader != null) loader.clearCaches();

    started = false;
  }

  @Override
  public final Building getSelected() {
    synchronized (this) {
      return this.state.focused;
    }
  }

  @Override
  public final synchronized boolean isReady() {
    return started;
  }

  /* package */ final synchronized void onTileLoaded(
      final Level2 level, final Building building, final long time) {
    // A result whose stamp was superseded by a later request for the same building is discarded
    // before any state changes.
    if (!this.timer.isLatest(time, building.buildingId)) return;

    final Level2 focusedLevel = this.applyUpdate(level, building);
    if (focusedLevel == null) return;

    // Loads the other buildings listed on the building's focused level once this building's update
    // is accepted.
    this.loadLevels(building, focusedLevel);
  }

  @Override
  public final synchronized void addListener(FeatureStateListener listener) {
    listeners.add(listener);
  }

  @Override
  public final void removeKey(final FeatureId key) {
    if (!isReady()) return;

    // The stamp is taken before the lock. The result reaches onTileLoaded with a null level, so if
    // it is still the latest, the building's active level becomes -1.
    final long time = this.timer.next();
    synchronized (this) {
      final IndoorCache currentLoader = this.loader;
      if (currentLoader == null) return;

      currentLoader.putBuilding(key, new DeferredLoadCallback(this, time));
    }
  }

  @Override
  public final synchronized void removeListener(FeatureStateListener listener) {
    listeners.remove(listener);
  }

  /* package */ final void onLevelChanged(final Level2 level, final Building building) {
    final Level2 focusedLevel;
    synchronized (this) {
      focusedLevel = this.state.getFocusedLevel(building);
    }
    // Acts only when the loaded level has the same id as the building's current focused level; a
    // null on either side ends here.
    if (focusedLevel == null
        || level == null
        || !focusedLevel.levelId.id.equals(level.levelId.id)) return;

    // A null level makes applyUpdate set the building's active level to -1.
    this.applyUpdate(null, building);
  }

  @Override
  public final Map<String, Integer> getCounts() {
    synchronized (this) {
      return this.state.getActiveLevels();
    }
  }

  public final synchronized void attach(
      final EventBus2 eventBus, final IndoorCache loader, final FeatureIndexer observer) {

    this.eventBus = eventBus;
    this.loader = loader;
    this.observer = observer;
  }

  private void notifyRenderer(final Level2 level) {
    if (renderer == null) return;
    // A null level or a levelNumberE3 of zero or more counts as above ground; for example, -1000
    // selects the below-ground callback.
    if (level == null || level.levelId.levelNumberE3 >= 0) renderer.onAboveGround();
    else renderer.onBelowGround();
  }

  /* package */ final void onTileLoaded(
      final Level2 level, final long time, final Building building) {
    this.onTileLoaded(level, building, time);
  }

  /* package */ final void loadLevel(final Level2 level) {
    final IndoorCache currentLoader;
    synchronized (this) {
      currentLoader = this.loader;
    }
    if (currentLoader == null) return;

    // All keys on the level share one stamp, so each result reaches onTileLoaded with this level
    // and is kept only while that stamp is the latest for its building.
    final long time = this.timer.next();
    for (final FeatureId key : level.ids) currentLoader.putBuilding(key, new TileLoadedCallback(this, level, time));
  }

  /* package */ final synchronized void onConfigChanged(final MapState config) {
    if (!isReady()) return;

    // A config with flag bit 4 set is ignored; otherwise it is forwarded to the indexer only when
    // both the indexer and the state listener are present.
    if ((config.flags & 4) != 0) return;
    if (observer != null && listener != null) observer.onUpdate(config);
  }

  private void loadLevels(final Building building, final Level2 level) {
    final IndoorCache currentLoader;
    synchronized (this) {
      currentLoader = this.loader;
    }
    if (currentLoader == null || level == null) return;

    for (final FeatureId key : level.ids) {
      // Skips the building that was just loaded so it is not requested again; every other key's
      // result goes to onLevelChanged with this level.
      if (key.equals(building.buildingId)) continue;
      currentLoader.putBuilding(key, new LevelLoadedCallback(this, level));
    }
  }

  /* package */ final void onBuildingChanged(final Building building) {
    if (!isReady()) return;

    final boolean changed;
    final Level2 focusedLevel;
    synchronized (this) {
      changed = this.state.updateFocused(building);
      focusedLevel = this.state.getFocusedLevel(building);
    }

    // When the focused building changes, the state listener, the renderer and the listeners'
    // onShow run before the new building is loaded under a fresh stamp.
    if (changed) {
      synchronized (this) {
        if (this.listener != null) this.listener.onStateChanged(this.state);
      }
      this.notifyRenderer(focusedLevel);
      for (final FeatureStateListener listener : snapshotListeners()) {
        listener.onShow();
      }
      if (building != null) {
        this.onTileLoaded(focusedLevel, building, this.timer.next());
      }
    }

    synchronized (this) {
      // Runs whether or not focus changed: a single-level building posts a context event at the
      // current map position, provided the event bus and map state exist.
      if (building != null && !building.multiLevel) {
        final EventBus2 currentEventBus = this.eventBus;
        if (currentEventBus != null && this.config != null) {
          currentEventBus.post(new Context2(
                new Context2.Options(UnitEnum.INTO_BOUNDING_BOX), TypeCodes.INDOOR, this.config.getPosition()));
        }
      }
    }
  }

  /* package */ final void updateLevels(final Collection<BuildingLevel> levels) {
    final boolean changed;

    synchronized (this) {
      // The level collection is posted on every call, but the state listener and onReset run only
      // when the state reports a change.
      if (this.eventBus != null) this.eventBus.post(new ItemCollection(levels));
      changed = this.state.setFocusedEntries(levels);
      if (changed) {
        if (this.listener != null) this.listener.onStateChanged(this.state);
      }
    }

    if (changed) {
      for (final FeatureStateListener listener : snapshotListeners()) {
        listener.onReset();
      }
    }
  }

  @Override
  public final void setCounts(final Map<String, Integer> counts) {
    synchronized (this) {
      this.state.restoreActiveLevels(counts);
    }
  }

  public final void setIndoorMode(final IndoorDisplayMode indoorMode) {
    if (!isReady()) return;

    // Ignored before activation; any mode other than OFF enables indoor requests.
    indoorEnabled = indoorMode != IndoorDisplayMode.OFF;
  }

  public final void onPlaceChanged(final Place place) {
    if (!isReady()) return;

    final LevelId levelId = place == null ? null : place.getLevelId();
    // With indoor mode on, the building id behind the place's level is requested through markKey.
    if (indoorEnabled && levelId != null) markKey(levelId.id);
  }

  @Override
  public final void setVisible(final Set<LevelId> levels) {
    if (isReady() && !levels.equals(this.activeLevels)) this.activeLevels = ImmutableSet.copyOf(levels);
  }

  public final synchronized void activate(
      final IndoorStateListener listener,
      final GlEnvironment renderer,
      final RenderScheduler renderScheduler,
      final MapState config,
      final TaskCallback updater,
      final IndoorDisplayMode mode) {
    // Must run on the UI thread, and a second call while already started is a no-op.
    ServiceProviders.UI_THREAD.checkCurrent();
    if (started) return;

    this.listener = listener;
    this.renderScheduler = renderScheduler;
    this.config = config;
    this.updater = updater;
    this.renderer = renderer;
    if (observer != null)
      observer.overlay = this;

    // An existing refresher is kept; after deactivate it is null, so a new one is built and
    // scheduled here.
    if (refresher == null) {
      refresher =
          new CameraTrackingRunnable(
              this, config, renderScheduler);
      refresher.reschedule();
    }

    // Set before setIndoorMode, which returns early while the manager is not ready.
    started = true;
    updateLevels(refresher.camera.getLevels());
    if (mode != null) setIndoorMode(mode);

    for (final FeatureStateListener listener1 : snapshotListeners()) {
      listener1.onHide();
    }
  }

  /**
   * Copies the set under the lock so listeners can add or remove themselves during a notification
   * loop.
   */
  private synchronized ImmutableSet<FeatureStateListener> snapshotListeners() {
    return ImmutableSet.copyOf(listeners);
  }
}
