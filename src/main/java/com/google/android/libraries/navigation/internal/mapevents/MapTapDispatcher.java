/*
 * Routes map events to listeners, with one ListenerRegistry per listener interface and each
 * registration paired with an Executor. A fire method wraps its event in a ListenerAction task
 * such as ZoomTask or FeatureTapTask and passes it to the matching registry's dispatch. Each task
 * casts the listener back to its interface and calls the single callback with the carried event.
 * Add, fire and remove calls for one interface must use the same registry field, as with
 * addConfigListener, fireZoom and removeConfigListener on configListeners. MapStateListener
 * objects are kept apart in a ListenerCollection, with no executor.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.listeners2.ListenerRegistry;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mapstate.ListenerOrdering;
import com.google.android.libraries.navigation.internal.mapstate.MapStateListener;

import java.util.Collections;
import java.util.TreeSet;
import java.util.concurrent.Executor;

/**
 * Event dispatcher for the map. Listeners register here for the different map events, each on its
 * own executor.
 */
public class MapTapDispatcher {

  private static final Logger2 logger =
      Logger2.forClassName("com/google/android/libraries/navigation/internal/qa/h");

  public static interface StartListener {
    void onStart();
  }

  public static interface StopListener {
    void onStop();
  }

  public static interface ZoomListener {
    void onZoom(ZoomLevelHolder event);
  }

  public static interface TapTypeListener {
    void onTapType(TapTypeHolder event);
  }

  public static interface ViewListener {
    void onView(MapRequest event);
  }

  public static interface IdleListener {
    void onIdle();
  }

  /**
   * Receives the FeatureResult built by a FeatureFactory, whose payload is read back through
   * payloadAs.
   */
  public static interface FeatureTapListener {
    void onFeatureTap(FeatureResult event);
  }

  /**
   * Declares no callback, so listeners of this type are only registered and unregistered.
   */
  public static interface AnyListener {
  }

  /**
   * Holds ZoomListener registrations, filled by addConfigListener and reached by fireZoom.
   */
  private final ListenerRegistry<ZoomListener> configListeners = new ListenerRegistry<>();
  private final ListenerRegistry<StopListener> modeListeners = new ListenerRegistry<>();
  private final ListenerRegistry<StartListener> startListeners = new ListenerRegistry<>();
  private final ListenerRegistry<IdleListener> featureListeners = new ListenerRegistry<>();
  private final ListenerRegistry<TapTypeListener> tapTypeListeners = new ListenerRegistry<>();
  private final ListenerRegistry<AnyListener> idleListeners = new ListenerRegistry<>();
  private final ListenerRegistry<ViewListener> viewListeners = new ListenerRegistry<>();

  /**
   * State listeners carry no executor and are kept in a thread-safe deque.
   */
  private final ListenerCollection<MapStateListener> stateListeners =
      new ListenerCollection<>();

  /**
   * Assigned in the constructor rather than at its declaration, unlike the other registries.
   */
  private final ListenerRegistry<FeatureTapListener> tapListeners;

  public MapTapDispatcher() {
    Collections.synchronizedSortedSet(new TreeSet<>(ListenerOrdering.COMPARATOR));
    tapListeners = new ListenerRegistry<>();
  }

  public final void addAnyListener(AnyListener l, Executor executor) {
    idleListeners.register(l, executor);
  }

  /**
   * Registered listeners later receive each FeatureResult that is passed to fireFeatureTap.
   */
  public final void addFeatureTapListener(FeatureTapListener l, Executor executor) {
    tapListeners.register(l, executor);
  }

  public final void addViewListener(ViewListener l, Executor executor) {
    viewListeners.register(l, executor);
  }

  /**
   * Adding the same listener twice stores it twice, because ListenerCollection appends without
   * checking.
   */
  public void addStateListener(MapStateListener listener) {
    stateListeners.size();
    stateListeners.add(listener);
  }

  public final void addTapTypeListener(TapTypeListener l, Executor executor) {
    tapTypeListeners.register(l, executor);
  }

  /** Adds a listener to be notified of zoom events. */
  public final void addConfigListener(ZoomListener l, Executor executor) {
    configListeners.register(l, executor);
  }

  public final void addStopSignal(StopSignal signal) {
    // Wraps the signal in a StartTask, which calls onStart with no arguments.
    startListeners.dispatch(new StartTask(signal));
  }

  public final void fireIdle() {
    // Idle events carry no data, so a method reference serves as the action.
    featureListeners.dispatch(IdleListener::onIdle);
  }

  public final void fireFeatureTap(FeatureResult feature) {
    // Each registered FeatureTapListener gets this same FeatureResult instance.
    tapListeners.dispatch(new FeatureTapTask(feature));
  }

  public final void fireView(MapRequest request) {
    viewListeners.dispatch(new ViewTask(request));
  }

  public final void fireTapType(TapTypeHolder holder) {
    tapTypeListeners.dispatch(new TapTypeTask(holder));
  }

  public final void fireZoom(ZoomLevelHolder holder) {
    // Each ZoomListener receives the same ZoomLevelHolder inside one ZoomTask.
    configListeners.dispatch(new ZoomTask(holder));
  }

  public final void fireStop(UnitMarker marker) {
    // The task calls onStop without passing the marker on.
    modeListeners.dispatch(new StopTask(marker));
  }

  public final void removeAnyListener(AnyListener l) {
    idleListeners.unregister(l);
  }

  public final void removeFeatureTapListener(FeatureTapListener l) {
    tapListeners.unregister(l);
  }

  public final void removeViewListener(ViewListener l) {
    viewListeners.unregister(l);
  }

  public final void removeTapTypeListener(TapTypeListener l) {
    tapTypeListeners.unregister(l);
  }

  /** Removes a listener that was previously added via {@link #addConfigListener}. */
  public final void removeConfigListener(ZoomListener l) {
    configListeners.unregister(l);
  }

  /**
   * Removes the state listener.
   *
   * @param listener the listener to be notified about the state of the map.
   */
  public void removeStateListener(MapStateListener listener) {
    // Removes only the first entry equal to the listener, so a listener added twice stays
    // registered once.
    stateListeners.remove(listener);
  }
}
