/*
 * Drives a pager of turn-by-turn header pages. Each FragmentState that carries a route update
 * stores the state, route and step. It then either rebuilds the HeaderViewModel pages from the
 * current step onward, drops a passed first page, or keeps the existing pages. The pager shows a
 * visible sublist, capped at six pages in limited mode, and the current page is found by reference
 * match against the state's step. Page and step selections flow out to the step navigator, the
 * guidance controller and an optional HeaderController, which also receives formatted distance
 * units. rebuildItems does nothing until a state and a route have been stored, and
 * updateCurrentItem does nothing until a state has been stored.
 */
package com.google.android.libraries.navigation.internal.header;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.controller.HeaderController;
import com.google.android.libraries.navigation.internal.controller.HeaderController.HeaderControllerListener;
import com.google.android.libraries.navigation.internal.events.ViewEvents;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.fragment.FragmentState;
import com.google.android.libraries.navigation.internal.guidance.GuidanceController;
import com.google.android.libraries.navigation.internal.guidance.GuidanceEvent;
import com.google.android.libraries.navigation.internal.guidancerequest.GuidanceRequest;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.Listener;
import com.google.android.libraries.navigation.internal.navui.PagerState;
import com.google.android.libraries.navigation.internal.headerutil.RouteUtil;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.route.RouteState;
import com.google.android.libraries.navigation.internal.routeupdate.RouteUpdate;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.steps.StepType;
import com.google.android.libraries.navigation.internal.styling.HeaderStyler;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;
import com.google.android.libraries.navigation.internal.util.ContextChecks;
import com.google.android.libraries.navigation.internal.viewmodel.ThreadedModel;
import com.google.android.libraries.navigation.internal.viewmodel.ViewHost;
import com.google.android.libraries.navigation.internal.route.ViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class HeaderViewModel2 implements ArrowViewPager.PageSelectionListener, Listener, PagerState {
  private final ViewHost eventLogger;
  private final Context context;

  private final HeaderItemFactory itemFactory;
  private final DataProvider<GuidanceController> guidanceProvider;
  private final ViewProvider viewProvider;
  private final HeaderStyler headerStyler;
  private final DistanceFormatter distanceFormatter;

  private final @Nullable HeaderController headerController;

  private final @Nullable HeaderControllerListener listener;

  private @Nullable FragmentState state;

  private @Nullable RouteState route;

  private @Nullable Origin step;

  @Nullable private HeaderViewModel currentItem;

  /**
   * items holds every page from the current step onward; visibleItems is either the same list or a
   * sublist of at most its first six entries, so it is recomputed whenever items changes.
   */
  private List<HeaderViewModel> items;
  private List<HeaderViewModel> visibleItems;

  private boolean expanded;

  private String text;
  /**
   * The last pager offset passed to setPage; it only reaches pages created by later rebuilds.
   */
  private int scrollState;

  private Runnable callback;

  private final ThreadedModel stepNavigator;

  public HeaderViewModel2(
      ViewHost eventLogger,
      ThreadedModel stepNavigator,
      Context context,
      HeaderItemFactory itemFactory,
      NavState config,
      DataProvider<GuidanceController> guidanceProvider,
      Executor executor,
      ViewProvider viewProvider,
      @Nullable ClientSettings clientSettings,
      DistanceFormatter distanceFormatter,
      @Nullable HeaderController headerController) {
    // Starts with empty lists and a no-op callback, so rebuilds and the pager getters work before
    // setCallback or setFragmentState run.
    items = ImmutableList.of();
    visibleItems = items;
    callback = () -> {};
    new RouteUpdateListener(this);

    this.eventLogger = eventLogger;
    this.stepNavigator = stepNavigator;
    this.context = context;

    this.itemFactory = itemFactory;
    this.guidanceProvider = guidanceProvider;
    this.viewProvider = viewProvider;

    this.distanceFormatter = distanceFormatter;
    headerStyler = HeaderStyler.INSTANCE;

    // route is still null here, so the initial distance units are formatted from null;
    // applyFragmentState sends them again once a route is known.
    if (headerController != null) {
      headerController.setDistanceUnits(
          distanceFormatter.format(route == null ? null : route.navState.distanceUnit));
      HeaderControllerListener listener = new NoopHeaderListener(this);
      this.listener = listener;
      headerController.addListener(listener, executor);
      this.headerController = headerController;
    } else {
      this.headerController = null;
      this.listener = null;
    }
  }

  @Override
  public Boolean isHeaderShown() {
    // The header shows only when a route message produced text and a fragment state has been
    // applied.
    return (text != null) && (state != null);
  }

  @Override
  public Boolean isPagerEnabled() {
    FragmentState current = this.state;
    return (current != null) && current.expanded;
  }

  @Override
  public ArrowViewPager.PageSelectionListener getPagerAdapter() {
    return this;
  }

  @Override
  public List<? extends HeaderState> getPagerStates() {
    return items;
  }

  @Override
  public String getPagerTitle() {
    return text;
  }

  /**
   * Clears pages and step but keeps state and route, so the next rebuildItems starts again from
   * origin index 0.
   */
  public void reset() {
    this.visibleItems = ImmutableList.of();
    this.items = ImmutableList.of();
    this.currentItem = null;
    this.step = null;
  }

  /**
   * Creates one page per route origin from the current step's index to the end; for example 10
   * origins and step index 3 give 7 pages, of which a limited state shows the first 6. Only the
   * first new page receives the previous first visible page as its old state, and only when a step
   * was already set.
   */
  public void rebuildItems() {
    if ((state != null) && (route != null)) {
      List<HeaderViewModel> newItems = new ArrayList<>();

      Origin routeStep;
      int startIdx = (step == null) ? 0 : step.index;
      ImmutableList<Origin> routeSteps = ImmutableList.copyOf(route.navState.origins);

      HeaderState oldItem =
          ((step == null) || (visibleItems == null) || visibleItems.isEmpty())
              ? null
              : visibleItems.get(0);
      for (int i2 = startIdx; i2 < routeSteps.size(); i2++) {
        routeStep = (Origin) routeSteps.get(i2);
        newItems.add(
              itemFactory.create(
                    routeStep,
                    state,
                    this,
                    state.expanded,
                    i2 == startIdx ? oldItem : null,
                    /* onStepClicked= */ null,
                    callback,
                    this.expanded,
                    false,
                    scrollState));
      }
      this.items = newItems;
      if (state.limited) {
        int size = Math.min(newItems.size(), 6);
        visibleItems = items.subList(0, size);
      } else {
        visibleItems = newItems;
      }
      // Cleared so that updateCurrentItem searches the new pages instead of keeping a page from
      // the old list.
      this.currentItem = null;
    }
  }

  public void refreshController() {
    HeaderController controller = headerController;
    if (controller != null) {
      controller.refresh();
    }
  }

  /**
   * Moves the step navigator to the step. Then, when ContextChecks.check returns false, the step
   * is the current one and a route is known, it asks the guidance controller for fresh guidance on
   * that route. Finally it reports the step's index to the HeaderController, if there is one.
   */
  private void onStepSelected(Origin step) {
    stepNavigator.setThreadPolicy(step);
    if (!ContextChecks.check(context)) {
      if ((step == this.step) && (route != null)) {
        GuidanceRequest request = guidanceProvider.get().requestFactory().create(route, null);
        guidanceProvider.get().submit(request, GuidanceEvent.PULL_GUIDANCE, null);
      }
    }
    HeaderController controller = headerController;
    if (controller != null) {
      controller.setStepIndex(step.index);
    }
  }

  /**
   * In INSPECT_STEP mode a click goes to the navigator's inspect handler instead of selecting the
   * step; without a state the click is ignored.
   */
  private void onStepClicked(Origin step) {
    FragmentState current = this.state;
    if (current == null) {
      return;
    } else if (current.mode.type == StepType.INSPECT_STEP) {
      stepNavigator.onInspectStepClick();
    } else {
      onStepSelected(step);
    }
  }

  /**
   * Applies to every page, including those beyond the visible six.
   */
  private void notifyItemsState(boolean expanded) {
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      ((HeaderState) iterator.next()).setExpanded(expanded);
    }
  }

  @Override
  public void onUpdate(Origin step) {
    // Updates are dropped while the event logger's host is not active.
    if (!eventLogger.isActive()) {
      return;
    }
    onStepClicked(step);
  }

  /**
   * True for the first state or when the limited flag flips, since that changes how many pages are
   * visible.
   */
  private static boolean hasChangedFragment(@Nullable FragmentState previous, FragmentState current) {
    return (previous == null) || (current.limited != previous.limited);
  }

  @Override
  public void setPage(int offset) {
    scrollState = offset;
  }

  /**
   * Only a real change of the flag rebuilds the pages, since every page is created with this
   * expanded value.
   */
  @Override
  public void setVisible(boolean z) {
    if (expanded != z) {
      this.expanded = z;
      rebuildItems();
      updateCurrentItem();
    }
  }

  public void setCallback(Runnable callback) {
    this.callback = callback;
  }

  @Override
  public HeaderState getHeaderState() {
    return currentItem;
  }

  /**
   * Only the first visible page gets the new state; the other pages keep the state they were
   * created with.
   */
  private void forwardFragmentState(FragmentState state) {
    if (!visibleItems.isEmpty()) {
      visibleItems.get(0).updateFragmentState(state);
    }
  }

  /**
   * True only when the previous state was in INSPECT_STEP mode and the new one is not; a null
   * previous state gives false.
   */
  private static boolean isInspectStepEntered(FragmentState state, @Nullable FragmentState previous) {
    if (previous == null) {
      return false;
    }
    StepType st = previous.mode.type;
    return (st == StepType.INSPECT_STEP) && (state.mode.type != StepType.INSPECT_STEP);
  }

  /**
   * State, route and step are stored first because the controller update, header text, refresh and
   * current-page steps below all read them.
   */
  private void applyFragmentState(
      FragmentState state, @Nullable FragmentState previous, RouteUpdate routeUpdate) {
    this.state = state;
    RouteState routeState = routeUpdate.routeSource.get();
    this.route = routeState;
    this.step = routeState.origin;

    HeaderController controller = headerController;
    if (controller != null) {
      controller.setDistanceUnits(distanceFormatter.format(route.navState.distanceUnit));
      controller.update(routeUpdate);
      if (isInspectStepEntered(state, previous))
        refreshController();
    }

    updateHeaderText(routeUpdate);
    // Pages are rebuilt or shifted for the first state, when the limited flag changed, or when the
    // first visible page no longer matches the current step. Otherwise the pages are kept and only
    // told about the new state and, if it changed, the expanded flag.
    if ((previous == null) || hasChangedFragment(previous, state) || !isFirstItemCurrent()) {
      refreshIfNeeded();
    } else {
      forwardFragmentState(state);
      if (hasTextChanged(previous, state))
        notifyItemsState(state.expanded);
    }
    updateCurrentItem();
  }

  /**
   * Compares by reference. With no step set it uses the route's first origin, and with no pages it
   * returns false, which forces a refresh.
   */
  private boolean isFirstItemCurrent() {
    Origin origin = this.step;
    if ((origin == null) && (route != null)) {
      Origin[] origins = route.navState.origins;
      if (origins.length > 0) {
        origin = origins[0];
      }
    }
    if (!visibleItems.isEmpty()) {
      return (visibleItems.get(0).getRouteData() == origin);
    } else {
      return false;
    }
  }

  /**
   * this.state is passed as the previous state before applyFragmentState overwrites it; states
   * without a route update are ignored.
   */
  public void setFragmentState(FragmentState state) {
    try (TraceScope scope = Tracing.begin("HeaderViewModelImpl.setFragmentState")) {
      RouteUpdate routeUpdate = state.routeUpdate;
      if (routeUpdate != null) {
        applyFragmentState(state, this.state, routeUpdate);
      }
    }
  }

  private static boolean hasTextChanged(@Nullable FragmentState previous, FragmentState current) {
    return (previous == null) || (current.expanded != previous.expanded);
  }

  /**
   * Text becomes null when the route update carries no message, which makes isHeaderShown false.
   */
  private void updateHeaderText(RouteUpdate routeUpdate) {
    if (RouteUtil.hasMessage(routeUpdate)) {
      text = context.getString(RouteUtil.getMessageResId(routeUpdate));
    } else {
      text = null;
    }
  }

  /**
   * Tries shifting the existing pages by one before creating them all again.
   */
  private void refreshIfNeeded() {
    if (!dropPassedItem()) {
      rebuildItems();
    }
  }

  /**
   * When the second page belongs to the current step, the first page has been passed: it is
   * removed and the new first page is promoted with the current state, so pages [A, B, C] with
   * step B become [B, C]. visibleItems is recomputed afterwards, since it may be a sublist of
   * items.
   */
  private boolean dropPassedItem() {
    if ((state == null) || (route == null))
      return false;
    if ((items.size() > 1) && (items.get(1).getRouteData() == step)) {
      items.remove(0);
      items.get(0).promote(state);
      currentItem = null;
      if (state.limited) {
        int size = Math.min(items.size(), 6);
        visibleItems = items.subList(0, size);
      } else {
        visibleItems = items;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Keeps the current page while it still matches the state's step; otherwise it takes the first
   * visible page with that step, and leaves the old value in place when none matches.
   */
  private void updateCurrentItem() {
    if (state == null)
      return;

    Origin origin = state.step;
    HeaderViewModel current = this.currentItem;
    if ((current == null) || (current.getRouteData() != origin)) {
      for (HeaderViewModel item : visibleItems) {
        if (item.getRouteData() == origin) {
          this.currentItem = item;
          break;
        }
      }
    }
  }

  /**
   * These static accessors let RouteUpdateListener read the model's fields.
   */
  static DistanceFormatter getDistanceFormatter(HeaderViewModel2 model) {
    return model.distanceFormatter;
  }

  static RouteState getRoute(HeaderViewModel2 model) {
    return model.route;
  }

  static HeaderController getHeaderController(HeaderViewModel2 model) {
    return model.headerController;
  }

  /**
   * Ignored when the host is inactive or the position is out of range. Programmatic selections do
   * not move the step navigator, so only user selections pick a step. PAGE_CHANGED is logged when
   * the six-page cap hides pages and the last visible page is reached; for example 10 pages with 6
   * visible log at position 5.
   */
  @Override
  public void onPageSelected(
      int position, ArrowViewPager.SelectionSource source, ViewState viewState) {
    if (eventLogger.isActive() && (visibleItems.size() > position)) {
      Origin selected = visibleItems.get(position).getRouteData();
      View mainView = ViewProvider.viewFor(this);
      if (mainView != null) {
        HeaderStyler.apply(mainView, visibleItems.get(position).getRoadName());
      }
      if (source != ArrowViewPager.SelectionSource.PROGRAMMATIC) {
        stepNavigator.setThreadPolicy(selected);
      }
      if ((visibleItems.size() < items.size()) && (position >= (visibleItems.size() - 1))) {
        eventLogger.logEvent(ViewEvents.PAGE_CHANGED);
      }
    }
  }

}
