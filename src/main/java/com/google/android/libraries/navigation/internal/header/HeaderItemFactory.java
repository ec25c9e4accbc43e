/*
 * Builds HeaderViewModel instances by combining thirteen injected providers with ten per-call
 * arguments. The constructor checks once that each provider is non-null. Each create call then
 * calls get() on every provider and null-checks eleven of the results and the required arguments.
 * It passes all 23 values, in a fixed order, to the HeaderViewModel constructor. Any null that
 * fails a check surfaces as a NullPointerException naming the argument's position, built by the
 * shared requireNonNull helper.
 */
package com.google.android.libraries.navigation.internal.header;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer.TurnArrowStyle;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.fragment.FragmentState;
import com.google.android.libraries.navigation.internal.header.HeaderViewModel.LabelStyle;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.ArrowLayout;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.Listener;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.ModeChooser;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.TurnStyleSet;
import com.google.android.libraries.navigation.internal.headerutil.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.directions3.HeaderImageLoader;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.session.SessionState;

/**
 * Holds providers rather than the objects themselves, so every create call receives whatever each
 * provider yields at that moment.
 */
public final class HeaderItemFactory {
  /**
   * Providers are stored in the same order as the first 13 parameters of the HeaderViewModel
   * constructor, and the position numbers passed to requireNonNull follow that order.
   */
  private final com.google.android.libraries.navigation.internal.inject.Provider2<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<HeaderIconProvider> iconProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<DistanceFormatter> distanceFormatterProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<SessionState> stateProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<LabelStyle> itemProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<ArrowLayout> itemHandlerProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<ModeChooser> itemStyleProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<TurnStyleSet> itemLayoutProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<TurnArrowDrawer> actionProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<TurnArrowStyle> actionTypeProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<HeaderImageLoader> imageLoaderProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<NavState> configProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<com.google.android.libraries.navigation.internal.directions3.HeaderImageCache> imageCacheProvider;

  public HeaderItemFactory(com.google.android.libraries.navigation.internal.inject.Provider2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<HeaderIconProvider> iconProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<DistanceFormatter> distanceFormatterProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<SessionState> stateProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<LabelStyle> itemProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<ArrowLayout> itemHandlerProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<ModeChooser> itemStyleProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<TurnStyleSet> itemLayoutProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<TurnArrowDrawer> actionProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<TurnArrowStyle> actionTypeProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<HeaderImageLoader> imageLoaderProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<NavState> configProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<com.google.android.libraries.navigation.internal.directions3.HeaderImageCache> imageCacheProvider) {
    // Each number is the parameter's place among 13, so a message ending in "Argument 7 of 13"
    // points at itemStyleProvider.
    this.contextProvider = requireNonNull(contextProvider, 1, 13);
    this.iconProvider = requireNonNull(iconProvider, 2, 13);
    this.distanceFormatterProvider = requireNonNull(distanceFormatterProvider, 3, 13);
    this.stateProvider = requireNonNull(stateProvider, 4, 13);
    this.itemProvider = requireNonNull(itemProvider, 5, 13);
    this.itemHandlerProvider = requireNonNull(itemHandlerProvider, 6, 13);
    this.itemStyleProvider = requireNonNull(itemStyleProvider, 7, 13);
    this.itemLayoutProvider = requireNonNull(itemLayoutProvider, 8, 13);
    this.actionProvider = requireNonNull(actionProvider, 9, 13);
    this.actionTypeProvider = requireNonNull(actionTypeProvider, 10, 13);
    this.imageLoaderProvider = requireNonNull(imageLoaderProvider, 11, 13);
    this.configProvider = requireNonNull(configProvider, 12, 13);
    this.imageCacheProvider = requireNonNull(imageCacheProvider, 13, 13);
  }

  /**
   * Each call produces a new view model, and the numbers given to requireNonNull are positions in
   * that constructor call: providers 1 to 13, then call arguments 14 to 23. isClickable (17),
   * oldState (18), onStepClicked (19), isFragmentExpanded (21), isAnimated (22) and scrollState
   * (23) are not checked, so oldState and onStepClicked may be null.
   */
  public final HeaderViewModel create(Origin step, FragmentState state, Listener listener, boolean isClickable, @Nullable HeaderState oldState, @Nullable Runnable onStepClicked, Runnable callback, boolean isFragmentExpanded, boolean isAnimated, int scrollState) {
    // Results of imageLoaderProvider (position 11) and imageCacheProvider (position 13) are passed
    // on without a null check, unlike the other providers' results.
    return new HeaderViewModel(
      requireNonNull(contextProvider.get(), 1, 23), 
      requireNonNull(iconProvider.get(), 2, 23), 
      requireNonNull(distanceFormatterProvider.get(), 3, 23), 
      requireNonNull(stateProvider.get(), 4, 23), 
      requireNonNull(itemProvider.get(), 5, 23), 
      requireNonNull(itemHandlerProvider.get(), 6, 23), 
      requireNonNull(itemStyleProvider.get(), 7, 23), 
      requireNonNull(itemLayoutProvider.get(), 8, 23), 
      requireNonNull(actionProvider.get(), 9, 23), 
      requireNonNull(actionTypeProvider.get(), 10, 23), 
      imageLoaderProvider.get(), 
      requireNonNull(configProvider.get(), 12, 23), 
      imageCacheProvider.get(), 
      requireNonNull(step, 14, 23), 
      requireNonNull(state, 15, 23), 
      requireNonNull(listener, 16, 23), 
      isClickable, 
      oldState, 
      onStepClicked, 
      requireNonNull(callback, 20, 23), 
      isFragmentExpanded, 
      isAnimated, 
      scrollState
    );
  }

  /**
   * Returns its argument unchanged when it is non-null; otherwise the message ends with "Argument
   * i of i2", so requireNonNull(null, 15, 23) reports argument 15 of 23, the FragmentState.
   */
  private static <T> T requireNonNull(T t, int i, int i2) {
    if (t == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + i + " of " + i2);
    }
    return t;
  }
}
