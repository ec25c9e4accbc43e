/*
 * Builds the guided-navigation header texts from HeaderState updates and tells registered
 * Runnables when those texts change. onFragmentStateChanged drives everything. A null snapshot
 * resets the header. Otherwise it validates the route progress, passes the state to the
 * HeaderViewModel2, refreshes the StepListModel steps, recomputes the texts in updateNavInfo,
 * swaps the current guidance in onRouteEvent, and finally runs the listeners on the executor.
 * LegacyStub events from the event bus only ask the header to rebuild its items. The listener list
 * is guarded by the instance lock.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.events3.NavSnapshot;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.flags.ProtoFieldKeys;
import com.google.android.libraries.navigation.internal.guidance.ProtoMessage;
import com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations;
import com.google.android.libraries.navigation.internal.header.HeaderViewModel2;
import com.google.android.libraries.navigation.internal.he.LegacyStub;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.navstate.HeaderState;
import com.google.android.libraries.navigation.internal.navtext.NavTextViewModel;
import com.google.android.libraries.navigation.internal.navui.PagerState;
import com.google.android.libraries.navigation.internal.resources3.GravityConstants;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing10.RequestRouter;
import com.google.android.libraries.navigation.internal.steplist.StepDescriptionBuilder;
import com.google.android.libraries.navigation.internal.steplist.StepListModel;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.time.SpannableFormatter;
import com.google.android.libraries.navigation.internal.time.TextBuilder;
import com.google.android.libraries.navigation.internal.viewmodel.BasePresenter;
import com.google.android.libraries.navigation.internal.viewmodel.ThreadedModel;
import com.google.android.libraries.navigation.internal.viewmodel.ViewHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Implementation of the Guided Nav view model.
 */
public class GuidedNavViewModel extends BasePresenter implements NavTextViewModel {

  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/wj/c");
  /**
   * Non-null only while the latest state carries a prompt. It is replaced only when the prompt
   * object changes.
   */
  private ProtoMessage currentGuidance;
  /**
   * Stays -1 until the first non-null snapshot. GuidanceListener reads it on behalf of the
   * ProtoMessage it was created for.
   */
  public int selectedIndex = -1;
  private CharSequence secondaryText;
  private CharSequence primaryText;
  private CharSequence contentText;
  private String etaText;
  final private SpannableFormatter formatter;
  final private StepListModel descriptionBuilder;
  /**
   * Guarded by the synchronized add, remove and notify methods. An ArrayList allows duplicates, so
   * a Runnable added twice runs twice per notify, and one removeListener call removes only one
   * copy.
   */
  private final List<Runnable> pendingCallbacks = new ArrayList<>();
  final private ViewBinderProvider navStatusReporter;
  final private Context context;
  final private DistanceFormatter resourceProvider;
  private String distanceText;
  private String fullText;

  private final HeaderViewModel2 updateNotifier;
  private final EventBus2 subscriptionRegistry;
  private final RequestRouter sessionFactory;
  private final Executor executor;

  public GuidedNavViewModel(ViewHost viewHost, ThreadedModel threadedModel,
      Context context, ViewBinderProvider navStatusReporter,
      EventBus2 subscriptionRegistry, DistanceFormatter resourceProvider,
      Clock clock, LabelHolder labelHolder, HeaderViewModel2 updateBus,
      RequestRouter sessionFactory, Executor executor,
      GuidanceOperations guidanceOperations) {
    super(viewHost, threadedModel);
    this.context = context;
    this.navStatusReporter = navStatusReporter;
    this.resourceProvider = resourceProvider;
    this.formatter = new SpannableFormatter(context.getResources());
    this.subscriptionRegistry = subscriptionRegistry;
    this.updateNotifier = updateBus;
    // Header changes reported by HeaderViewModel2 also run the listeners.
    this.updateNotifier.setCallback(this::notifyListeners);
    this.sessionFactory = sessionFactory;
    this.executor = executor;

    // The step list is built from the same resources and formatter as this model's texts.
    descriptionBuilder = new StepListModel(context, clock,
        context.getResources(), formatter,
        labelHolder.labelSpec, guidanceOperations);
  }

  @Override
  public ProtoMessage getGuidance() {
    return currentGuidance;
  }

  @Override
  public void onDestroy() {
    subscriptionRegistry.unregister(this);
  }

  /**
   * Only submits the runnables, in the order they were added, while holding the lock. When they
   * actually run depends on the executor, so they may run outside this lock.
   */
  public synchronized void notifyListeners() {
      for (Runnable runnable : pendingCallbacks) {
        executor.execute(runnable);
      }
  }

  /**
   * Returns existingText when newText reads the same and has the same foreground colours, so an
   * unchanged text keeps its current object; otherwise it returns newText. For example, an
   * existing "5 km" with a red span and a new "5 km" with a blue span returns the new text. If
   * either argument is null, the result is newText.
   */
  private static CharSequence pickText(CharSequence existingText, CharSequence newText) {
    if (existingText == null || newText == null) {
      return newText;
    }
    if (!existingText.toString().contentEquals(newText)) {
      return newText;
    }
    // If the text is equal, check that the foreground colors of the spans are equal too
    if ((existingText instanceof Spanned && newText instanceof Spanned)) {
      // Both lengths are equal here because the strings matched.
      int end = existingText.length();
      CharacterStyle[] existingStyleSpans = ((Spanned) existingText).getSpans(0, end, CharacterStyle.class);
      CharacterStyle[] newStyleSpans = ((Spanned) newText).getSpans(0, newText.length(), CharacterStyle.class);
      if (existingStyleSpans.length != newStyleSpans.length) {
        return newText;
      }
      // Spans are paired by their position in the getSpans results. Only ForegroundColorSpan
      // colours are compared, so any other span difference still keeps the existing text.
      for (int i = 0; i < existingStyleSpans.length; ++i) {
        CharacterStyle oldUnderlying = existingStyleSpans[i].getUnderlying();
        CharacterStyle newUnderlying = newStyleSpans[i].getUnderlying();
        if (oldUnderlying instanceof ForegroundColorSpan
            && newUnderlying instanceof ForegroundColorSpan
            && ((ForegroundColorSpan) oldUnderlying).getForegroundColor()
                != ((ForegroundColorSpan) newUnderlying).getForegroundColor()) {
          return newText;
        }
      }
    }
    return existingText;
  }

  public synchronized void removeListener(Runnable runnable) {
    pendingCallbacks.remove(runnable);
  }

  public synchronized void addListener(Runnable runnable) {
    pendingCallbacks.add(runnable);
  }

  private void reportInvalidText(String text){
    int lastNonBreakingSpacePosition = text.lastIndexOf("\u00A0");
    String suffixAfterSpecificIndex = text.substring(lastNonBreakingSpacePosition + 1);
    boolean hasMana = !suffixAfterSpecificIndex.isEmpty();

    if (hasMana) {
      navStatusReporter.createBinder().bind(ChipAccessibilityInfo.of(ProtoFieldKeys.trailingTextKey));
    }
  }

  /**
   * Delivered on the UI thread by GuidedNavSubscriber.
   */
  public void onLegacyStub(LegacyStub legacyStub) {
    requestRefresh();
  }

  @Override
  public void onFragmentStateChanged(HeaderState state, HeaderState otherState) {
    onFragmentStateChanged(state, true);
  }

  /**
   * Applies the given fragment state to the header, the step list and the texts.
   */
  private final void onFragmentStateChanged(HeaderState state, boolean allowUnchanged) {
    // The try-with-resources closes the trace scope even if a step below throws.
    try (TraceScope scope = Tracing.beginScope("SharedGuidedNavViewModelImpl.onFragmentStateChanged")) {
      NavSnapshot snapshot = state.snapshot;
      if (snapshot == null) {
        updateNotifier.reset();
      } else {
        snapshot.routeProgress.validate();
        updateNotifier.setFragmentState(state);
        // This must run before updateNavInfo, which reads the step formatter and the description
        // from descriptionBuilder.
        descriptionBuilder.updateSteps(snapshot,
            state.stepInfo, updateNotifier.getPagerStates(), this);
        updateNavInfo(snapshot);
        onRouteEvent(state);
        // Listeners are notified only after both the texts and the guidance are updated.
        notifyListeners();
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration config) {
    notifyListeners();
  }

  @Override
  public void onCreate(Bundle bundle) {
    GuidedNavSubscriber.registerSubscriber(subscriptionRegistry, this);
  }

  /**
   * Prompts are compared by reference, so an equal but distinct prompt object still builds new
   * guidance. The presenter is refreshed only when the guidance changes.
   */
  private void onRouteEvent(HeaderState state) {
    PromptBase prompt = state.prompt;
    PromptBase currentPrompt;
    if (currentGuidance == null) {
      currentPrompt = null;
    } else
      currentPrompt = currentGuidance.getPrompt();
    if (currentPrompt == prompt) {
      return;
    }
    if (prompt == null) {
      currentGuidance = null;
    } else {
      currentGuidance = sessionFactory.dispatch(prompt, new GuidanceListener(this));
    }
    getPresenter().refresh();
  }

  /**
   * For example, with distance text D and title T, fullText becomes "D  •  T" and contentText
   * becomes "subtitle  •  D  •  T". If the selected index or the distance is -1, or either text is
   * null, only the distance, full and content texts are cleared; the title and subtitle keep their
   * earlier values.
   */
  private void updateNavInfo(NavSnapshot state) {
    StepDescriptionBuilder navtextBuilder = descriptionBuilder.getStepFormatter();
    CharSequence subtitle = pickText(primaryText, navtextBuilder.getPrimaryText());
    CharSequence title = pickText(secondaryText, navtextBuilder.getSecondaryText());

    RouteState info = state.routeProgress.getRouteState();
    // Stored before the check below, so GuidanceListener sees -1 whenever the route state reports
    // it.
    selectedIndex = info.getSelectedIndex();
    int distance = info.distance;
    if (selectedIndex == -1 || distance == -1 || subtitle == null || title == null) {
      distanceText = null;
      fullText = null;
      contentText = null;
    } else {
      distanceText = resourceProvider.formatDistance(distance, info.route.units, true, true);
      fullText = distanceText + "  •  " + title;

      reportInvalidText(title.toString());
      if (fullText != null) {
        contentText = pickText(contentText, TextUtils.concat(subtitle, "  •  ", fullText));
      }
      // These are stored only on the valid path, so the next pickText call compares against the
      // last valid texts.
      primaryText = subtitle;
      secondaryText = title;
    }

    CharSequence description = descriptionBuilder.getDescription();
    new TextBuilder(context).append(description)
        .append(context.getString(GravityConstants.gravity_touch_bottom_left)).toString();
    // The subtitle is the step description followed by a string resource.
    etaText = new TextBuilder(context).append(description)
        .append(context.getString(GravityConstants.gravity_touch_bottom_right)).toString();
  }

    /**
     * Returns the same text as getSubtitle, which is built in updateNavInfo.
     */
    @Override
    public CharSequence getDisplayText() {
        return getSubtitle();
    }

    @Override
    public CharSequence getDistanceText() { return contentText;}

    @Override
    public String getFullText() {
        return fullText;
    }

    /**
     * The header view model is exposed as the pager state it implements.
     */
    public PagerState getEventSource() {
    return updateNotifier;
  }

  public Boolean hasGuidance() {
    return currentGuidance != null;
  }

  public String getSubtitle() {
    return etaText;
  }

  /**
   * Only rebuilds the header items; listeners are notified through the callback set in the
   * constructor.
   */
  public void requestRefresh() {
    updateNotifier.rebuildItems();
  }

  @Override
  public CharSequence getTitle() {
    return primaryText;
  }
}
