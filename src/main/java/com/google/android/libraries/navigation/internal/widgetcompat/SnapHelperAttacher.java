package com.google.android.libraries.navigation.internal.widgetcompat;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Helps attach a {@link androidx.recyclerview.widget.SnapHelper} to a {@link
 * androidx.recyclerview.widget.RecyclerView}.
 */
public final class SnapHelperAttacher {
  /**
   * Returns the helper stored by attach, or null when the tag is unset or holds another type.
   */
  private static SnapHelper findAttached(RecyclerView view) {
    var tag = view.getTag(ViewTags.snapHelperTag);
    if (tag instanceof SnapHelper) {
      return (SnapHelper) tag;
    }

    return null;
  }

  /** Attaches the given snap helper to the specified recycler view. */
  public void attach(RecyclerView view, @Nullable SnapHelper snapHelper) {
    // The old helper lets go first, since attaching a second SnapHelper while one holds the fling
    // listener throws IllegalStateException.
    var currentlyAttached = findAttached(view);
    if (currentlyAttached != null) {
      // Detach it.
      currentlyAttached.attachToRecyclerView(null);
    }

    if (snapHelper != null) {
      snapHelper.attachToRecyclerView(view);
    }

    // Stored even when null, so the next attach finds nothing to detach.
    view.setTag(ViewTags.snapHelperTag, snapHelper);
  }
}
