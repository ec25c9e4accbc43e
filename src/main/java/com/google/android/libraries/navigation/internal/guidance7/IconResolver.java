package com.google.android.libraries.navigation.internal.guidance7;

import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.routestyle.IconRenderer;
import com.google.android.libraries.navigation.internal.az.StylePairs;
import com.google.android.libraries.navigation.internal.imagecache.ImageOptions;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.styling2.IconNames;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;

/**
 * Provides a helper class for loading the icon to show for a navigation step.
 */
public final class IconResolver {

  /**
   * Returns the icon for the given step, combining its two icons when both are available, or
   * {@code fallback} when the first icon is not available.
   */
  private static ChipIcon resolveIcon(
      RouteStep step, IconRenderer iconManager, ChipIcon fallback) {
    // A missing manager is logged and yields the fallback rather than throwing.
    if (iconManager == null) {
      Logger.report("iconManager is null");
      return fallback;
    }
    IconNames iconNames = IncidentIcons.defaultIconUrls(step);
    String nameA = iconNames.primary();
    String nameB = iconNames.secondary();
    ChipIcon imageA = null;
    ChipIcon imageB = null;
    // A name is looked up only when present; an absent name leaves its image null.
    if (nameA != null) {
      imageA = iconManager.getIcon(nameA, ImageOptions.DEFAULT);
    }
    if (nameB != null) {
      imageB = iconManager.getIcon(nameB, ImageOptions.DEFAULT);
    }
    // The first image decides: without it the fallback is returned even when the second is
    // available, so the second is never shown alone.
    if (imageA == null) {
      return fallback;
    } else if (imageB == null) {
      return imageA;
    } else {
      return StylePairs.themedDrawableOf(imageA, imageB);
    }
  }

  /**
   * Loads the icon for the step of {@code info}, using the default step when none is set.
   */
  public static ChipIcon resolveRouteIcon(
      AudioOutput info, IconRenderer manager, ChipIcon arrow) {
    RouteStep step = info.step;
    // A null step is replaced by the default instance, so defaultIconUrls always receives a step.
    return resolveIcon(
        step == null ? RouteStep.DEFAULT_INSTANCE : step,
        manager,
        arrow);
  }
}
