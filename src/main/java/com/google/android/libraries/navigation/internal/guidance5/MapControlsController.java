/*
 * Drives the map controls overlay of a NavigationView. initViews inflates the CompassButtonLayout
 * tree and caches its marked child views, and setControl binds a ControlState to that tree. The
 * ViewportProvider methods then derive the visible bounds from the state's insets and from the
 * measured top, bottom and panel views. The incident card and the panel each sit in their own
 * container and are torn down and inflated again whenever the shown incident or the panel changes.
 * Call order matters: create, then initViews, then setControl, before activation, bounds queries
 * or custom controls, because those paths dereference headerView and overlayState without checks.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.geo.mapcore.renderer.FrameParams;
import com.google.android.libraries.navigation.CustomControlPosition;
import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.accessors.ReportCardLayouts;
import com.google.android.libraries.navigation.internal.animation.Interpolators;
import com.google.android.libraries.navigation.internal.appstate.AppState;
import com.google.android.libraries.navigation.internal.bindings.BaseBinderConfig;
import com.google.android.libraries.navigation.internal.bindings.BinderBase;
import com.google.android.libraries.navigation.internal.bindings.BindingHelper2;
import com.google.android.libraries.navigation.internal.bindings.ItemBinderFactory;
import com.google.android.libraries.navigation.internal.bindings.ViewAnimatorSpec;
import com.google.android.libraries.navigation.internal.bindings.ViewBindings2;
import com.google.android.libraries.navigation.internal.bindings.ViewController2;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.headerbinding.HeaderViewBinderList;
import com.google.android.libraries.navigation.internal.incident.CardModelFactory;
import com.google.android.libraries.navigation.internal.layout.PanelLayouts;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.card2.NavigationMessage;
import com.google.android.libraries.navigation.internal.panels.ProtoMessage;
import com.google.android.libraries.navigation.internal.resources.EventParamsFactory;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.routedisplay2.MapViewController;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;
import com.google.android.libraries.navigation.internal.util.AppLog;
import com.google.android.libraries.navigation.internal.viewport.ViewportProvider;

/**
 * Keeps the compass, header, incident card and panel views in sync with their
 * control state.
 */
public class MapControlsController implements ViewportProvider {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/xc/bk");

    /**
     * Supplies the item binder factory used for every inflation here and the binding helper used
     * to find marked child views. create passes in a HeaderViewBinderList.
     */
    public final BinderBase viewHelper;
    private final Context context;
    private final MapViewController mapState;
    private final CardModelFactory overlayFactory;
    private final NavigationView navView;

    /**
     * Set by activate and cleared by deactivate. deactivate clears it only after the state
     * refresh, so isActive still reports true while that refresh runs.
     */
    private boolean active;

    private final ViewProvider stateHolder = new ViewProvider();
    private ViewController2<MapControlsViewModel> headerView;
    /**
     * The incident currently shown on the card, or null. RouteIdMatcher reads this field live to
     * decide whether a card is still current, so it is assigned only in setRoute.
     */
    public TrafficIncidentMetadata route;

    /**
     * Holds at most one incident card view; setRoute empties it before inflating a new card.
     */
    private ViewGroup routeContainer;
    /**
     * Hosts the panel view inflated by refreshOverlayViews. While a panel is bound, its top edge
     * also caps the bottom of the visible bounds.
     */
    private ViewGroup headerContainer;

    private ViewController2<NavigationMessage> routeView;
    /**
     * Panel model obtained from the state's panel supplier. It is started after its view is bound,
     * and stopped before being dropped in refreshOverlayViews and release.
     */
    private ProtoMessage overlay;
    private ViewController2<ProtoMessage> overlayView;

    /**
     * Found through compassMarker. While shown, its bottom edge raises the top of the visible
     * bounds, and its height adds to the distance a custom control slides out.
     */
    private View topView;
    /**
     * Found through hiddenMarker. While shown, its top edge lowers the bottom of the visible
     * bounds.
     */
    private View bottomView;
    public CompassButtonView compassButton;

    /**
     * Public because ControlHideListener reads it when a slide-out ends. It is null until
     * setControl runs.
     */
    public ControlState overlayState;

    private MapControlsController(Context context,
            BinderBase viewHelper,
            NavigationView navView,
            MapViewController mapState,
            CardModelFactory overlayFactory) {
        this.context = context;
        this.viewHelper = viewHelper;
        this.navView = navView;
        this.mapState = mapState;
        this.overlayFactory = overlayFactory;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final Rect getVisibleBounds() {
        // Both bounds methods report the same single rectangle computed by getInsetBounds.
        return getInsetBounds();
    }

    @Override
    public final boolean isExpanded() {
        // Delegates to the state, so it needs setControl to have run.
        return overlayState.isExpanded();
    }

    @Override
    public final Rect[] getVisibleBoundsList() {
        return new Rect[]{getInsetBounds()};
    }

    @Override
    public final Point getViewportSize() {
        FrameParams cameraPosition = this.mapState.getCameraPosition();
        // Falls back to 1x1 when the map has no camera position, matching the fallback in
        // getInsetBounds.
        Point point = cameraPosition == null ? new Point(1, 1) : new Point(cameraPosition.getWidth(), cameraPosition.getHeight());
        return point;
    }

    @Override
    public final void activate() {
        // The flag is raised before the state callback and refresh, so isActive is already true
        // during them.
        active = true;
        this.overlayState.onActivated();
        ViewBindings2.refresh(this.overlayState);
    }

    @Override
    public final void deactivate() {
        this.overlayState.onDeactivated();
        ViewBindings2.refresh(this.overlayState);
        this.active = false;
    }

    @Override
    public final void clearIncident() {
        if (this.route == null) {
            return;
        }
        this.overlayState.setIncidentCardShown(false);
        setRoute(null);
    }

    @Override
    public final void showIncident(TrafficIncidentMetadata route) {
        Checks.checkNotNull(route);
        // The card is rebuilt only when the timestamp differs. For example, two calls with
        // timestamp 42 keep the first card and its binding, and the shown flag is set only on the
        // first.
        if (this.route == null || route.getTimestamp() != this.route.getTimestamp()) {
            setRoute(route);
            this.overlayState.setIncidentCardShown(true);
        }
    }

    /**
     * Unbinds and removes the old card before inflating a new one, so the container never holds
     * two cards. this.route is assigned last, so while the new card binds, its checker still sees
     * the previous incident and reports false.
     */
    private void setRoute(TrafficIncidentMetadata route) {
        if (this.routeView != null) {
            this.routeView.unbind();
            this.routeView = null;
            this.routeContainer.removeAllViews();
        }
        if (route != null) {
            this.routeView = this.viewHelper.getBinderFactory().inflate(new ReportCardLayouts(null), this.routeContainer, true);
            this.routeView.bind(createIncidentCard(route));
        }
        this.route = route;
    }

    private NavigationMessage createIncidentCard(TrafficIncidentMetadata route) {
        // The checker captures this incident's timestamp, which ties the card to this incident
        // alone.
        RouteIdMatcher checker = new RouteIdMatcher(this, route.getTimestamp());
        return this.overlayFactory.create(checker, this.context, route, true, true, null, null);
    }

    /**
     * Starts from the camera frame minus the state's insets, with start and end swapped for
     * right-to-left layouts. It clips against the shown top and bottom views and, when a panel is
     * bound, the panel container's top, then shrinks every side by the mapControlsInset dimension.
     * Example: a 1080x1920 frame, all insets 0, top view bottom at 200, bottom view top at 1700
     * and padding 16 give (16, 216, 1064, 1684).
     */
    private Rect getInsetBounds() {
        FrameParams cameraPosition = this.mapState.getCameraPosition();
        if (cameraPosition == null) {
            // With no camera position the method returns a 1x1 rectangle at the origin, with no
            // padding applied.
            return new Rect(0, 0, 1, 1);
        }
        int padding = this.context.getResources().getDimensionPixelOffset(EventParamsFactory.mapControlsInset);
        int width = cameraPosition.getWidth();
        int height = cameraPosition.getHeight();
        int left;
        int right;
        // In right-to-left layouts the start inset applies to the right edge and the end inset to
        // the left. The direction is taken from the header view, so initViews must have run.
        if (com.google.android.libraries.navigation.internal.labels3.EventParamsFactory.isRtl(this.headerView.getView())) {
            left = this.overlayState.getEndInset();
            right = this.overlayState.getStartInset();
        } else {
            left = this.overlayState.getStartInset();
            right = this.overlayState.getEndInset();
        }
        Rect bounds = new Rect(left, this.overlayState.getTopInset(), width - right,
                height - this.overlayState.getBottomInset());
        if (this.topView.isShown()) {
            bounds.top = Math.max(bounds.top, this.topView.getBottom());
        }
        if (this.bottomView.isShown()) {
            bounds.bottom = Math.min(bounds.bottom, this.bottomView.getTop());
        }
        // A panel container top of 0 is ignored, so an unlaid-out container does not collapse the
        // bounds to nothing.
        if (this.overlayView != null && this.headerContainer.getTop() != 0) {
            bounds.bottom = Math.min(bounds.bottom, this.headerContainer.getTop());
        }
        // Padding is applied after clipping, so the margin also applies against the overlapping
        // views.
        bounds.inset(padding, padding);
        return bounds;
    }

    @Override
    public final void refresh() {
        ViewBindings2.refresh(this.overlayState);
    }

    /**
     * Requires initViews() to have run. The started panel is stopped and dropped; the view fields
     * are not cleared, so views can be bound again later.
     */
    public final void release() {
        this.headerView.unbind();
        if (this.routeView != null) {
            this.routeView.unbind();
        }
        if (this.overlayView != null) {
            this.overlayView.unbind();
        }
        // Stopping the panel and nulling the field lets a later refreshOverlayViews supply a new
        // panel without stopping this one a second time.
        if (this.overlay != null) {
            this.overlay.stop();
            this.overlay = null;
        }
    }

    public final void refreshCompass() {
        // Passes the current camera position and viewport to the compass button found in
        // initViews.
        this.compassButton.update(this.mapState.getCameraPosition(), this.mapState.getViewport());
    }

    public static MapControlsController create(Context context,
            MapController controller,
            ClientSettings clientSettings,
            NavigationView navView,
            MapViewController mapState,
            AppState.NavigationStateHolder stateHolder,
            CardModelFactory cardFactory) {
        // Only builds the binder list and the controller. No views are inflated here, so initViews
        // must follow before most other calls.
        HeaderViewBinderList list = new HeaderViewBinderList(context, new BaseBinderConfig(), controller, clientSettings, stateHolder);
        return new MapControlsController(context, list, navView, mapState, cardFactory);
    }

    /**
     * Binds the state to the header view and registers it with the default ViewProvider. When
     * views exist and the state has a header height listener, the top view's measured height is
     * reported once, posted to its message queue so the height is read later than this call. The
     * lambda reads overlayState when it runs, so it uses whichever state is current by then.
     */
    public final void setControl(ControlState state) {
        this.overlayState = state;
        if (this.topView != null && state.getHeaderHeightListener() != null) {
            this.topView.post(() -> {
                overlayState.getHeaderHeightListener().onHeaderHeightChanged(this.topView.getMeasuredHeight());
            });
        }
        this.headerView.bind(this.overlayState);
        ViewProvider.defaultProvider.register(this.overlayState);
    }

    /**
     * Returns early before initViews or when the header is already attached, so repeated calls add
     * it once. The state is bound again first because detachHeaderView unbinds it.
     */
    public final void attachHeaderView() {
        if (this.headerView == null) {
            return;
        }
        if (this.headerView.getView().getParent() != null) {
            return;
        }
        ControlState state = this.overlayState;
        if (state != null) {
            this.setControl(state);
        }
        this.navView.addView(this.headerView.getView());
    }

    /**
     * Counterpart of attachHeaderView: it unbinds before removing the view, and does nothing if
     * views were never inflated or the header is not attached.
     */
    public final void detachHeaderView() {
        if (this.headerView == null) {
            return;
        }
        if (this.headerView.getView().getParent() == null) {
            return;
        }
        this.headerView.unbind();
        this.navView.removeView(this.headerView.getView());
    }

    @Override
    public final boolean isMapVisible() {
        // The null check lets this query be made even when no MapViewController was supplied.
        return this.mapState != null && this.mapState.isViewVisible();
    }

    /**
     * Inflates the layout without attaching it to navView, because attachHeaderView adds it. It
     * then caches the child views by their CompassButtonLayout markers; every later method that
     * uses these fields depends on this lookup.
     */
    public final void initViews(boolean flag) {
        ItemBinderFactory viewFactory = this.viewHelper.getBinderFactory();
        BindingHelper2 helper = this.viewHelper.getBindingHelper();

        this.headerView = viewFactory.inflate(new CompassButtonLayout(), this.navView, false);
        this.topView = helper.findView(this.headerView.getView(), CompassButtonLayout.compassMarker);
        this.bottomView = helper.findView(this.headerView.getView(), CompassButtonLayout.hiddenMarker);
        this.headerContainer = ViewBindings2.findView(this.headerView.getView(), CompassButtonLayout.toggleMarker, ViewGroup.class);
        this.routeContainer = ViewBindings2.findView(this.headerView.getView(), CompassButtonLayout.visibleMarker, ViewGroup.class);
        this.compassButton = ViewBindings2.findView(this.headerView.getView(), CompassButtonLayout.defaultMarker, CompassButtonView.class);
    }

    /**
     * Always discards the current panel and its view first. If the state wants a panel and the
     * supplier returns one, the state's insets are pushed into it, then PanelLayouts is inflated
     * into headerContainer and bound, and only then is the panel started. A null from the supplier
     * leaves no panel. The final refresh runs in every case.
     */
    public final void refreshOverlayViews() {
        if (this.overlay != null) {
            this.overlay.stop();
            this.overlay = null;
        }
        if (this.overlayView != null) {
            this.overlayView.unbind();
            this.overlayView = null;
            this.headerContainer.removeAllViews();
        }
        if (this.overlayState.shouldShowPanel()) {
            this.overlay = this.overlayState.getPanelSupplier().get();
            if (this.overlay != null) {
                this.overlay.setInsets(this.overlayState.getStartInset(), this.overlayState.getEndInset(), this.overlayState.getBottomInset());
                this.overlayView = this.viewHelper.getBinderFactory().inflate(new PanelLayouts(), this.headerContainer, true);
                this.overlayView.bind(this.overlay);
                this.overlay.start();
            }
        }
        ViewBindings2.refresh(this.overlayState);
    }

    /**
     * With a view, puts it into the container for the position and slides the container in; with
     * null, slides the container out and lets ControlHideListener empty it.
     */
    public void addCustomControl(View customView, CustomControlPosition position) {
        // If the given view is non-null and already has a parent, then log an error, because
        // adding the view to more than one parent results in a crash.
        if (customView != null && customView.getParent() != null) {
            AppLog.println(Log.ERROR, "Error: Custom control already has a parent view.");
            return;
        }

        ViewAnimatorSpec animatorSpec = null;
        // +1 moves along +Y, down the screen, and -1 along -Y, up the screen. Only ordinal 2 uses
        // -1, so that container enters and leaves from above.
        int direction = 1;

        // Positions are matched by their declaration order.
        switch (position.ordinal()) {
            case 0:
                animatorSpec = CompassButtonLayout.recenterMarker;
                break;
            case 1:
                animatorSpec = CompassButtonLayout.overlayMarker;
                break;
            case 2:
                // Ordinal 2 is ignored in landscape: the call returns without touching any view.
                if (isLandscape()) {
                    return;
                }
                animatorSpec = CompassButtonLayout.bearingMarker;
                direction = -1;
                break;
            default:
                break;
        }

        ViewGroup parentView = (ViewGroup) this.viewHelper.getBindingHelper().findView(this.headerView.getView(),
                animatorSpec);

        // A marker that is not in the inflated layout makes the request a silent no-op.
        if (parentView == null) {
            return;
        }

        // With a null view the container slides away by its own height plus the top view's height
        // over 330 ms. For example, a 120 px container with a 200 px top view and direction 1 ends
        // at translationY 320. ControlHideListener then clears the container and resets its
        // translation.
        if (customView != null) {
            parentView.removeAllViews();
            parentView.addView(customView);
            if (position == CustomControlPosition.SECONDARY_HEADER) {
                // This branch needs setControl to have run; otherwise checkNotNull fails after the
                // view was already added.
                Checks.checkNotNull(this.overlayState);
                this.overlayState.setSecondaryHeaderShown(Boolean.TRUE);
            }

            // Do nothing and simply add the custom control view if the parent is not visible.
            if (parentView.getVisibility() != View.VISIBLE) {
                return;
            }

            // HIDE
            parentView.setVisibility(View.INVISIBLE);

            // The animation is posted so the new child has been measured. The container starts one
            // full height away, for example translationY -120 for a 120 px container with
            // direction -1. After a 500 ms delay it slides to 0 over 330 ms, and
            // ControlShowListener makes it visible at the start.
            int finalDirection = direction;
            // SHOW
            parentView.post(() -> {
                // Ensure the view will be initially placed just outside of its parent view.
                parentView.setTranslationY(finalDirection * parentView.getMeasuredHeight());

                // Start animation!!!
                parentView.animate()
                        .setStartDelay(500)
                        .setInterpolator(Interpolators.standardInterpolator)
                        .setDuration(330)
                        .translationY(0)
                        .setListener(new ControlShowListener(parentView))
                        .start();
            });
        } else {
            // Start animation only if custom control view is not specified (set to null).
            parentView.animate()
                    .setInterpolator(Interpolators.standardInterpolator)
                    .setDuration(330)
                    .translationY(direction *
                            (parentView.getMeasuredHeight() + topView.getMeasuredHeight()))
                    .setListener(new ControlHideListener(this, parentView, position))
                    .start();
        }
    }

    public final void setPadding(int left, int right, int top, int bottom) {
        this.overlayState.setPadding(left, right, top, bottom);
    }

    private boolean isLandscape() {
        Resources resources = this.context.getResources();
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return resources.getConfiguration().orientation == 2;
    }

    /**
     * No-op AnimatorListener, so ControlShowListener and ControlHideListener each override only
     * the one callback they need.
     */
    static class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }
    }
}
