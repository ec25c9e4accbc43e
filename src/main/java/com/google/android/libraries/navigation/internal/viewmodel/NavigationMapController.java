/*
 * Keeps the latest navigation state given to a(newState, oldState) and turns its changes into
 * camera, route-drawing and traffic-layer updates. The change handler compares the old and new
 * states field by field. When anything relevant differs, requestCameraUpdate builds a route
 * request and updateRouteUi hands it to the view-state updater or the destination handler.
 * DisplayModeSupplier and TimeOrDistanceSupplier read navigationState and the override fields back
 * through computeDisplayMode and computeTripOrder. y_() registers the route renderer and traffic
 * listener, z_() removes them, and b() restores traffic before the superclass teardown.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.guidance2.ce_2;
import com.google.android.libraries.navigation.internal.messages6.af_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.messages6.gs_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.routing4.aw_2;
import com.google.android.libraries.navigation.internal.routing4.bt_2;
import com.google.android.libraries.navigation.internal.callout.y_2;
import com.google.android.libraries.navigation.internal.callout.z_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.pi.bb_2;
import com.google.android.libraries.navigation.internal.qa.ac_2;
import com.google.android.libraries.navigation.internal.um.g_2;
import com.google.android.libraries.navigation.internal.vn.a_2;

import java.util.concurrent.Executor;

import org.joda.time.Instant;

public class NavigationMapController extends m_2 {

  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/vm/h");
 /**
  * Last state the change handler got past its early return; null until then. Most handlers below
  * return early while it is null. It is public so the package's supplier classes can read it.
  */
 public a_2 navigationState;
  /**
   * When non-null, computeDisplayMode returns this ahead of the search and walking rules; null
   * falls through to them.
   */
  private z_2 displayModeOverride;
  /**
   * When non-null, computeTripOrder returns this without looking at the route's own trip order.
   */
  private y_2 tripOrderOverride;
  /**
   * Route info from the last recorded state, compared with each incoming state's route info to
   * detect a change even when the caller's oldState differs.
   */
  private ce_2 lastRouteInfo;
  /**
   * Preferred initial tab for requestCameraUpdate, used only when the state has no display
   * override and this is present. Otherwise the tab comes from the route data.
   */
  private as_2<com.google.android.libraries.navigation.internal.cy.b_2.c_2> pendingTab =
      (as_2<com.google.android.libraries.navigation.internal.cy.b_2.c_2>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
  private as_2<Integer> pendingTabIndex = (as_2<Integer>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
  /**
   * Traffic setting captured when a search starts, so it can be put back when the search ends or
   * when b() runs mid-search.
   */
  private boolean trafficWasEnabled;
  private final com.google.android.libraries.navigation.internal.hl.b_2 eventBus;
  private final com.google.android.libraries.navigation.internal.je.d_2 listenerRegistry;
  private final com.google.android.libraries.navigation.internal.je.r_2 listenerKey;
  private final com.google.android.libraries.navigation.internal.lf.h messageHandler;
  private final com.google.android.libraries.navigation.internal.vf.q_2 cameraController;
  private final c_2 routeRenderer;
  private final com.google.android.libraries.navigation.internal.bz.f viewStateUpdater;
  private final com.google.android.libraries.navigation.internal.sp.d_2 eventDispatcher;
  private final com.google.android.libraries.navigation.internal.pd.h featureFlags;
  private final com.google.android.libraries.navigation.internal.ah.b_2 destinationHandler;
  private final com.google.android.libraries.navigation.internal.aig.a_2<gs_2>
      uiSettingsProvider;
  private final com.google.android.libraries.navigation.internal.aig.a_2<af_2>
      routeConfigProvider;
  private final bb_2 speedProvider;
  private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ee.b_2>
      trafficSettingsProvider;
  private final boolean enabled;
  private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.aee.w_2> settingsProvider;
  private final com.google.android.libraries.navigation.internal.lv.d_2 contextHolder;
  /**
   * Both suppliers compute their value on each a() call from this controller's current fields, so
   * override and state changes made later are reflected without rebuilding them.
   */
  private final cc_2<z_2>
      displayModeSupplier = new DisplayModeSupplier(this);
  private final cc_2<y_2>
      tripOrderSupplier = new TimeOrDistanceSupplier(this);
  private final com.google.android.libraries.navigation.internal.wp.m_2<as_2<Boolean>> trafficListener =
      new NoOpStateListener(this);
  /**
   * Field initializers run before the constructor body, so this listener already exists when the
   * constructor passes it to the route renderer.
   */
  private final f lifecycleListener = new n_2(this);
  private final Executor executor;

  public NavigationMapController(
      p_2 deviceCapability,
      com.google.android.libraries.navigation.internal.qa.h routeMapEventBus,
      com.google.android.libraries.navigation.internal.sp.d_2 eventDispatcher,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
      com.google.android.libraries.navigation.internal.lf.h messageHandler,
      r_2 presenterModel,
      com.google.android.libraries.navigation.internal.vf.q_2 cameraController,
      com.google.android.libraries.navigation.internal.lv.d_2 contextHolder,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ee.b_2> trafficSettingsProvider,
      com.google.android.libraries.navigation.internal.pd.h featureFlags,
      com.google.android.libraries.navigation.internal.ah.b_2 destinationHandler,
      com.google.android.libraries.navigation.internal.bz.f viewStateUpdater,
      com.google.android.libraries.navigation.internal.aig.a_2<af_2>
          routeConfigProvider,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.aee.w_2> settingsProvider,
      com.google.android.libraries.navigation.internal.aig.a_2<gs_2> uiSettingsProvider,
      com.google.android.libraries.navigation.internal.je.r_2 listenerKey,
      boolean enabled,
      Executor executor) {
    super(deviceCapability, presenterModel);
    this.eventDispatcher = eventDispatcher;
    this.eventBus = eventBus;
    this.listenerRegistry = clientSettings;
    this.messageHandler = messageHandler;
    this.cameraController = cameraController;
    this.contextHolder = contextHolder;
    this.trafficSettingsProvider = trafficSettingsProvider;
    this.routeRenderer =
        new c_2(
            deviceCapability, featureFlags, routeMapEventBus, executor, lifecycleListener);
    this.viewStateUpdater = viewStateUpdater;
    this.featureFlags = featureFlags;
    this.destinationHandler = destinationHandler;
    // Wraps the same route config provider that is stored below, reading its value on each call.
    this.speedProvider = new TripMetricSupplier(routeConfigProvider);
    this.routeConfigProvider = routeConfigProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.listenerKey = listenerKey;
    this.enabled = true;
    this.settingsProvider = settingsProvider;
    this.executor = executor;
  }

  /**
   * Any search type other than NO_SEARCH counts as active.
   */
  private static boolean isSearchActive(a_2 state) {
    return state.f_2 != com.google.android.libraries.navigation.internal.fm.f.NO_SEARCH;
  }

  /**
   * A null old state never counts as a start, so the very first state never saves or forces off
   * the traffic setting.
   */
  private static boolean isSearchStarting(a_2 newState, a_2 oldState) {
    return isSearchActive(newState) && oldState != null && !isSearchActive(oldState);
  }

  /**
   * Both states must be non-null, with the old one in a search and the new one not.
   */
  private static boolean isSearchEnding(a_2 newState, a_2 oldState) {
    return newState != null && !isSearchActive(newState) && oldState != null && isSearchActive(oldState);
  }

  /**
   * If the camera mode's b() holds, follow mode calls cameraController.j() and non-follow mode
   * calls c_.k(). Any other mode except FREE_MOVEMENT calls c_.k(). FREE_MOVEMENT is left
   * untouched.
   */
  final void handleFollowMode(boolean isFollowMode) {
    if (this.navigationState == null) {
      return;
    }

    com.google.android.libraries.navigation.internal.vh.f cameraMode = this.navigationState.c.a;
    if (cameraMode.b()) {
      if (isFollowMode) {
        this.cameraController.j();
      } else {
        this.c_.k();
      }
    } else if (cameraMode != com.google.android.libraries.navigation.internal.vh.f.FREE_MOVEMENT) {
      this.c_.k();
    }
  }

  /**
   * Modes other than FOLLOWING, INSPECT_POINT_ON_ROUTE and FREE_MOVEMENT first call
   * cameraController.m() and c_.k(). In every mode the zoom level then goes to c_ and the camera
   * controller.
   */
  final void onCameraZoom(float zoomLevel) {
    if (this.navigationState == null) {
      return;
    }

    com.google.android.libraries.navigation.internal.vh.f cameraMode = this.navigationState.c.a;
    if (cameraMode != com.google.android.libraries.navigation.internal.vh.f.FOLLOWING
        && cameraMode != com.google.android.libraries.navigation.internal.vh.f.INSPECT_POINT_ON_ROUTE
        && cameraMode != com.google.android.libraries.navigation.internal.vh.f.FREE_MOVEMENT) {
      this.cameraController.m();
      this.c_.k();
    }
    this.c_.b(zoomLevel);
    this.cameraController.b(Float.valueOf(zoomLevel));
  }

  /**
   * Unlike zoom, the bearing is forwarded before the mode check, and c_.k() then runs only for
   * modes outside the same three.
   */
  final void onCameraBearing(float bearing) {
    if (this.navigationState == null) {
      return;
    }

    this.c_.a(Float.valueOf(bearing));
    this.cameraController.a(Float.valueOf(bearing));

    com.google.android.libraries.navigation.internal.vh.f cameraMode = this.navigationState.c.a;
    if (cameraMode != com.google.android.libraries.navigation.internal.vh.f.FOLLOWING
        && cameraMode != com.google.android.libraries.navigation.internal.vh.f.INSPECT_POINT_ON_ROUTE
        && cameraMode != com.google.android.libraries.navigation.internal.vh.f.FREE_MOVEMENT) {
      this.c_.k();
    }
  }

  final void onStateEvent(com.google.android.libraries.navigation.internal.qa.s_2 event) {
    com.google.android.libraries.navigation.internal.py.a_2 value = event.a;
    // A c_2 payload is rewrapped and posted on the event bus before the feature flag check, so it
    // is forwarded whether or not the flag is set.
    if (value instanceof com.google.android.libraries.navigation.internal.py.c_2) {
      this.eventBus.a(
          new com.google.android.libraries.navigation.internal.tv.r_2(
              ((com.google.android.libraries.navigation.internal.py.c_2) value).a));
      return;
    }

    // While featureFlags.d.g() holds, route events are not processed further.
    if (this.featureFlags.d.g()) {
      return;
    }

    if (!(value instanceof com.google.android.libraries.navigation.internal.py.b_2)) {
      return;
    }

    com.google.android.libraries.navigation.internal.py.b_2 routeEvent =
        (com.google.android.libraries.navigation.internal.py.b_2) value;
    // A route event for which j_2.a returns null is ignored.
    if (com.google.android.libraries.navigation.internal.tg.j_2.a(routeEvent) == null) {
      return;
    }

    if (resolvePlaceKind(routeEvent) != com.google.android.libraries.navigation.internal.afr.t_2.a_2.AREA) {
      throw new NoSuchMethodError();
    }
  }

  /**
   * Posts on the event bus only when the settings' N field is true; otherwise does nothing.
   */
  final void requestRecenter() {
    if (this.settingsProvider.a().N) {
      this.eventBus.a(new com.google.android.libraries.navigation.internal.ua.c_2());
    }
  }

  final void onLocationUpdated(ac_2 event) {
    // Needs the flag off and a state whose route data has a present plan.
    if (this.featureFlags.d.g()
        || this.navigationState == null
        || this.navigationState.m == null
        || !this.navigationState.m.i.d()) {
      return;
    }

    com.google.android.libraries.navigation.internal.pe.r_2 span =
        event.a(com.google.android.libraries.navigation.internal.pe.r_2.class);
    if (span == null) {
      return;
    }

    bt_2 s = null;
    // Takes the first stop of the plan's route for which s_2.a(span position, stop position, 1.0)
    // holds. The break means earlier stops win when several match.
    for (bt_2 stop : this.navigationState.m.i.c().a.s()) {
      if (com.google.android.libraries.geo.mapcore.api.model.s_2.a(span.h(), stop.q(), 1.0)) {
        s = stop;
        break;
      }
    }

    // On a match, the stop goes to the view-state updater and a message is sent. With no match
    // nothing happens.
    if (s != null) {
      this.viewStateUpdater.a(s);
      messageHandler.c().a(
          com.google.android.libraries.navigation.internal.ln.s_2.a(
              com.google.android.libraries.navigation.internal.aht.j_2.u));
    }
  }

  @Override
  public void y_() {
    // Delivery of traffic-listener callbacks uses this controller's executor; z_() undoes both
    // registrations in reverse order.
    this.routeRenderer.a(this.eventBus);
    this.listenerRegistry.a(this.listenerKey).a(this.trafficListener, this.executor);
  }

  @Override
  public void z_() {
    this.listenerRegistry.a(this.listenerKey).a(this.trafficListener);
    this.routeRenderer.b(this.eventBus);
  }

  @Override
  public void b() {
    // Clears the renderer's a field before anything else.
    this.routeRenderer.a = null;
    // Leaving while a search is active would otherwise keep traffic forced off. It is restored
    // only if it was on at search start and is off now.
    if (this.navigationState != null
        && isSearchActive(this.navigationState)
        && this.trafficWasEnabled
        && !this.trafficSettingsProvider.a().a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC)) {
      this.trafficSettingsProvider
          .a()
          .a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC, this.trafficWasEnabled);
    }
    super.b();
  }

  @Override
  public void a(a_2 newState, a_2 oldState) {
    // The trace section is closed by try-with-resources on every exit, including the early return
    // below.
    try (com.google.android.libraries.navigation.internal.jj.e_2 ignored =
        com.google.android.libraries.navigation.internal.jj.d_2.a("NavigationMapController.onFragmentStateChanged")) {

      // Moving from a state where b() holds to one where it does not triggers
      // viewStateUpdater.e().
      if (oldState != null && !newState.b() && oldState.b()) {
        this.viewStateUpdater.e();
      }

      // While the new state's b() is false, navigationState and lastRouteInfo stay unchanged and
      // no update is requested. The only work is restoring traffic if a search is active and
      // traffic was saved as on but is now off.
      if (!newState.b()) {
        if (isSearchActive(newState)
            && this.trafficWasEnabled
            && !this.trafficSettingsProvider.a().a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC)) {
          this.trafficSettingsProvider
              .a()
              .a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC, this.trafficWasEnabled);
        }
        return;
      }

      // Traffic is hidden while a search is shown and restored once the search ends.
      if (isSearchStarting(newState, oldState)) {
        // Example: traffic on at search start stores true and then forces it off, so it is turned
        // back on when the search ends. Traffic off at the start stores false, so the later
        // restore is skipped.
        this.trafficWasEnabled =
            this.trafficSettingsProvider.a().a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC);

        this.trafficSettingsProvider
            .a()
            .a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC, false);
      } else if (isSearchEnding(newState, oldState) && this.trafficWasEnabled
          && !this.trafficSettingsProvider.a().a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC)) {
        this.trafficSettingsProvider
            .a()
            .a(com.google.android.libraries.navigation.internal.ee.a_2.TRAFFIC, this.trafficWasEnabled);
      }

      // True only when a previous state exists and its b() holds. When false, the stops, origin,
      // display, search-type, follow, marker and route flags all become true, so the update below
      // is requested.
      boolean searchActive = oldState != null && oldState.b();

      // s is compared only when both states have r set. Example: r true in both with different s
      // is a change, but different s with r false in both is not.
      boolean stopsChanged =
          oldState == null
              || !searchActive
              || oldState.r != newState.r
              || (oldState.r
              && newState.r
              && oldState.s != newState.s);

      boolean originChanged =
          oldState == null
              || !searchActive
              || newState.o != oldState.o;

      boolean inactive = newState.a(oldState);

      boolean displayModeChanged =
          oldState == null
              || !searchActive
              || newState.d != oldState.d;

      // Compared through ap_2.a, while the d, j and k checks below use !=.
      boolean searchTypeChanged =
          oldState == null
              || !searchActive
              || !com.google.android.libraries.navigation.internal.aak.ap_2.a(newState.f_2, oldState.f_2);

      boolean followModeChanged =
          oldState == null
              || !searchActive
              || newState.j != oldState.j;

      boolean hideDestinationMarkerChanged =
          oldState == null
              || !searchActive
              || newState.k != oldState.k;

      // Depends only on the camera mode c.a, not on the previous b(). It also decides whether the
      // display mode is pushed at the end.
      boolean inspectIndexChanged =
          oldState == null
              || newState.c.a != oldState.c.a;

      g_2 routeData = newState.m;

      boolean routeChanged = false;
      // With a previous b() state, routes are compared only when both states carry route data, so
      // route data appearing or vanishing leaves this false. The other flags can still trigger the
      // update.
      if (!searchActive) {
        routeChanged = true;
      } else if (routeData != null && oldState != null && oldState.m != null) {
        routeChanged = routeChangedBetween(routeData, oldState.m);
      }

      // Measured against lastRouteInfo, the value saved from the last recorded state, not against
      // oldState.
      boolean routeInfoChanged =
          !com.google.android.libraries.navigation.internal.aak.ap_2.a(extractRouteInfo(routeData), this.lastRouteInfo);

      if (routeChanged
          || stopsChanged
          || originChanged
          || routeInfoChanged
          || inactive
          || displayModeChanged
          || searchTypeChanged
          || followModeChanged
          || inspectIndexChanged
          || hideDestinationMarkerChanged) {
        // Every detected change requests an update, but only when e().c() holds. The state is
        // recorded below either way.
        if (e().c()) {
          this.requestCameraUpdate(newState, null);
        }
      }

      // Recorded after the update request. The suppliers read navigationState, so they see the
      // previous state if called during that request.
      this.navigationState = newState;
      this.lastRouteInfo = extractRouteInfo(routeData);

      // The display mode is pushed on the first state and on each camera mode change. Other
      // changes reach it only through the supplier passed in the route request.
      if (oldState == null || inspectIndexChanged) {
        updateDisplayMode();
      }
    }
  }

  /**
   * Passing null clears the override. With no state yet nothing is pushed, and the value applies
   * when the supplier is next read.
   */
  public final void setDisplayModeOverride(z_2 displayModeOverride) {
    this.displayModeOverride = displayModeOverride;
    if (this.navigationState != null) {
      updateDisplayMode();
    }
  }

  public final void setTripOrderOverride(y_2 override) {
    this.tripOrderOverride = override;
    if (this.navigationState != null) {
      // Pushes the trip order as the supplier computes it now, so the override just set wins.
      this.viewStateUpdater.a(this.tripOrderSupplier.a());
    }
  }

  /**
   * Only p_2 payloads are handled, and only while the feature flag is off. Their payload goes to
   * the event dispatcher before viewStateUpdater.e() runs.
   */
  protected final void onMapStateEvent(com.google.android.libraries.navigation.internal.tv.f event) {
    Object stateEvent = event.a;
    if (stateEvent instanceof com.google.android.libraries.navigation.internal.tv.p_2) {
      if (this.featureFlags.d.g()) {
        return;
      }

      this.eventDispatcher.a(((com.google.android.libraries.navigation.internal.tv.p_2) stateEvent).a);
      this.viewStateUpdater.e();
    }
  }

  protected final void onRouteFetched(com.google.android.libraries.navigation.internal.qa.v_2 event) {
    if (!e().c()) {
      return;
    }

    if (navigationState == null) {
      return;
    }

    // Handles the fetch only when the state's b() holds and its b field is null or reports k().
    if (navigationState.b()
        && (navigationState.b == null || navigationState.b.k())) {

      g_2 routeData = navigationState.m;
      ap_2 currentRoute = routeData == null || routeData.i.c() == null
          ? null
          : routeData.i.c().a;

      // The fetched route's O is dispatched only when it differs by equals from the plan's current
      // route. Refetching the shown route does nothing, and with no current route any fetched
      // route is dispatched.
      ap_2 fetchedRoute = event.a(ap_2.class);
      if (fetchedRoute != null && !fetchedRoute.equals(currentRoute)) {
        this.eventDispatcher.a(fetchedRoute.O);
      }
    }
  }

  private static boolean routeChangedBetween(g_2 data, g_2 oldData) {
    // Plan routes are compared by reference, so an equal but newly built route object counts as a
    // change.
    boolean planChanged = (data.i.c() == null ? null : data.i.c().a)
        != (oldData.i.c() == null ? null : oldData.i.c().a);
    boolean routesListChanged = !data.b().a(oldData.b());
    return planChanged || routesListChanged;
  }

  /**
   * Returns null when the data, the plan or its route is missing; otherwise returns the route's n.
   */
  private static ce_2 extractRouteInfo(g_2 data) {
    if (data == null) {
      return null;
    }
    if (data.i.c() == null) {
      return null;
    }
    if (data.i.c().a == null) {
      return null;
    }
    return data.i.c().a.n;
  }

  private final boolean shouldShowRouteOverview(a_2 state) {
    // Walking with the route config's g set disables the overview; otherwise it shows only while j
    // is false.
    if (state.d() == com.google.android.libraries.navigation.internal.agc.w_2.WALK && routeConfigProvider.a().g) {
      return false;
    }
    return !state.j;
  }

  /**
   * Example: no override, no search, driving, flag set gives SHOW_ALL. The same case with the flag
   * off gives SHOW_ALTERNATES_ONLY.
   */
  protected final z_2 computeDisplayMode(a_2 state) {
    if (displayModeOverride != null) {
      return displayModeOverride;
    }

    if (state.f_2 != com.google.android.libraries.navigation.internal.fm.f.NO_SEARCH) {
      return z_2.SHOW_NONE;
    }

    if (state.d() == com.google.android.libraries.navigation.internal.agc.w_2.WALK && routeConfigProvider.a().g) {
      return z_2.SHOW_NONE;
    }

    return featureFlags.d.g()
        ? z_2.SHOW_ALL
        : z_2.SHOW_ALTERNATES_ONLY;
  }

  protected final y_2 computeTripOrder(a_2 state) {
    if (tripOrderOverride != null) {
      return tripOrderOverride;
    }

    // Reads the trip order from the first route's G.m; this needs at least one route whenever m is
    // non-null.
    if (state.m != null) {
      et_2.f.a_2 tripOrder =
          et_2.f.a_2.a(state.m.b().a(0).G.m);
      // An unrecognized value maps to DEFAULT_TRIP_ORDER, and every value except
      // DISTANCE_TRIP_ORDER yields TIME.
      tripOrder = tripOrder == null ? et_2.f.a_2.DEFAULT_TRIP_ORDER : tripOrder;
      if (tripOrder == et_2.f.a_2.DISTANCE_TRIP_ORDER) {
        return y_2.DISTANCE;
      }
    }

    return y_2.TIME;
  }

  private final boolean isFollowingAllowed(a_2 state) {
    return state.b()
        && !state.j
        && !this.cameraController.k();
  }

  private final void updateDisplayMode() {
    // Evaluates the supplier immediately, so overrides and the stored state at this moment decide
    // the mode.
    viewStateUpdater.a(displayModeSupplier.a(), featureFlags.d.g());
  }

  private final void requestCameraUpdate(a_2 state, aw_2 newRouteList) {
    g_2 routeData = state.m;
    // Without route data nothing is drawn and no tab or camera setting changes.
    if (routeData == null) {
      return;
    }

    aw_2 routeList = routeData.b();

    boolean searchActive = isSearchActive(state);
    com.google.android.libraries.navigation.internal.fm.h displayOverride = state.d;

    boolean copyRouteData = false;
    boolean drawRouteBoxes = false;
    boolean removeRouteNotSpecifiedByPlans = true;
    boolean recreateRouteLayers = true;
    boolean showRouteOverview = shouldShowRouteOverview(state);

    // The override supplies the route list and the copy, removal and box flags. If its e()
    // optional is present, the overview needs both that value and the base rule. Example: present
    // and false hides it even when j is false.
    if (displayOverride != null) {
      routeList = displayOverride.a();
      copyRouteData = displayOverride.g();
      removeRouteNotSpecifiedByPlans = displayOverride.i();
      drawRouteBoxes = displayOverride.h();

      if (displayOverride.e().c()) {
        showRouteOverview = (Boolean) displayOverride.e().a() && showRouteOverview;
      }
    } else if (state.r) {
      routeList = routeList.b(state.s);
    } else if (searchActive) {
      // A search without an override keeps the existing route layers instead of recreating them.
      recreateRouteLayers = false;
    }

    ap_2 selectedRoute = routeList.d();

    com.google.android.libraries.navigation.internal.cy.b_2.c_2 initialTab;
    as_2 initialTabIndex;

    // Tab precedence runs override, then pending tab, then route data. There h picks NONE over
    // FIRST_DESTINATION, with no tab index.
    if (displayOverride != null) {
      initialTab = displayOverride.b();
      initialTabIndex = displayOverride.d();
    } else if (this.pendingTab.c()) {
      initialTab = this.pendingTab.a();
      initialTabIndex = this.pendingTabIndex;
    } else {
      initialTab = routeData.h
          ? com.google.android.libraries.navigation.internal.cy.b_2.c_2.NONE
          : com.google.android.libraries.navigation.internal.cy.b_2.c_2.FIRST_DESTINATION;
      initialTabIndex = com.google.android.libraries.navigation.internal.aak.a_2.a;
    }

    // Most of these flags are fixed. The k flag is set when c_.e().b() or state.k holds, r follows
    // isFollowingAllowed, and t is set only for DRIVE.
    com.google.android.libraries.navigation.internal.cy.b_2.b_3 builder =
        com.google.android.libraries.navigation.internal.cy.b_2.R()
            .e(drawRouteBoxes)
            .a(routeList)
            .a(com.google.android.libraries.navigation.internal.cv.c_2.a)
            .b(copyRouteData)
            .o(showRouteOverview)
            .p(removeRouteNotSpecifiedByPlans)
            .q(recreateRouteLayers)
            .a(selectedRoute.t())
            .a(initialTab)
            .a(initialTabIndex)
            .i(true)
            .a(state.o)
            .h(true)
            .a(this.displayModeSupplier)
            .b(this.tripOrderSupplier)
            .k(this.c_.e().b() || state.k)
            .r(isFollowingAllowed(state))
            .t(state.d() == com.google.android.libraries.navigation.internal.agc.w_2.DRIVE)
            .j(true);

    // Walking additionally clears v on the builder.
    if (state.d() == com.google.android.libraries.navigation.internal.agc.w_2.WALK) {
      builder.v(false);
    }

    updateRouteUi(routeData, builder);
  }

  /**
   * There are three outcomes. No plan calls viewStateUpdater.a() with no request. A g flag only
   * passes the destination to the destination handler, skipping a destination without a q()
   * position, and the builder is dropped. Otherwise the built request goes to the view-state
   * updater.
   */
  private void updateRouteUi(g_2 routeData, com.google.android.libraries.navigation.internal.cy.b_2.b_3 builder) {
    bg_2.UI_THREAD.a(true);

    if (routeData.i.c() == null) {
      viewStateUpdater.a();
      Instant.now();
    } else if (routeData.g) {
      bt_2 destinationPoint = routeData.i.c().a.m();
      if (destinationPoint.q() != null) {
        destinationHandler.a(
            destinationPoint.o(),
            com.google.android.libraries.geo.mapcore.api.model.z_2.a(destinationPoint.q()));
      }
    } else {
      viewStateUpdater.a(builder.l());
      Instant.now();
    }
  }

  private static com.google.android.libraries.navigation.internal.afr.t_2.a_2 resolvePlaceKind(
      com.google.android.libraries.navigation.internal.py.b_2 event) {
    throw new NoSuchMethodError();
  }

}
